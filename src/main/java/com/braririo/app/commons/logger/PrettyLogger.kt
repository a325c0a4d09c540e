/*
 * Forwards each Logger call to Timber without a custom tag, so Timber chooses the tag. Long
 * messages passed to l() are split into chunks, and analytics bodies are logged at info level.
 */
package com.braririo.app.commons.logger

import timber.log.Timber

@Deprecated("")
class PrettyLogger : Logger {
    override fun i(message: String, vararg objects: Any) {
        Timber.i(message, *objects)
    }

    override fun d(message: String, vararg objects: Any) {
        Timber.d(message, *objects)
    }

    override fun d(t: Throwable) {
        Timber.d(t)
    }

    override fun d(t: Throwable, message: String, vararg objects: Any) {
        d(message, *objects)
    }

    override fun e(message: String, vararg objects: Any) {
        Timber.e(message, *objects)
    }

    override fun e(t: Throwable) {
        Timber.e(t)
    }

    override fun e(t: Throwable, message: String, vararg objects: Any) {
        Timber.e(t, message, *objects)
    }

    override fun l(message: String) {
        largeLog(message)
    }

    override fun analytics(body: String) {
        Timber.i(body)
    }

    override fun time(message: String) {
    }

    // Logs the content in chunks of at most 4000 characters
    private fun largeLog(content: String) {
        // A 9000-character string logs as 4000, 4000 and 1000 characters, while exactly 4000 logs
        // once; every chunk but the last goes through d(), and the last goes straight to Timber.d.
        if (content.length > 4000) {
            d(content.substring(0, 4000))
            largeLog(content.substring(4000))
        } else {
            Timber.d(content)
        }
    }
}
