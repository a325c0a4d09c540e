package com.braririo.kosmo

/**
 * Will return the given value if this boolean is true, and null if false.
 *
 * @param value The value that will be returned in case this Boolean
 * is true.
 */
infix fun <T> Boolean.then(value: T): T? = if (this) value else null
