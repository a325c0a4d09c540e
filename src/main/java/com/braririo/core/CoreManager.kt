/*
 * Holds the app's shared services as mutable statics on a companion object, which the rest of the
 * code reads directly or through AppAccessors. Three kinds of field exist. Plain vars get a core
 * default when the class loads. Lateinit vars throw UninitializedPropertyAccessException until
 * they are assigned. Logger, crashlytics and analytics build a core instance on first read and
 * keep it unless replaced. The JvmName annotations rename the property getters so they don't clash
 * on the JVM with the explicit getX() methods below.
 */
package com.braririo.core

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.room.RoomDatabase
import com.braririo.core.app.commons.analytics.Analytics
import com.braririo.core.app.commons.analytics.AnalyticsImpl
import com.braririo.core.app.commons.crashlytics.Crashlytics
import com.braririo.core.app.commons.crashlytics.CrashlyticsImpl
import com.braririo.core.app.commons.currency.CoreCurrencyUtilsImpl
import com.braririo.core.app.commons.date.CoreDateUtils
import com.braririo.core.app.commons.language.CoreLanguageUtils
import com.braririo.core.app.commons.logger.Logger
import com.braririo.core.app.commons.logger.LoggerImpl
import com.braririo.core.app.commons.network.CoreNetworkUtils
import com.braririo.core.app.commons.network.CoreNetworkUtilsImpl
import com.braririo.core.app.commons.preferences.CoreSharedPreferencesManager
import com.braririo.core.app.commons.price.PriceUtilsImpl
import com.braririo.core.app.commons.text.StringsTexts
import com.braririo.core.app.commons.url.BuildConfigHandler
import com.braririo.core.app.commons.url.CoreUrlUtils
import com.braririo.core.app.data.api.impl.ApiManager
import com.braririo.core.app.data.executors.AppExecutors
import com.braririo.core.app.data.api.remote_config.ApiRemoteConfigImpl
import com.braririo.core.app.data.remote_config.RemoteConfig
import com.braririo.core.app.presentation.CoreNavigator
import com.braririo.core.app.presentation.image.ImageTools
import com.braririo.core.app.data.providers.AbsLocationProvider
import com.braririo.core.app.data.providers.LocationProviderImpl
import com.braririo.kosmo.Kosmo
import com.google.gson.Gson

/**
 * The shared services of the app, one instance each. CoreApplication sets contextLambda and
 * logger; the app's setup (com.braririo.app.commons.setupCoreManager) sets the app's own
 * implementations; logger, crashlytics, analytics, executors, networkUtils, gson and
 * remoteConfig default to the core ones. The getX() forms serve the callers written in that style.
 */
class CoreManager {

