/*
 * Declares the logging contract: leveled methods taking a format message and arguments, with or
 * without an explicit tag or throwable, plus analytics and timing entries, and constants the
 * implementation uses to shorten class names into tags.
 */
package com.braririo.core.app.commons.logger

import java.util.regex.Pattern

interface Logger {
    companion object {
        /**
         * Tags longer than this are cut to this length below API 24 by LoggerImpl.
         */
        const val MAX_TAG_LENGTH: Int = 23
        /**
         * Matches one or more trailing numeric class suffixes such as $1$2 at the end of a class
         * name.
         */
        val PATTERN_CLASS = Pattern.compile("(\\$\\d+)+$")
    }

    fun d(tag: String, message: String, vararg objects: Any?)

    fun d(message: String, vararg objects: Any?)

    fun e(message: String, vararg objects: Any?)

    fun e(tag: String, t: Throwable)

    fun e(t: Throwable)

    fun e(t: Throwable, message: String, vararg objects: Any?)

    fun e(tag: String, t: Throwable, message: String, vararg objects: Any?)

    fun i(tag: String, message: String, vararg objects: Any?)

    fun i(message: String, vararg objects: Any?)

    fun v(message: String, vararg objects: Any?)

    fun w(t: Throwable)

    fun w(message: String, vararg objects: Any?)

    fun d(t: Throwable)

    fun d(t: Throwable, message: String, vararg objects: Any?)

    fun wtf(t: Throwable)

    fun analytics(body: String)
    fun time(message: String)
}
