/*
 * Builds and normalizes the app's web URLs on top of CoreUrlUtilsImpl. It joins relative slugs and
 * activity paths onto a base address taken from string resources, appends currency query
 * parameters, and swaps CDN hosts for a city URL in the current language. The init block assigns
 * baseUrl, urlCdn, urlBase and urlCdnNotSecure, so these are set before any method runs. Most
 * methods read resource strings through CoreManager.contextLambda() on every call instead of
 * caching them. The predicates compare URLs against resource or CoreUrls values by substring or
 * prefix.
 */
package com.braririo.app.commons.url_utils

import android.text.TextUtils

import com.braririo.R
import com.braririo.app.commons.currencyUtils
import com.braririo.app.commons.languageUtils
import com.braririo.app.commons.string_utils.CityTextsImpl
import com.braririo.core.CoreManager
import com.braririo.core.app.commons.coreLanguageUtils
import com.braririo.core.app.commons.extensions.removeAllDashes
import com.braririo.core.app.commons.url.CoreUrlUtilsImpl
import com.braririo.core.app.commons.url.CoreUrls
import com.braririo.core.modules.braririo_activities.data.models.CoreBraririoActivityModel
import com.braririo.kosmo.lowerCase
import com.braririo.kosmo.removeLastBar
import com.braririo.kosmo.string
import com.braririo.kosmo.upperCase

class UrlUtilsImpl : CoreUrlUtilsImpl<CoreUrls>() {
    /**
     * Backing store for baseUrl; the getter throws while it is null, and init assigns it first to
     * avoid that.
     */
    private var internalBaseUrl: String? = null
    /**
     * Each entry is tested by containsCdnFileExtensions with a leading dot prepended.
     */
    private val cdnFileExtension = listOf("pdf", "jpg", "jpeg", "png", "gif", "doc")


    override var baseUrl: String
        get() {
            return internalBaseUrl ?: throw Exception("String baseUrl not initialized yet")
        }
        set(value) {
            internalBaseUrl = value
        }
    init {
        baseUrl = CoreManager.contextLambda().getString(R.string.url_inicio)
        urlCdn = CoreUrls.URL_CDN
        urlBase = CoreUrls.BASE_URL
        urlCdnNotSecure = CoreUrls.URL_CDN_NOT_SECURE
    }



    /**
     * Both sides are lowercased, so the relative checkout path matches anywhere in the URL
     * regardless of case.
     */
    override fun isCheckoutEmpty(url: String): Boolean {
        return url.lowerCase()
            .contains(string(R.string.url_relative_checkout_empty).lowerCase())
    }
    override fun removeStartSlash(path: String): String {
        // An empty string or a lone "/" gives ""; otherwise one leading slash is dropped and the
        // rest is lowercased, so "/Tours" becomes "tours" and "a" stays "a".
        return when {
            (path.length <= 1 && (path.isEmpty() || path.startsWith("/"))) -> ""
            path.startsWith("/") -> {
                path.substring(1).lowerCase()
            }
            else -> path.lowerCase()
        }
    }

    override fun getFullUrlGalleryImage(
        country: String,
        city: String,
        relativePath: String
    ): String {
        return CoreManager.contextLambda()
            .getString(R.string.url_image_gallery_page, country, city, relativePath)
    }

    override fun getFullUrlGuideImage(
        country: String,
        city: String,
        relativePath: String
    ): String {
        return CoreManager.contextLambda()
            .getString(R.string.url_image_guide_page, country, city, relativePath)
    }


    override fun getFullSlug(relativeSlug: String): String {
        // This reads the resource again instead of the baseUrl property, and the local name
        // shadows that property.
        val baseUrl = CoreManager.contextLambda().getString(R.string.url_inicio)
        var fullSlug = relativeSlug
        // A slug that already starts with the base is returned unchanged; otherwise "tours" with
        // base "B/" becomes "/tours", then "B/tours".
        if(!fullSlug.startsWith(baseUrl)){
            if(!fullSlug.startsWith("/")){
                fullSlug = "/$fullSlug"
            }
            // Avoid a double slash when the base url already ends with one
            fullSlug = if(baseUrl.endsWith("/")){
                baseUrl + fullSlug.substring(1)
            } else {
                baseUrl + fullSlug
            }
        }
        return fullSlug
    }

    @Deprecated("")
    override fun getCalendarActivityUrl(activity: CoreBraririoActivityModel): String {
        return getActivityUrl(activity) + "/app"
    }

    @Deprecated("")
    private fun getActivityUrl(activity: CoreBraririoActivityModel): String {
        // An empty partial falls back to the start URL. Otherwise a trailing slash is trimmed and
        // the partial is nested under start URL plus activities path unless it already contains
        // that prefix.
        var partialUrl = activity.urlPartial
        if (TextUtils.isEmpty(partialUrl)) return Urls.URL_INICIO.value

        var path = CoreManager.stringTextUtils.activitiesPathRelative
        if (!path.startsWith("/")) path = "/$path"
        val baseFullPath = Urls.URL_INICIO.value + path
        if (partialUrl.endsWith("/")) partialUrl = partialUrl.substring(0, partialUrl.length - 1)

        if (!partialUrl.contains(baseFullPath)) {

            partialUrl = if (partialUrl.startsWith("/")) {
                // replaceFirst strips the leading slash so the join keeps exactly one slash:
                // "/foo" becomes baseFullPath + "/foo".
                baseFullPath + "/" + partialUrl.replaceFirst("/".toRegex(), "")
            } else {
                "$baseFullPath/$partialUrl"
            }
        }
        return partialUrl
    }

