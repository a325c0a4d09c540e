/*
 * Gives app code typed access to the services held by CoreManager, plus two small model
 * conversions. Most getters fetch the service from CoreManager on every call and cast it to the
 * app's concrete class, so a service registered with another type fails at the call with a
 * ClassCastException rather than at startup. The endpoint helpers are built on getApiManager and
 * getUrlUtils, so CoreManager must already hold both before they are used.
 */
@file:JvmName("AppExtensionsKt")

package com.braririo.app.commons

import android.content.Context
import android.location.Location
import com.braririo.app.commons.currency_utils.CurrencyUtilsImpl
import com.braririo.app.commons.date_utils.DateUtilsImpl
import com.braririo.app.commons.language_utils.LanguageUtilsImpl
import com.braririo.app.commons.string_utils.CityTextsImpl
import com.braririo.app.commons.string_utils.StringsTextsUtils
import com.braririo.app.commons.url_utils.UrlUtilsImpl
import com.braririo.app.data.api.ApiEndPoint
import com.braririo.app.data.api.ApiManagerImpl
import com.braririo.app.data.db.AppDatabase
import com.braririo.app.presentation.image_loading.ImageToolsImpl
import com.braririo.core.CoreManager
import com.braririo.core.app.commons.logger.Logger
import com.braririo.core.app.commons.logger.LoggerImpl
import com.braririo.core.app.commons.price.PriceUtilsImpl
import com.braririo.core.app.data.api.impl.CoreApiManagerImpl
import com.braririo.core.app.data.models.SearchResult
import com.braririo.kosmo.removeLastBar
import com.google.android.gms.maps.model.LatLng

/**
 * Returns the one CityTextsImpl created when this file's class is loaded; every caller shares it,
 * and none is created per call.
 */
fun getCityTextsImpl() = cityTextsImpl
private val cityTextsImpl = CityTextsImpl()

fun getContext(): Context = CoreManager.getContextLambda().invoke()
fun getLanguageUtils() = CoreManager.getLanguageUtils() as LanguageUtilsImpl
fun getStringUtils() = CoreManager.getStringTextUtils() as StringsTextsUtils
fun getUrlUtils() = CoreManager.getUrlUtils() as UrlUtilsImpl
fun getPriceUtils() = CoreManager.getPriceUtils() as PriceUtilsImpl
fun getImageUtils() = CoreManager.getImageUtils() as ImageToolsImpl
fun getDateUtils() = CoreManager.getDateUtils() as DateUtilsImpl
fun getCurrencyUtils() = CoreManager.getCurrencyUtils() as CurrencyUtilsImpl

fun getGson() = CoreManager.getGson()
fun getDatabase() = CoreManager.getDatabase() as AppDatabase
fun getExecutors() = CoreManager.getExecutors()

/**
 * The cast to LoggerImpl is still checked, even though the declared return type is the Logger
 * interface.
 */
fun getLogger(): Logger = CoreManager.getLogger() as LoggerImpl
fun getCrashlytics() = CoreManager.getCrashlytics()

fun SearchResult.cleanUrl() = url.removeLastBar()

/**
 * Copies only latitude and longitude, so altitude, accuracy and time are not carried over.
 */
fun Location.toLatLng() = LatLng(latitude, longitude)

fun getApi() = CoreManager.getApiManager() as CoreApiManagerImpl
fun getApiManager() = CoreManager.getApiManager() as ApiManagerImpl
/**
 * Asks the API manager for an ApiEndPoint bound to the apiUrl as read at the moment of the call.
 */
fun getNormalEndPoint() = getApiManager().getInstance(ApiEndPoint::class.java, getUrlUtils().apiUrl)
fun getCoreApiEndPoint() = getApiManager().coreApiEndPoint
