/*
 * Declares the crash-reporting contract. Only init and log must be implemented; the other calls
 * default to warning or info lines on CoreManager's logger. Every setCustomKey overload ends in
 * showLog.
 */
package com.braririo.core.app.commons.crashlytics

import androidx.annotation.VisibleForTesting
import com.braririo.core.CoreManager

// Las implementaciones por defecto solo escriben en el logger local
interface Crashlytics {

    fun init(isTest: Boolean, isDebug: Boolean)

    fun log(message: String)
    fun recordException(throwable: Throwable) {
        CoreManager.logger.w(throwable)
    }

    /**
     * The message is wrapped in a new Exception so it takes the same warning path as thrown
     * errors.
     */
    fun recordException(msg: String) {
        CoreManager.logger.w(Exception(msg))
    }

    fun setCustomKey(key: String, value: Boolean) {
        showLog(key, value)
    }

    fun setCustomKey(key: String, value: Double){
        showLog(key, value)
    }

    fun setCustomKey(key: String,value: Float){
        showLog(key, value)
    }

    fun setCustomKey(key: String, value: Int){
        showLog(key, value)
    }

    fun setCustomKey(key: String, value: Long){
        showLog(key, value)
    }

    fun setCustomKey(key: String, value: String){
        showLog(key, value)
    }

    fun setUserId(identifier: String) {
        CoreManager.logger.i("Analytics User id: $identifier")
    }

    @VisibleForTesting
    fun showLog(key: String, value: Any) {
        CoreManager.logger.i("Custom key: $key -> $value")
    }
}