    companion object {

        /**
         * Read together with testMode when crashlytics and analytics are first built;
         * isDebugOrTest combines the two.
         */
        var debug: Boolean = false

        /** In test mode network availability is [withConnection] and outside services are skipped. */
        var testMode: Boolean = false

        var withConnection: Boolean = true

        /**
         * Empty until setupCoreManager copies in the build's user agent.
         */
        var userAgent: String = ""

        /** Also hands the context on to Kosmo, whose helpers (strings, drawables) read it. */
        @get:JvmName("contextLambdaValue")
        var contextLambda: () -> Context = { throw IllegalStateException("Context not defined yet") }
            set(value) {
                field = value
                Kosmo.setContext(value)
            }

        /**
         * Backing fields for the three services below; null means none has been built or set yet.
         */
        private var loggerField: Logger? = null
        private var crashlyticsField: Crashlytics? = null
        private var analyticsField: Analytics? = null

        /** The core implementations stand until the app sets its own; built on first use. */
        @get:JvmName("loggerValue")
        var logger: Logger
            get() = loggerField ?: LoggerImpl().also { loggerField = it }
            set(value) { loggerField = value }

        /**
         * testMode and debug are passed only when the instance is first built here, so changing
         * them afterwards does not rebuild it.
         */
        @get:JvmName("crashlyticsValue")
        var crashlytics: Crashlytics
            get() = crashlyticsField ?: CrashlyticsImpl.getInstance(testMode, debug).also { crashlyticsField = it }
            set(value) { crashlyticsField = value }

        /**
         * Follows the same first-read rule as crashlytics.
         */
        @get:JvmName("analyticsValue")
        var analytics: Analytics
            get() = analyticsField ?: AnalyticsImpl.getInstance(testMode, debug).also { analyticsField = it }
            set(value) { analyticsField = value }

        /**
         * A fresh AppExecutors from class load. Assigning replaces it for later reads, but not for
         * code that already holds the old instance.
         */
        @get:JvmName("executorsValue")
        var executors: AppExecutors = AppExecutors()



        /**
         * Like each lateinit below, reading it before assignment throws
         * UninitializedPropertyAccessException.
         */
        @get:JvmName("navigatorValue")
        lateinit var navigator: CoreNavigator

        @get:JvmName("languageUtilsValue")
        lateinit var languageUtils: CoreLanguageUtils



        @get:JvmName("currencyUtilsValue")
        lateinit var currencyUtils: CoreCurrencyUtilsImpl

        @get:JvmName("priceUtilsValue")
        lateinit var priceUtils: PriceUtilsImpl

        @get:JvmName("dateUtilsValue")
        lateinit var dateUtils: CoreDateUtils



        @get:JvmName("imageUtilsValue")
        lateinit var imageUtils: ImageTools

        /**
         * setupCoreManager stores UrlUtilsImpl here, and AppAccessors casts it back to that type.
         */
        @get:JvmName("urlUtilsValue")
        lateinit var urlUtils: CoreUrlUtils

        /**
         * The only lateinit without a JvmName, since no getX() method shares its getter's name.
         */
        lateinit var sharedPreferences: CoreSharedPreferencesManager

        /**
         * Typed as plain RoomDatabase; the app's AppDatabase is stored here by its database setup,
         * and AppAccessors casts it back.
         */
        @get:JvmName("databaseValue")
        lateinit var database: RoomDatabase

        @get:JvmName("apiManagerValue")
        lateinit var apiManager: ApiManager

        /**
         * Starts as a plain Gson(). setupCoreManager replaces it with one that carries the API
         * adapters, so a read before then gets default parsing.
         */
        @get:JvmName("gsonValue")
        var gson: Gson = Gson()

        var networkUtils: CoreNetworkUtils = CoreNetworkUtilsImpl()

        /** Location tracking of the screens (BaseActivity, CoreBaseFragment). */
        var locationProvider: AbsLocationProvider<*> = LocationProviderImpl.getInstance()


        /**
         * Holds the site, API and CDN bases that setupCoreManager derives from resources and
         * BuildConfig.
         */
        lateinit var buildConfig: BuildConfigHandler

        var remoteConfig: RemoteConfig = ApiRemoteConfigImpl()

        @get:JvmName("stringTextUtilsValue")
        lateinit var stringTextUtils: StringsTexts

        /**
         * Each getX() returns the same instance as its property; for logger, crashlytics and
         * analytics that includes building the default on first read.
         */
        fun getContextLambda(): () -> Context = contextLambda
        fun getLogger(): Logger = logger
        fun getCrashlytics(): Crashlytics = crashlytics
        fun getAnalytics(): Analytics = analytics
        fun getExecutors(): AppExecutors = executors
        fun getLanguageUtils(): CoreLanguageUtils = languageUtils
        fun getCurrencyUtils(): CoreCurrencyUtilsImpl = currencyUtils
        fun getPriceUtils(): PriceUtilsImpl = priceUtils
        fun getDateUtils(): CoreDateUtils = dateUtils
        fun getImageUtils(): ImageTools = imageUtils
        fun getDatabase(): RoomDatabase = database
        fun getUrlUtils(): CoreUrlUtils = urlUtils
        fun getApiManager(): ApiManager = apiManager
        fun getGson(): Gson = gson
        fun getStringTextUtils(): StringsTexts = stringTextUtils

        /** The screens hand over their fragment manager; Kosmo's pagers read it from here. */
        fun setFragmentManagerLambda(lambda: () -> FragmentManager) {
            Kosmo.setFragmentManager(lambda)
        }

        fun getNavigator(): CoreNavigator = navigator

        /**
         * Throws ClassCastException if the stored navigator isn't a clazz. For example,
         * navigatorAs(Navigator::class.java) works because setupCoreManager stores the app's
         * Navigator.
         */
        fun <T> navigatorAs(clazz: Class<T>): T = clazz.cast(navigator)!!

        /**
         * Same rule for the string utilities, where setupCoreManager stores StringsTextsUtils.
         */
        fun <T> stringTextUtilsAs(clazz: Class<T>): T = clazz.cast(stringTextUtils)!!

        /**
         * True for a debug build, for a run in test mode, or for both.
         */
        fun isDebugOrTest(): Boolean = debug || testMode

        /**
         * Reading analytics here first builds the default instance if none was set, so the user id
         * always goes to whichever analytics is current.
         */
        fun initAnalytics(uniqueUserId: String) {
            analytics.setUserId(uniqueUserId)
        }
    }
}
