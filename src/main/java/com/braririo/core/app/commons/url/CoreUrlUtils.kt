/*
 * Declares the contract for building, classifying and rewriting app URLs, with no logic of its
 * own, so callers depend only on these signatures. Most members are plain String in and out, or
 * String in and Boolean out. Only baseUrl is declared var; every other property is read-only to
 * callers. The voucher and passbook properties share names with format entries in CoreUrls.
 */
package com.braririo.core.app.commons.url

import com.braririo.core.modules.braririo_activities.data.models.CoreBraririoActivityModel
import com.braririo.core.modules.favourites.data.LocalActivityModel

interface CoreUrlUtils {
    /**
     * This is the one mutable member, so callers can replace it at runtime. Other members of an
     * implementation may build on it.
     */
    var baseUrl: String
    val urlAppStore: String
    val urlTarget: String
    val apiUrl: String
    val apiBraririoUrl: String
    fun isExternalUrl(url: String): Boolean
    fun isCheckoutEmpty(url: String): Boolean
    fun isCheckoutError(url: String): Boolean
    fun containsLanguage(url: String): Boolean
    /**
     * This check and isPdf accept a nullable URL, unlike the other checks, so callers may pass
     * null and an implementation must decide what result null gives.
     */
    fun isFileUrl(url: String?): Boolean
    fun isPdf(url: String?): Boolean
    fun isCdnUrl(url: String): Boolean
    fun isInformationCartUrl(url: String): Boolean
    fun containsCdnFileExtensions(url: String): Boolean
    fun isBookingConfirmationDetails(url: String): Boolean
    fun isCheckoutConfirmation(url: String): Boolean
    fun isBookingConfirmed(url: String): Boolean
    fun isPrintPdf(url: String): Boolean
    fun getUrlSearchShort(language: String, query: String): String
    fun getUrlSearchAll(language: String, query: String): String
    fun replaceCdnToBaseUrl(url: String): String
    fun replaceCdnToBaseUrlWithLanguage(url: String, language: String): String
    fun removeLastBar(url: String): String
    /**
     * The overload below takes only a path. A call with a single String argument resolves to it,
     * and a call with two resolves to this one.
     */
    fun getActivityUrlAbsolute(url: String, path: String): String
    fun getActivityUrlAbsolute(path: String): String
    fun removeStartSlash(path: String): String
    /**
     * All three parameters are String, so passing them out of order (path, language, city) still
     * compiles and silently builds a different URL.
     */
    fun getActivityUrlAbsoluteWithoutLanguageAndCity(
        path: String,
        language: String,
        city: String
    ): String
    fun removeDuplicateSlashes(url: String): String
    fun getUrlRelative(path: String): String
    fun getUrlAbsolute(urlRelative: String): String
    fun getUrlAbsoluteBaseOrCdn(urlRelative: String): String
    fun getCdnUrlRelative(path: String): String
    fun getCdnUrlAbsolute(urlRelative: String): String
    fun removeEndSlash(path: String): String
    fun addStartSlash(path: String): String
    fun addEndSlash(path: String): String
    fun addSlashAtStart(destination: String): String
    fun removeQuery(path: String): String

    val urlDownloadActivityVoucherPdf: String
    val urlDownloadTransferVoucherPdf: String
    val urlDownloadActivityPkPass: String
    fun isActivityDetailsUrl(url: String): Boolean
    fun removeUrlBase(urlAbsolute: String): String
    fun isInCart(url: String): Boolean
    fun getCompletedUrlFromRelative(relative: String): String
    fun isHome(url: String): Boolean
    fun getFullSlug(relativeSlug: String): String
    fun startsWithFaqUrl(url: String): Boolean
    /**
     * This has the same four String parameters in the same order as getCityImageUrl, and swapping
     * country and city arguments is not caught by the compiler.
     */
    fun getNewGuideCityImageUrl(
        imgSlugCountry: String,
        countryUrlTranslated: String,
        imgSlugCity: String,
        cityUrlTranslated: String
    ): String

    fun getCityImageUrl(
        imgSlugCountry: String,
        countryUrlTranslated: String,
        imgSlugCity: String,
        cityUrlTranslated: String
    ): String

    /**
     * This is overloaded by model type: the compile-time type of the argument picks between this
     * version and the LocalActivityModel version below.
     */
    fun getUrlImageBraririoActivity(activity: CoreBraririoActivityModel): String
    fun startsWithContactUrl(url: String): Boolean
    fun getUrlImageBraririoActivity(activity: LocalActivityModel): String
    fun getTransfersUrl(cityPath: String): String
    fun getUrlCdn(): String
    fun getFullUrlGalleryImage(
        country: String,
        city: String,
        relativePath: String
    ): String

    fun getFullUrlGuideImage(
        country: String,
        city: String,
        relativePath: String
    ): String

    /**
     * Both arguments are String, so the order cartId then cartPin must be kept by callers.
     */
    fun buildNewInitialUrlPurchaseProcess(cartId: String, cartPin: String): String

    fun containsReviewsPartialUrl(url: String): Boolean

    fun addCurrencyPath(urlAbsolute: String, currency: String): String

    fun containsLanguageCityActivity(urlAbsolute: String): Boolean
}
