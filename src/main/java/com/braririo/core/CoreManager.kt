package com.braririo.core

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.room.RoomDatabase
import com.braririo.core.app.commons.analytics.Analytics
import com.braririo.core.app.commons.crashlytics.Crashlytics
import com.braririo.core.app.commons.date.CoreDateUtils
import com.braririo.core.app.commons.language.CoreLanguageUtils
import com.braririo.core.app.commons.logger.Logger
import com.braririo.core.app.commons.network.CoreNetworkUtils
import com.braririo.core.app.commons.text.StringsTexts
import com.braririo.core.app.commons.url.BuildConfigHandler
import com.braririo.core.app.data.api.impl.ApiManager
import com.braririo.core.app.data.executors.AppExecutors
import com.braririo.core.app.data.remote_config.RemoteConfig
import com.braririo.core.app.presentation.image.ImageTools
import com.braririo.kosmo.Kosmo
import com.google.gson.Gson

/**
 * The shared services of the app, one instance each. The Application fills them in onCreate
 * (contextLambda and logger in CoreApplication, the rest in the app's setup); the getX() forms
 * serve the callers written in that style.
 */
class CoreManager {

    companion object {

        var debug: Boolean = false

        /** In test mode network availability is [withConnection] and outside services are skipped. */
        var testMode: Boolean = false

        var withConnection: Boolean = true

        var userAgent: String = ""

        /** Also hands the context on to Kosmo, whose helpers (strings, drawables) read it. */
        @get:JvmName("contextLambdaValue")
        var contextLambda: () -> Context = { throw IllegalStateException("Context not defined yet") }
            set(value) {
                field = value
                Kosmo.setContext(value)
            }

        @get:JvmName("loggerValue")
        lateinit var logger: Logger

        @get:JvmName("crashlyticsValue")
        lateinit var crashlytics: Crashlytics

        @get:JvmName("analyticsValue")
        lateinit var analytics: Analytics

        @get:JvmName("executorsValue")
        var executors: AppExecutors = AppExecutors()



        @get:JvmName("languageUtilsValue")
        lateinit var languageUtils: CoreLanguageUtils



        @get:JvmName("dateUtilsValue")
        lateinit var dateUtils: CoreDateUtils



        @get:JvmName("imageUtilsValue")
        lateinit var imageUtils: ImageTools

        @get:JvmName("databaseValue")
        lateinit var database: RoomDatabase

        @get:JvmName("apiManagerValue")
        lateinit var apiManager: ApiManager

        @get:JvmName("gsonValue")
        var gson: Gson = Gson()

        lateinit var networkUtils: CoreNetworkUtils


        lateinit var buildConfig: BuildConfigHandler

        lateinit var remoteConfig: RemoteConfig

        @get:JvmName("stringTextUtilsValue")
        lateinit var stringTextUtils: StringsTexts

        fun getContextLambda(): () -> Context = contextLambda
        fun getLogger(): Logger = logger
        fun getCrashlytics(): Crashlytics = crashlytics
        fun getAnalytics(): Analytics = analytics
        fun getExecutors(): AppExecutors = executors
        fun getLanguageUtils(): CoreLanguageUtils = languageUtils
        fun getDateUtils(): CoreDateUtils = dateUtils
        fun getImageUtils(): ImageTools = imageUtils
        fun getDatabase(): RoomDatabase = database
        fun getApiManager(): ApiManager = apiManager
        fun getGson(): Gson = gson
        fun getStringTextUtils(): StringsTexts = stringTextUtils

        /** The screens hand over their fragment manager; Kosmo's pagers read it from here. */
        fun setFragmentManagerLambda(lambda: () -> FragmentManager) {
            Kosmo.setFragmentManager(lambda)
        }

        fun <T> stringTextUtilsAs(clazz: Class<T>): T = clazz.cast(stringTextUtils)!!

        fun isDebugOrTest(): Boolean = debug || testMode

        fun initAnalytics(uniqueUserId: String) {
            analytics.setUserId(uniqueUserId)
        }
    }
}