    /**
     * A trailing slash is removed first, so the parameter follows the path directly. "X/" with
     * currency "eur" becomes "X?" plus the formatted resource carrying "EUR", or "&" plus it if
     * "?" is already present.
     */
    override fun addCurrencyPath(urlAbsolute: String, currency: String): String {
        var finalUrl = urlAbsolute
        if (finalUrl.endsWith("/")) finalUrl = finalUrl.substring(0, finalUrl.length - 1)
        val notParsedUrl = CoreManager.contextLambda().getString(R.string.url_path_currency, currency.upperCase())
        finalUrl += if (finalUrl.contains("?")) "&$notParsedUrl" else "?$notParsedUrl"
        return finalUrl
    }

    override fun isCdnUrl(url: String): Boolean {
        return url.contains(CoreUrls.URL_CDN.value)
    }

    /**
     * Matches the dotted extension anywhere in the path, not only at the end.
     */
    override fun containsCdnFileExtensions(path: String): Boolean {
        for (fileExtension in cdnFileExtension) {
            if (path.contains(".$fileExtension")) return true
        }
        return false
    }

    override fun isExternalUrl(url: String): Boolean {
        return url.startsWith("http://www.") || url.startsWith("https://www.")
    }

    override fun replaceCdnToBaseUrl(url: String): String {
        val bar = "/"
        val tripleBar = "///"
        // Triple slashes are collapsed before the host swap. The not-secure CDN host is checked
        // first, so it is the one replaced when present.
        val tmpUrl = url.replace(tripleBar, bar)

        return if (tmpUrl.contains(CoreUrls.URL_CDN_NOT_SECURE.value))
            tmpUrl.replace(
                CoreUrls.URL_CDN_NOT_SECURE.value,
                CityTextsImpl().getUrlCity(CoreManager.languageUtils.getCurrentLanguage()) + bar
            )
        else
            tmpUrl.replace(
                CoreUrls.URL_CDN.value,
                CityTextsImpl().getUrlCity(CoreManager.languageUtils.getCurrentLanguage()) + bar
            )

    }

    /**
     * Unlike replaceCdnToBaseUrl, no slash collapsing happens here. The city URL still follows the
     * current language, while the inserted segment uses the language argument.
     */
    override fun replaceCdnToBaseUrlWithLanguage(url: String, language: String): String {
        val bar = "/"

        return if (url.contains(CoreUrls.URL_CDN_NOT_SECURE.value)) {
            url.replace(
                CoreUrls.URL_CDN_NOT_SECURE.value,
                CityTextsImpl().getUrlCity(CoreManager.languageUtils.getCurrentLanguage()) + bar + language + bar
            )
        } else {
            url.replace(
                CoreUrls.URL_CDN.value,
                CityTextsImpl().getUrlCity(CoreManager.languageUtils.getCurrentLanguage()) + bar + language + bar
            )
        }
    }

    override fun containsReviewsPartialUrl(url: String): Boolean {
        return url.contains(CoreManager.contextLambda().getString(R.string.url_partial_reviews))
    }

    override fun startsWithContactUrl(url: String): Boolean {
        // Both sides go through removeEndSlash before the prefix comparison.
        return removeEndSlash(url).startsWith(removeEndSlash(CoreManager.contextLambda().getString(R.string.url_contact)))
    }

    /**
     * Result is BASE_URL, current language, "/", the initial-cart resource, cartId, then "&p=" pin
     * and "&currency=" code, concatenated in that order with no encoding.
     */
    override fun buildNewInitialUrlPurchaseProcess(cartId: String, cartPin: String): String {
        val subcode = languageUtils.getCurrentLanguage() + "/"
        return CoreUrls.BASE_URL.value + subcode + string(R.string.url_partial_initial_cart) + cartId + "&p=" +
                cartPin + "&currency=" + currencyUtils.getCurrentCurrencyCode()
    }

    fun buildHomeDynamicLink() : String {
        // The dynamic-link base has its last bar removed before "/" is added, and the current
        // language follows a "-".
        return "" + removeLastBar(string(R.string.url_base_dynamic_link)) + "/" +
            R.string.city_name_search.removeAllDashes() +
            "-" +
            coreLanguageUtils.getCurrentLanguage()
    }

    fun buildActivitiesDynamicLink() : String {
        // Appends "-" and the activities partial to the home link, so it shares that link's prefix
        // and language.
        return buildHomeDynamicLink() + "-" +
            string(R.string.url_partial_activities)
    }

    override fun getUrlCdn(): String {
        // Returns the value of the urlCdn field set in init.
        return urlCdn.value
    }
    override val urlAppStore: String
        get() = string(R.string.url_braririo_play_store)
    override val apiBraririoUrl: String
        get() = Urls.BASE_API_BRARIRIO_URL.value

    override fun getCityImageUrl(imgSlugCountry: String, countryUrlTranslated: String, imgSlugCity: String, cityUrlTranslated: String): String {
        return ""
    }

    override fun getNewGuideCityImageUrl(imgSlugCountry: String, countryUrlTranslated: String, imgSlugCity: String, cityUrlTranslated: String): String {
        return ""
    }



}
