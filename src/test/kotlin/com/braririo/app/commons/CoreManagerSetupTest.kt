/*
 * Starts the manifest's application under Robolectric and checks what it put into CoreManager.
 * Each service must be the app's own implementation, the base URL must equal the one in the
 * ApiServer system property, and Kosmo's string lookup must read the running application's
 * resources.
 */
package com.braririo.app.commons

import com.braririo.R
import com.braririo.app.commons.currency_utils.CurrencyUtilsImpl
import com.braririo.app.commons.date_utils.DateUtilsImpl
import com.braririo.app.commons.language_utils.LanguageUtilsImpl
import com.braririo.app.commons.preferences.SharedPreferencesManagerImpl
import com.braririo.app.commons.string_utils.StringsTextsUtils
import com.braririo.app.commons.url_utils.UrlUtilsImpl
import com.braririo.app.data.api.ApiManagerImpl
import com.braririo.app.data.db.AppDatabase
import com.braririo.app.presentation.image_loading.ImageToolsImpl
import com.braririo.core.CoreManager
import com.braririo.core.app.commons.analytics.AnalyticsImpl
import com.braririo.core.app.commons.crashlytics.CrashlyticsImpl
import com.braririo.core.app.commons.logger.LoggerImpl
import com.braririo.core.app.commons.network.CoreNetworkUtilsImpl
import com.braririo.core.app.commons.price.PriceUtilsImpl
import com.braririo.core.app.data.api.remote_config.ApiRemoteConfigImpl
import com.braririo.kosmo.string
import com.braririo.stubs.server.ApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CoreManagerSetupTest {

    @Test
    fun theApplicationFillsCoreManagerWithTheProjectsImplementations() {
        // Pairs each CoreManager member with the class it must be an instance of; a new service is
        // checked only once its pair is added here.
        val members = listOf(
            CoreManager.logger to LoggerImpl::class, CoreManager.crashlytics to CrashlyticsImpl::class,
            CoreManager.analytics to AnalyticsImpl::class, CoreManager.networkUtils to CoreNetworkUtilsImpl::class,
            CoreManager.remoteConfig to ApiRemoteConfigImpl::class, CoreManager.urlUtils to UrlUtilsImpl::class,
            CoreManager.languageUtils to LanguageUtilsImpl::class, CoreManager.currencyUtils to CurrencyUtilsImpl::class,
            CoreManager.priceUtils to PriceUtilsImpl::class, CoreManager.dateUtils to DateUtilsImpl::class,
            CoreManager.imageUtils to ImageToolsImpl::class, CoreManager.sharedPreferences to SharedPreferencesManagerImpl::class,
            CoreManager.stringTextUtils to StringsTextsUtils::class, CoreManager.database to AppDatabase::class,
            CoreManager.apiManager to ApiManagerImpl::class
        )
        // isInstance accepts subclasses too, and a null member fails with null in the message.
        members.forEach { (member, type) -> assertTrue("$member is no ${type.simpleName}", type.isInstance(member)) }

        // The API is the server of this machine's setting, and Kosmo reads the app's context.
        assertEquals(System.getProperty(ApiServer.BASE_URL_PROPERTY), CoreManager.buildConfig.baseUrl)
        // Looks up the same id through the platform and through Kosmo's extension; a different
        // context behind Kosmo could give a different string.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.app_name), R.string.app_name.string())
    }
}
