/*
 * Implements Logger on top of Timber and installs CustomLogTree once in debug builds. Untagged
 * methods find a tag by walking the current stack to the first com.braririo frame outside
 * LoggerImpl and formatting its class, method and line. Tagged overloads pass the given tag
 * through unchanged. The time method holds the only mutable state, the elapsed time of its
 * previous call.
 */
package com.braririo.core.app.commons.logger

import android.os.Build
import android.os.SystemClock
import com.braririo.core.CoreManager
import timber.log.Timber

class LoggerImpl : Logger {
    /**
     * Zero means time has not run yet, so the first time call reports a gap of 0.
     */
    private var lastLogTime: Long = 0

    init {
        // The tree count check keeps a second instance from planting another tree and doubling
        // every line.
        if ((CoreManager.debug) && Timber.treeCount() == 0) {
            Timber.plant(CustomLogTree())
            Timber.tag(customTag)
        }
    }

    /**
     * This captures a stack trace on every access. The tag comes from the first com.braririo
     * frame outside LoggerImpl, which is the caller. It returns "Unknown" if no such frame exists.
     */
    private val customTag: String
        get() {
            for (stackTraceElement in Throwable().stackTrace) {
                if (isBraririoClass(stackTraceElement) && !isLoggerClass(
                        stackTraceElement
                    )
                ) {
                    return getCustomTag(stackTraceElement)
                }
            }
            return "Unknown"
        }

    override fun analytics(body: String) {
        Timber.tag("ANALYTICS").d(body)
    }

    override fun d(message: String, vararg objects: Any?) {
        // An explicit tag takes precedence over the tree's own stack-derived tag, which would
        // otherwise name this wrapper rather than the caller.
        Timber.tag(customTag).d(message, *objects)
    }

    override fun d(tag: String, message: String, vararg objects: Any?) {
        Timber.tag(tag).d(message, *objects)
    }

    override fun d(t: Throwable) {
        Timber.tag(customTag).d(t)
    }

    override fun d(t: Throwable, message: String, vararg objects: Any?) {
        Timber.tag(customTag).d(t, message, *objects)
    }

    override fun e(message: String, vararg objects: Any?) {
        Timber.tag(customTag).e(message, *objects)
    }

    override fun e(tag: String, t: Throwable) {
        Timber.tag(tag).e(t)
    }

    override fun e(t: Throwable) {
        Timber.tag(customTag).e(t)
    }

    override fun e(t: Throwable, message: String, vararg objects: Any?) {
        Timber.tag(customTag).e(t, message, *objects)
    }

    override fun e(tag: String, t: Throwable, message: String, vararg objects: Any?) {
        Timber.tag(tag).e(t, message, *objects)
    }

    override fun i(tag: String, message: String, vararg objects: Any?) {
        Timber.tag(tag).i(message, *objects)
    }

    override fun i(message: String, vararg objects: Any?) {
        Timber.tag(customTag).i(message, *objects)
    }

    override fun v(message: String, vararg objects: Any?) {
        Timber.tag(customTag).v(message, *objects)
    }

    override fun w(t: Throwable) {
        Timber.tag(customTag).w(t)
    }

    override fun w(message: String, vararg objects: Any?) {
        Timber.tag(customTag).w(message, *objects)
    }

    override fun wtf(t: Throwable) {
        Timber.tag(customTag).wtf(t)
    }

    override fun time(message: String) {
        // Example: calls at elapsed 1000 ms and 1350 ms log 0 and then 350 before their messages.
        Timber.tag(customTag).i("LogTime: %s - %s",
            (if ((lastLogTime == 0L)) 0L else (SystemClock.elapsedRealtime() - lastLogTime)),
            message)
        // Read again after logging, so the next gap also counts the time spent in this log call.
        lastLogTime = SystemClock.elapsedRealtime()
    }

    private fun getCustomTag(stackTraceElement: StackTraceElement): String {
        // Produces the same bracketed format as CustomLogTree, but for the caller's frame.
        return String.format("[C:%s] [M:%s] [L:%s]",
            createStackElementTag(stackTraceElement),
            stackTraceElement.methodName,
            stackTraceElement.lineNumber)
    }

    private fun isLoggerClass(stackTraceElement: StackTraceElement): Boolean {
        // This is a substring match, so any class whose name contains LoggerImpl, nested and
        // lambda classes included, is skipped.
        return stackTraceElement.className.contains("LoggerImpl")
    }

    private fun isBraririoClass(stackTraceElement: StackTraceElement): Boolean {
        return stackTraceElement.className.startsWith("com.braririo")
    }

    /**
     * For example, "com.braririo.app.MainActivity$1" becomes "MainActivity".
     */
    private fun createStackElementTag(element: StackTraceElement): String {
        var tag = element.className
        val m = Logger.PATTERN_CLASS.matcher(tag)
        // The pattern is anchored at the end, so only the trailing run of numeric segments is
        // stripped; a named inner class such as Outer$Inner keeps its suffix.
        if (m.find()) {
            tag = m.replaceAll("")
        }
        // With no dot, lastIndexOf gives -1 and the whole name is kept.
        tag = tag.substring(tag.lastIndexOf('.') + 1)
        // Tag length limit was removed in API 24.
        if (tag.length > Logger.MAX_TAG_LENGTH && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return tag.substring(0, Logger.MAX_TAG_LENGTH)
        }
        return tag
    }
}
