package com.braririo.app.commons

import android.content.Context
import com.braririo.R
import com.braririo.app.BuildConfig
import com.braririo.app.commons.currency_utils.CurrencyUtilsImpl
import com.braririo.app.commons.language_utils.LanguageUtilsImpl
import com.braririo.app.commons.preferences.SharedPreferencesManagerImpl
import com.braririo.app.commons.string_utils.StringsTextsUtils
import com.braririo.app.presentation.image_loading.ImageToolsImpl
import com.braririo.core.CoreManager
import com.braririo.core.app.commons.price.PriceUtilsImpl
import com.braririo.core.app.commons.url.BuildConfigHandler

/** The setting that points the app's API at a server of one's choice (the tests' local one). */
const val BASE_URL_PROPERTY = "braririo.base_url"

/**
 * Fills CoreManager with the app's implementations. The Application calls it first thing in
 * onCreate, before CoreApplication.onCreate, which already reads CoreManager.
 */
fun setupCoreManager(context: Context, testMode: Boolean = false) {
    CoreManager.contextLambda = { context }
    CoreManager.debug = BuildConfig.DEBUG
    CoreManager.testMode = testMode
    CoreManager.userAgent = BuildConfig.USER_AGENT

    val site = context.getString(R.string.url_inicio).trimEnd('/') + "/"
    CoreManager.buildConfig = BuildConfigHandler(
        urlInicio = context.getString(R.string.url_inicio),
        baseUrl = System.getProperty(BASE_URL_PROPERTY) ?: site,
        urlCdnNotSecure = BuildConfig.URL_CDN.replaceFirst("https://", "http://"),
        urlCdn = BuildConfig.URL_CDN
    )

    CoreManager.languageUtils = LanguageUtilsImpl()
    CoreManager.currencyUtils = CurrencyUtilsImpl()
    CoreManager.priceUtils = PriceUtilsImpl()
    CoreManager.imageUtils = ImageToolsImpl()
    CoreManager.sharedPreferences = SharedPreferencesManagerImpl()
    CoreManager.stringTextUtils = StringsTextsUtils()
}
