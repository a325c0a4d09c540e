/*
 * Derives a value as 1217 times the receiver plus 7, so 2 gives 2441.
 */
package com.braririo.core.app.commons.extensions

fun Long.toRandomPin(): Long {
    return (1217 * this) + 7
}
