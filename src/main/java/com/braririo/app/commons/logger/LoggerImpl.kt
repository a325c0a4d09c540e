/*
 * Logs through Timber with a tag that names the app class, method and line that called the logger.
 * Each log method builds this tag by walking a fresh stack trace, skipping frames outside the
 * com.braririo package and frames from this logger, then formatting the first frame that is left.
 * The only state that changes is lastLogTime, which time() uses to report the milliseconds between
 * its calls.
 */
package com.braririo.app.commons.logger

import android.os.Build
import android.os.SystemClock
import android.util.Log
import java.util.regex.Pattern
import timber.log.Timber

class LoggerImpl : Logger {
    companion object {
        /**
         * Matches one or more trailing "$<digits>" groups, the suffix that anonymous and lambda
         * classes carry, so "Foo$1$2" becomes "Foo".
         */
        private val PATTERN_CLASS = Pattern.compile("(\\$\\d+)+$")
    }

    /**
     * Tag length limit that android.util.Log enforces before API 24 (N).
     */
    private val MAX_TAG_LENGTH = 23
    private var lastLogTime = 0L

    init {
        init()
    }

    fun init() {}

    override fun i(message: String, vararg objects: Any) {
        Timber.tag(getCustomTag()).i(message, *objects)
    }

    override fun d(message: String, vararg objects: Any) {
        Timber.tag(getCustomTag()).d(message, *objects)
    }

    override fun d(throwable: Throwable) {
        Timber.tag(getCustomTag()).d(throwable)
    }

    override fun d(throwable: Throwable, message: String, vararg objects: Any) {
        Timber.tag(getCustomTag()).d(throwable, message, *objects)
    }

    override fun e(message: String, vararg objects: Any) {
        Timber.tag(getCustomTag()).e(message, *objects)
    }

    override fun e(throwable: Throwable) {
        Timber.tag(getCustomTag()).e(throwable)
    }

    override fun e(throwable: Throwable, message: String, vararg objects: Any) {
        Timber.tag(getCustomTag()).e(throwable, message, *objects)
    }

    override fun l(message: String) {
    }

    override fun time(message: String) {
        // The first call reports 0 because no earlier time is stored yet; a call made 150 ms after
        // the previous one reports 150.
        val millis = if (lastLogTime == 0L) 0L else SystemClock.elapsedRealtime() - lastLogTime
        // Writes straight to android.util.Log rather than through Timber, so this line does not
        // depend on which Timber trees are planted.
        Log.i(getCustomTag(), String.format("LogTime: %s - %s", millis, message))
        lastLogTime = SystemClock.elapsedRealtime()
    }

    // Tag of the first caller in the stack that is an app class other than this logger
    private fun getCustomTag(): String {
        // The stack trace begins in this logger's own methods, which the filter skips; if no frame
        // belongs to an app class, the tag falls back to "Unknown".
        return Throwable().stackTrace.firstOrNull { stackTraceElement ->
            isBraririoClass(stackTraceElement) && !isLoggerClass(stackTraceElement)
        }?.let {
            buildTag(it)
        } ?: "Unknown"
    }

    /**
     * For example, the result is "[C:MainActivity] [M:onCreate] [L:42]".
     */
    private fun buildTag(stackTraceElement: StackTraceElement): String {
        return String.format(
            "[C:%s] [M:%s] [L:%s]",
            createStackElementTag(stackTraceElement),
            stackTraceElement.methodName,
            stackTraceElement.lineNumber
        )
    }

    private fun isLoggerClass(stackTraceElement: StackTraceElement): Boolean {
        return stackTraceElement.className.contains("LoggerImpl")
    }

    private fun isBraririoClass(stackTraceElement: StackTraceElement): Boolean {
        return stackTraceElement.className.startsWith("com.braririo")
    }

    private fun createStackElementTag(element: StackTraceElement): String {
        var tag = element.className
        val m = PATTERN_CLASS.matcher(tag)
        if (m.find()) {
            tag = m.replaceAll("")
        }
        // Keeps the simple class name, e.g. "com.braririo.app.Foo" becomes "Foo".
        var realTag = tag.substring(tag.lastIndexOf('.') + 1)
        // The 23-character cut applies only to the class-name part and only on devices older than
        // N; newer versions keep the full name.
        if (realTag.length > MAX_TAG_LENGTH && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            realTag = realTag.substring(0, MAX_TAG_LENGTH)
        }
        return realTag
    }

    override fun analytics(body: String) {
    }

}
