/*
 * Application base class that, on creation, stores itself as a process-wide singleton and then
 * sets up logging, analytics and Adjust tracking in that order. CoreManager reaches the instance
 * lazily through contextLambda. Analytics are skipped in debug or test builds, and Adjust is
 * skipped in test mode or when tracking is disabled. Subclasses can wrap the base context through
 * updateBaseContextLocale, which runs from attachBaseContext before onCreate.
 */
package com.braririo.core.app

import android.content.Context
import android.provider.Settings
import androidx.multidex.MultiDexApplication
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.braririo.core.CoreManager
import com.braririo.core.R
import com.braririo.core.app.commons.logger.LoggerImpl
import com.braririo.core.app.data.track_events.AdjustTrackEventManagerImpl
import com.braririo.core.app.data.track_events.TrackEventManager
import java.util.Locale
import java.util.UUID

open class CoreApplication(val currentLocale: Locale) : MultiDexApplication() {

    companion object {
        private var instance: CoreApplication? = null

        @JvmStatic
        var coreApplication: CoreApplication
            get() = instance ?: throw UninitializedPropertyAccessException("coreApplication")
            private set(value) {
                instance = value
            }
    }


    private val trackerEvent: TrackEventManager = AdjustTrackEventManagerImpl()


    override fun onCreate() {
        super.onCreate()

        // The logger is set before the analytics and Adjust steps because getUniqueUserIdentifier
        // logs through CoreManager.logger when it fails.
        portableContext()
        initLogger()
        initAnalytics()
        initAdjust()

    }

    override fun attachBaseContext(context: Context) {
        super.attachBaseContext(updateBaseContextLocale(context))
    }


    private fun portableContext(){
        coreApplication = this
        // The lambda reads coreApplication on each call rather than holding a copy.
        CoreManager.contextLambda = {
            coreApplication
        }
    }

    private fun initLogger(){
        CoreManager.logger = LoggerImpl()
    }

    private fun initAnalytics(){
        if(!CoreManager.isDebugOrTest()){
            CoreManager.initAnalytics(getUniqueUserIdentifier())
        }
    }

    private fun initAdjust(){
        if(trackerEvent.isEnabled() && !CoreManager.testMode){
            val adjustToken = getString(R.string.adjust_token)

            val config = AdjustConfig(this, adjustToken, AdjustConfig.ENVIRONMENT_PRODUCTION)

            config.setLogLevel(LogLevel.VERBOSE)
            config.setSendInBackground(true)

            // App secret used by the SDK to sign its requests
            config.setAppSecret(
                0L,
                0L,
                0L,
                0L,
                0L
            )

            Adjust.onCreate(config)
        }
    }


    /**
     * If reading ANDROID_ID throws, the error is logged and, outside test mode, sent to
     * Crashlytics. A new "random_uuid_" value is then built on each call, so this fallback ID
     * changes between calls.
     */
    fun getUniqueUserIdentifier(): String {
        return try {
            Settings.Secure.getString(
                applicationContext.contentResolver,
                Settings.Secure.ANDROID_ID
            )
        } catch (e: Exception) {
            CoreManager.logger.e(e)
            if (!CoreManager.testMode) {
                CoreManager.crashlytics.recordException(e)
            }
            "random_uuid_${UUID.randomUUID()}"
        }
    }

    /**
     * By default the context is returned unchanged, and currentLocale is not used here.
     */
    open fun updateBaseContextLocale(context: Context): Context {
        return context
    }


}
