/*
 * Wires the app into CoreManager at startup. One public entry point stores the context, the build
 * flags, the site and CDN addresses, and the app's implementation of each shared service. A
 * private helper builds the Gson that CoreManager then hands out. Urls, the accessors in
 * AppAccessors, and CoreManager's crash reporting and analytics (built on first read) all depend
 * on these values, so setupCoreManager has to run before any of them is touched. A caller can pass
 * testMode = true to put CoreManager in test mode.
 */
package com.braririo.app.commons

import android.content.Context
import com.braririo.R
import com.braririo.app.BuildConfig
import com.braririo.app.commons.currency_utils.CurrencyUtilsImpl
import com.braririo.app.commons.date_utils.DateUtilsImpl
import com.braririo.app.commons.language_utils.LanguageUtilsImpl
import com.braririo.app.commons.preferences.SharedPreferencesManagerImpl
import com.braririo.app.commons.string_utils.StringsTextsUtils
import com.braririo.app.commons.url_utils.UrlUtilsImpl
import com.braririo.app.presentation.image_loading.ImageToolsImpl
import com.braririo.app.presentation.navigators.Navigator
import com.braririo.app.data.api.ApiManagerImpl
import com.braririo.core.CoreManager
import com.braririo.core.app.commons.gson.CoreBraririoActivityCommentsHtmlGsonAdapter
import com.braririo.core.app.commons.gson.CoreBraririoActivityPricesHtmlGsonAdapter
import com.braririo.core.app.commons.gson.CoreBraririoActivityProviderInfoHtmlGsonAdapter
import com.braririo.core.app.commons.gson.CoreCalendarGsonAdapter
import com.braririo.core.app.commons.gson.CoreDateGsonAdapter
import com.braririo.core.app.commons.gson.CoreLocalDateGsonAdapter
import com.braririo.core.app.commons.gson.CoreLocalDateTimeGsonAdapter
import com.braririo.core.app.commons.price.PriceUtilsImpl
import com.braririo.core.app.commons.url.BuildConfigHandler
import com.braririo.core.app.data.serializers.CoreBooleanSerializer
import com.braririo.core.app.data.serializers.CoreEmptyStringToDoubleTypeAdapter
import com.braririo.core.app.data.serializers.CoreEmptyStringToIntegerTypeAdapter
import com.braririo.core.modules.bookings.modify_booking.data.CoreCalendarModifyBookingGsonAdapter
import com.braririo.core.modules.bookings.modify_booking.data.models.CoreBookingCalendarModel
import com.braririo.core.modules.braririo_activity_details.data.api.BraririoActivityPricesHtmlResponse
import com.braririo.core.modules.braririo_activity_details.data.api.CoreBraririoActivityCommentsHtmlResponse
import com.braririo.core.modules.braririo_activity_details.data.api.CoreBraririoActivityProviderInfoHtmlResponse
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import java.util.Calendar
import java.util.Date

/** The setting that points the app's API at a server of one's choice (the tests' local one). */
const val BASE_URL_PROPERTY = "braririo.base_url"

/**
 * Fills CoreManager with the app's implementations. The Application calls it first thing in
 * onCreate, before CoreApplication.onCreate, which already reads CoreManager.
 */
fun setupCoreManager(context: Context, testMode: Boolean = false) {
    // Goes first because CoreManager.contextLambda throws IllegalStateException until it is set.
    // The lambda keeps this context for as long as CoreManager holds it.
    CoreManager.contextLambda = { context }
    CoreManager.debug = BuildConfig.DEBUG
    // CoreManager builds crash reporting and analytics from debug and testMode on their first read
    // and keeps them, so both flags must be set before anything reads those services.
    CoreManager.testMode = testMode
    CoreManager.userAgent = BuildConfig.USER_AGENT

    // Normalises the site root to exactly one trailing slash: trimEnd drops every trailing slash
    // and one is added back. So a url_inicio of "X" or "X//" both give "X/", and Urls can append
    // "api/v2/" directly.
    val site = context.getString(R.string.url_inicio).trimEnd('/') + "/"
    CoreManager.buildConfig = BuildConfigHandler(
        urlInicio = context.getString(R.string.url_inicio),
        baseUrl = System.getProperty(BASE_URL_PROPERTY) ?: site,
        urlCdnNotSecure = BuildConfig.URL_CDN.replaceFirst("https://", "http://"),
        urlCdn = BuildConfig.URL_CDN
    )

    CoreManager.navigator = Navigator()
    CoreManager.urlUtils = UrlUtilsImpl()
    CoreManager.languageUtils = LanguageUtilsImpl()
    CoreManager.currencyUtils = CurrencyUtilsImpl()
    CoreManager.priceUtils = PriceUtilsImpl()
    CoreManager.dateUtils = DateUtilsImpl()
    CoreManager.imageUtils = ImageToolsImpl()
    CoreManager.sharedPreferences = SharedPreferencesManagerImpl()
    CoreManager.stringTextUtils = StringsTextsUtils()
    // Set before apiManager is built, so anything that reads CoreManager.gson during that
    // construction gets these adapters, not the plain Gson() CoreManager starts with. Each
    // registerTypeAdapter matches its type exactly, not subclasses.
    CoreManager.gson = buildGson()
    CoreManager.apiManager = ApiManagerImpl()
}

/**
 * The API's JSON as the core adapters read it: dates, server booleans and empty numbers, and the
 * activity HTML sent in pieces.
 */
private fun buildGson(): Gson = GsonBuilder()
    .registerTypeAdapter(LocalDate::class.java, CoreLocalDateGsonAdapter())
    .registerTypeAdapter(LocalDateTime::class.java, CoreLocalDateTimeGsonAdapter())
    .registerTypeAdapter(Date::class.java, CoreDateGsonAdapter())
    .registerTypeAdapter(Calendar::class.java, CoreCalendarGsonAdapter())
    .registerTypeAdapter(Boolean::class.java, CoreBooleanSerializer())
    .registerTypeAdapter(Double::class.java, CoreEmptyStringToDoubleTypeAdapter())
    .registerTypeAdapter(Int::class.java, CoreEmptyStringToIntegerTypeAdapter())
    .registerTypeAdapter(CoreBraririoActivityCommentsHtmlResponse::class.java, CoreBraririoActivityCommentsHtmlGsonAdapter())
    .registerTypeAdapter(BraririoActivityPricesHtmlResponse::class.java, CoreBraririoActivityPricesHtmlGsonAdapter())
    .registerTypeAdapter(CoreBraririoActivityProviderInfoHtmlResponse::class.java, CoreBraririoActivityProviderInfoHtmlGsonAdapter())
    .registerTypeAdapter(CoreBookingCalendarModel::class.java, CoreCalendarModifyBookingGsonAdapter())
    .create()
