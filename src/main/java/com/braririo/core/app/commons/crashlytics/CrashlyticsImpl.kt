/*
 * Sends crash-reporting calls to Firebase Crashlytics on top of the interface's local logging,
 * through one shared instance from getInstance. Each override calls super first and then the
 * Firebase client. The client stays null in test or debug runs, so those runs only log locally.
 */
package com.braririo.core.app.commons.crashlytics

import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsImpl : Crashlytics {

    private var crashlytics: FirebaseCrashlytics? = null

    override fun init(isTest: Boolean, isDebug: Boolean) {
        if (!isTest && !isDebug) {
            val firebaseApp = FirebaseApp.getInstance()
            // The default FirebaseApp must be initialized beforehand, because
            // FirebaseApp.getInstance throws otherwise.
            crashlytics = firebaseApp.get(FirebaseCrashlytics::class.java) as FirebaseCrashlytics
        }
    }

    /**
     * Without a client, messages are dropped, since log has no local fallback.
     */
    override fun log(message: String) {
        crashlytics?.log(message)
    }

    /**
     * String messages are only logged locally and are not sent to Firebase.
     */
    override fun recordException(msg: String) {
        super.recordException(msg)
    }

    override fun recordException(throwable: Throwable) {
        super.recordException(throwable)
        crashlytics?.recordException(throwable)
    }

    override fun setCustomKey(key: String, value: Boolean) {
        super.setCustomKey(key, value)
        crashlytics?.setCustomKey(key, value)
    }

    override fun setCustomKey(key: String, value: Double) {
        super.setCustomKey(key, value)
        crashlytics?.setCustomKey(key, value)
    }

    override fun setCustomKey(key: String, value: Float) {
        super.setCustomKey(key, value)
        crashlytics?.setCustomKey(key, value)
    }

    override fun setCustomKey(key: String, value: Int) {
        super.setCustomKey(key, value)
        crashlytics?.setCustomKey(key, value)
    }

    override fun setCustomKey(key: String, value: Long) {
        super.setCustomKey(key, value)
        crashlytics?.setCustomKey(key, value)
    }

    override fun setCustomKey(key: String, value: String) {
        super.setCustomKey(key, value)
        crashlytics?.setCustomKey(key, value)
    }

    override fun setUserId(identifier: String) {
        super.setUserId(identifier)
        crashlytics?.setUserId(identifier)
    }

    companion object {
        private lateinit var instance: Crashlytics

        /**
         * The flags count only on the first call: after getInstance(true, false), a later
         * getInstance(false, false) returns the same instance with no Firebase client.
         */
        fun getInstance(isTest: Boolean, isDebug: Boolean): Crashlytics {
            if (!::instance.isInitialized) {
                instance = CrashlyticsImpl()
                instance.init(isTest, isDebug)
            }
            return instance
        }
    }

}
