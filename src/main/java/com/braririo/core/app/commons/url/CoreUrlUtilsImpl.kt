/*
 * Builds, normalises and classifies the app's URLs. It turns relative paths into absolute site,
 * API or CDN URLs, strips bases, slashes, queries and language or city segments, and matches URLs
 * against patterns read from string resources. Most absolute builders first pass the input through
 * getUrlRelative or getCdnUrlRelative, which add a leading slash and lowercase it, then prefix a
 * CoreUrls base. buildUrlAbsolute also inserts the current language when the path has no supported
 * language segment. The three enum properties are state a subclass must assign before reading
 * them, and getCalendarActivityUrl is left to subclasses.
 */
package com.braririo.core.app.commons.url

import android.content.Context
import android.text.TextUtils

import com.braririo.core.CoreManager
import com.braririo.core.R
import com.braririo.core.app.commons.getCoreLanguageUtils
import com.braririo.core.app.commons.string_utils.CoreStringsTextsUtils
import com.braririo.core.modules.cities.data.models.CoreCityModel
import com.braririo.core.modules.braririo_activities.data.models.CoreBraririoActivityModel
import com.braririo.core.modules.countries.data.models.CoreCountryModel
import com.braririo.core.modules.favourites.data.LocalActivityModel
import com.braririo.kosmo.lowerCase
import com.braririo.kosmo.string

import java.util.regex.Pattern

/**
 * EnumType is the subclass's own URL enum, stored in urlBase, urlCdn and urlCdnNotSecure.
 */
abstract class CoreUrlUtilsImpl<EnumType : EnumUrl> : CoreUrlUtils {

    companion object {
        const val imgExtension = ".jpg"
        const val imgPrefixSize = "-m"
        /**
         * Extensions are listed without a leading dot.
         */
        val cdnFileExtensions = listOf("pdf", "jpg", "jpeg", "png", "gif", "doc", "docx", "html")
    }

    /**
     * The context is fetched from CoreManager on every call, so resource strings are read fresh
     * each time and never cached here.
     */
    fun getContext(): Context {
        return CoreManager.contextLambda()
    }

    /**
     * These stay null until the matching public property is assigned, and the public getters turn
     * that null into an exception.
     */
    private var internalUrlBase: EnumType? = null
    private var internalUrlCdn: EnumType? = null
    private var internalUrlCdnNotSecure: EnumType? = null

    /**
     * Reading this before any assignment throws an Exception, so setup must assign it before any
     * code reads it.
     */
    var urlBase: EnumType
        set(value) {
            this.internalUrlBase = value
        }
        get() {
            val enum = this.internalUrlBase

            return if (enum != null) enum
            else throw Exception("Enum not initialized yet")
        }

    /**
     * On the JVM the getter is exposed as getUrlCdnEnum rather than the default getter name.
     */
    @get:JvmName("getUrlCdnEnum")
    var urlCdn: EnumType
        set(value) {
            this.internalUrlCdn = value
        }
        get() {
            val enum = this.internalUrlCdn

            return if (enum != null) enum
            else throw Exception("Enum not initialized yet")
        }

    var urlCdnNotSecure: EnumType
        set(value) {
            this.internalUrlCdnNotSecure = value
        }
        get() {
            val enum = this.internalUrlCdnNotSecure

            return if (enum != null) enum
            else throw Exception("Enum not initialized yet")
        }

    override fun isInCart(url: String): Boolean {
        // An empty url returns false without reading the cart resource, and any other url is a
        // plain substring test.
        if (url.isNotEmpty()) {
            if (url.contains(getContext().getString(R.string.url_partial_initial_cart))) {
                return true
            }
        }

        return false
    }

    override fun isInformationCartUrl(url: String): Boolean {
        // matches() requires the whole url to fit the pattern, not just a part of it, and the
        // pattern is compiled again on every call.
        return Pattern.compile(getContext().getString(R.string.url_pattern_checkout_information)).matcher(url).matches()
    }

    override fun addEndSlash(path: String): String {
        // The path must be non-empty, because last() throws on an empty string.
        return if (path.last() != '/') "$path/"
        else path
    }

    override fun removeDuplicateSlashes(url: String): String {
        var newUrl = url.replace("//", "/")

        newUrl = newUrl.replace("http:/", "http://")
        newUrl = newUrl.replace("https:/", "https://")

        return newUrl
    }

    override fun getCompletedUrlFromRelative(relative: String): String {
        val relative = relative.replace("file:///", "")

        // A scheme found anywhere in the string keeps it as is, and anything else is joined to
        // baseUrl with one slash. removeEndSlash then lowercases the whole result, the base
        // included.
        val urlCompleted = if (
            relative.contains("https://")
            || relative.contains("http://")
        ) relative
        else baseUrl + "/" + relative

        return removeEndSlash(urlCompleted)
    }

    /**
     * As in removeEndSlash, "" and "/" return "". The result is always lowercased.
     */
    override fun addStartSlash(path: String): String {
        return when {
            path.isEmpty() || path == "/" -> ""
            !path.startsWith("/") -> "/${path.lowerCase()}"
            else -> path.lowerCase()
        }
    }

    override fun startsWithFaqUrl(url: String): Boolean {
        // Both sides lose one trailing slash and are lowercased, so ".../FAQ/" and ".../faq"
        // compare alike.
        return removeEndSlash(url)
            .startsWith(removeEndSlash(getContext().getString(R.string.url_faq_partial)))
    }

    override fun containsLanguageCityActivity(urlAbsolute: String): Boolean {
        // The bases are removed, the rest is split on "/", and trailing empty pieces are dropped.
        // Leading empty pieces still count, so "es/madrid/tour" gives 3 pieces while
        // "/madrid/tour" also gives 3 ("", "madrid", "tour").
        val clearUrl = removeUrlBase(urlAbsolute).split("/")

        val url = clearUrl.indexOfLast { it.isNotEmpty() }.let {
            if (it >= 0) clearUrl.take(it + 1) else emptyList()
        }
        // && binds tighter than ||. The check expects 3 pieces when a language segment is present
        // and 2 when it is not.
        return containsLanguage(urlAbsolute) && url.size == 3 || !containsLanguage(urlAbsolute) && url.size == 2
    }

    override fun removeUrlBase(urlAbsolute: String): String {
        // The order matters: CDN is tested before API and API before the default base. replace
        // removes every occurrence of the chosen base, not only the leading one.
        return when {
            startWithCdnUrlApi(urlAbsolute) -> urlAbsolute.replace(CoreUrls.URL_CDN.value, "")
            startWithUrlApi(urlAbsolute) -> urlAbsolute.replace(CoreUrls.BASE_API_URL.value, "")
            startWithDefaultUrl(urlAbsolute) -> urlAbsolute.replace(CoreUrls.BASE_URL.value, "")
            else -> urlAbsolute
        }
    }

    private fun startWithCdnUrlApi(path: String): Boolean {
        return path.startsWith(CoreUrls.URL_CDN.value)
    }

    private fun startWithUrlApi(path: String): Boolean {
        return path.startsWith(CoreUrls.BASE_API_URL.value)
    }

    private fun startWithDefaultUrl(path: String): Boolean {
        return path.startsWith(CoreUrls.BASE_URL.value)
    }

    /**
     * A path already under the API base is only lowercased, and any other path gets one leading
     * slash, so "Tours" becomes "/tours".
     */
    override fun getUrlRelative(path: String): String {
        return when {
            path.isEmpty() -> ""
            !startWithUrlApi(path) && !path.startsWith("/") -> {
                "/" + path.lowerCase()
            }
            else -> path.lowerCase()
        }
    }

    /**
     * Works the same way as getUrlRelative, but leaves paths under the CDN base without an added
     * slash.
     */
    override fun getCdnUrlRelative(path: String): String {
        return when {
            path.isEmpty() -> ""
            !startWithCdnUrlApi(path) && !path.startsWith("/") -> {
                "/" + path.lowerCase()
            }
            else -> path.lowerCase()
        }
    }

    /**
     * "" and "/" return "". Every other result is lowercased.
     */
    override fun removeEndSlash(path: String): String {
        return when {
            path.isEmpty() || path == "/" -> ""
            path.endsWith("/") -> path.substring(0, path.length - 1).lowerCase()
            else -> path.lowerCase()
        }
    }

    override fun removeQuery(path: String): String {
        return if (path.contains("?")) {
            // Only the text before the first "?" is kept, so "a?b?c" becomes "a".
            path.split("?")[0]
        } else path
    }

    override fun getUrlAbsolute(path: String): String {
        val relativeUrl = getUrlRelative(path)

        // The tests run on the normalised, lowercased form. A path already under the API base
        // comes back in that form, and anything not caught by the CDN test is built against the
        // site base.
        return when {
            startWithCdnUrlApi(relativeUrl) -> replaceCdnToBaseUrl(path)
            !startWithUrlApi(relativeUrl) -> buildUrlAbsolute(path)
            else -> relativeUrl
        }
    }

    override fun getCdnUrlAbsolute(urlRelative: String): String {
        val pathUrl = getCdnUrlRelative(urlRelative)

        // A path that already starts with the CDN base comes back lowercased, and anything else is
        // placed under the CDN base.
        return if (startWithCdnUrlApi(pathUrl)) {
            pathUrl
        } else buildCdnUrlAbsolute(urlRelative)
    }

    private fun buildUrlAbsolute(path: String): String {
        // One pass collapses "///" to "/", then a leading secure or non-secure CDN base is
        // stripped before the site base is applied.
        val newPath = path.replace("///", "/").let {
            when {
                it.startsWith(CoreUrls.URL_CDN.value) -> it.replace(CoreUrls.URL_CDN.value, "")
                it.startsWith(CoreUrls.URL_CDN_NOT_SECURE.value) -> it.replace(CoreUrls.URL_CDN_NOT_SECURE.value, "")
                else -> it
            }
        }

        // The language is detected on the path before lowercasing, so the match is case-sensitive.
        // For example, "madrid/tour" with current language "es" gives "/es" plus "/madrid/tour",
        // joined under BASE_URL.
        val language = getLanguage(newPath)

        val pathRelative = getUrlRelative(newPath)
        return CoreUrls.BASE_URL.toString() + removeStartSlash(language + pathRelative)
    }

    /**
     * This uses the same test as containsLanguage and returns "" when a language segment is found.
     * Otherwise it returns the current language through getUrlRelative, which yields "/es" for
     * "es".
     */
    private fun getLanguage(path: String): String {
        var language = false
        CoreManager.getLanguageUtils().getSupportedLanguages().forEach {
            if (path.startsWith("$it/") || path.contains("/$it/")) language = true
        }

        return if (language) {
            ""
        } else {
            getUrlRelative(CoreManager.getLanguageUtils().getCurrentLanguage())
        }
    }

    override fun getActivityUrlAbsolute(url: String, path: String): String {
        // A path already under the API base is returned normalised, and any other path gets the
        // activities resource segment inserted after the given url.
        val relativeUrl = getUrlRelative(path)

        return if (startWithUrlApi(relativeUrl)) {
            relativeUrl
        } else buildActivityUrlAbsolute(url, path)
    }


    override fun getActivityUrlAbsolute(path: String): String {
        // Same as the two-argument form, with baseUrl as the prefix.
        val relativeUrl = getUrlRelative(path)

        return if (startWithUrlApi(relativeUrl)) {
            relativeUrl
        } else buildActivityUrlAbsolute(path)
    }

    override fun getActivityUrlAbsoluteWithoutLanguageAndCity(
        path: String,
        language: String,
        city: String
    ): String {
        // Same as getActivityUrlAbsolute, except the given language and city segments are removed
        // from the path first.
        val relativeUrl = getUrlRelative(path)

        return if (startWithUrlApi(relativeUrl)) {
            relativeUrl
        } else buildActivityUrlAbsoluteWithoutLanguageAndCity(path, language, city)
    }

    override fun getTransfersUrl(cityPath: String): String {
        // TRANSFERS_URL is filled in order with the current language, the city path and the
        // transfer path, each passed through removeStartSlash.
        return String.format(
            CoreUrls.TRANSFERS_URL.value,
            CoreManager.getLanguageUtils().getCurrentLanguage(),
            removeStartSlash(cityPath),
            removeStartSlash(CoreManager.getStringTextUtils().transferPathRelative)
        )
    }

    private fun buildActivityUrlAbsoluteWithoutLanguageAndCity(path: String, language: String, city: String): String {
        return buildActivityUrlAbsoluteWithoutLanguageAndCity(baseUrl, path, language, city)
    }

    private fun buildActivityUrlAbsolute(url: String, path: String): String {

        val context: Context = CoreManager.contextLambda()

        val partialUrlFromRes = getUrlRelative(context.getString(R.string.url_partial_activities))


        // No slash is added between url and the rest, so a separator appears only if url ends with
        // "/".
        return url + removeStartSlash(partialUrlFromRes + getUrlRelative(path))
    }

    private fun buildActivityUrlAbsoluteWithoutLanguageAndCity(
        url: String,
        path: String,
        language: String,
        city: String
    ): String {

        val context: Context = CoreManager.contextLambda()


        val partialUrlFromRes = getUrlRelative(
            context.getString(R.string.url_partial_activities)
        )


        val urlActivity = getUrlRelative(path)

        // Only segments enclosed by slashes are removed, language first and then city, so
        // "/es/madrid/tour" with "es" and "madrid" becomes "/madrid/tour" and then "/tour". The
        // match is case-sensitive against the lowercased path.
        val urlActivityClean = removeLanguageAndCity(urlActivity, language, city)

        return url + removeStartSlash(partialUrlFromRes + urlActivityClean)
    }

    private fun buildCdnUrlAbsolute(path: String): String {
        // make sure the CDN base ends with "/"
        var baseCdnUrl = CoreUrls.URL_CDN.value
        baseCdnUrl = if (baseCdnUrl.endsWith("/")) baseCdnUrl else "$baseCdnUrl/"

        // The path is lowercased and stripped of its leading slash, so it never adds a second
        // slash after the base.
        return baseCdnUrl + removeStartSlash(getCdnUrlRelative(path))
    }

    private fun buildActivityUrlAbsolute(path: String): String {
        return buildActivityUrlAbsolute(baseUrl, path)
    }

    private fun removeLanguageAndCity(urlRelative: String, laguage: String, city: String): String {
        return urlRelative
            .replace("/$laguage/", "/")
            .replace("/$city/", "/")
    }

    override fun getUrlAbsoluteBaseOrCdn(urlRelative: String): String {
        return when {
            // Absolute site URLs are tested first, then CDN URLs. Relative paths with a language
            // segment go to the site unless containsCdnFileExtensions reports a file, so
            // "es/madrid/tour" goes to the site. Everything else goes to the CDN.
            urlRelative.startsWith(CoreUrls.BASE_URL.value) -> getUrlAbsolute(urlRelative)
            urlRelative.startsWith(CoreUrls.URL_CDN.value) -> getCdnUrlAbsolute(urlRelative)
            containsLanguage(urlRelative) && !containsCdnFileExtensions(urlRelative) -> {
                getUrlAbsolute(urlRelative)
            }

            else -> {
                getCdnUrlAbsolute(urlRelative)
            }
        }
    }

    override fun containsLanguage(url: String): Boolean {
        // The language code must be followed by a slash at the start of the url, or be enclosed by
        // slashes elsewhere, so "x/es" alone does not count.
        return CoreManager.getLanguageUtils().getSupportedLanguages().any {
            url.startsWith("$it/") || url.contains("/$it/")
        }
    }

    override val apiUrl: String get() {
        return CoreUrls.BASE_API_URL.value
    }

    override val urlDownloadActivityVoucherPdf: String get() {
        return CoreUrls.URL_DOWNLOAD_ACTIVITY_VOUCHER_PDF.value
    }

    override val urlDownloadTransferVoucherPdf: String get() {
        return CoreUrls.URL_DOWNLOAD_TRANSFER_VOUCHER_PDF.value
    }

    override val urlDownloadActivityPkPass: String get() {
        return CoreUrls.URL_DOWNLOAD_ACTIVITY_PKPASS.value
    }

    override fun isPrintPdf(url: String): Boolean {
        return url.contains(CoreUrls.URL_RELATIVE_PRINT_PDF_FROM_DRIVE.value)
    }

    override fun isFileUrl(url: String?): Boolean {
        // A null url returns false, as in isPdf below.
        return url?.startsWith("file:///") == true
    }

    override fun isPdf(url: String?): Boolean {
        return url?.contains(".pdf") == true
    }

    override fun addSlashAtStart(chain: String): String {
        // isNullOrEmpty on a non-null String only checks for empty here.
        if (chain.isNullOrEmpty()) return ""
        val firsLetter = chain.substring(0, 1)

        return if (firsLetter != "/") "/$chain" else chain
    }

    override fun removeLastBar(chain: String): String {
        if (chain.isNullOrEmpty()) return ""
        // Only one trailing slash is removed, so "a//" becomes "a/". Unlike removeEndSlash, this
        // does not lowercase.
        val lastPosition = chain.lastIndexOf("/")

        return if (lastPosition == chain.length - 1) {
            chain.substring(0, chain.length - 1)
        } else {
            chain
        }
    }

    override fun getUrlImageBraririoActivity(favouriteActivity: LocalActivityModel): String {
        return getUrlImageBraririoActivity(favouriteActivity.activity)
    }

    override fun getUrlImageBraririoActivity(activity: CoreBraririoActivityModel): String {
        // An activity without an image yields "". Otherwise URL_IMAGE_FORMAT is filled with the
        // country, city and activity slugs in that order.
        if (activity.hasUrlImage().not()) return ""

        val countrySlug = activity.getSlugUrlCountry()
        val citySlug = activity.getSlugUrlCity()
        val activitySlug = activity.urlTranslated
        return String.format(
            CoreUrls.URL_IMAGE_FORMAT.value,
            countrySlug,
            citySlug,
            activitySlug
        )
    }

    fun getUrlImageCity(country: String, city: String): String {
        // The city slug fills both the second and third slots of the image format.
        return String.format(CoreUrls.URL_IMAGE_FORMAT.toString(), country, city, city)
    }

    override val urlTarget: String get() {
        return baseUrl
    }

    override fun isActivityDetailsUrl(url: String): Boolean {
        // True for any url containing the site base but not the activities resource string, so the
        // check relies on the url alone, not on the page.
        return url.contains(CoreUrls.BASE_URL.value) && !url.contains(
            getContext().resources.getString(R.string.activities)
        )
    }

    fun getCountryImageUrl(country: CoreCountryModel?): String? {
        // A null country or an empty urlTranslated gives null. A non-empty imageSlugCountry takes
        // priority over urlTranslated.
        return if (country == null || TextUtils.isEmpty(country.urlTranslated)) {
            null
        } else {
            val urlTranslated =
                if (country.imageSlugCountry.isNullOrEmpty()) country.urlTranslated
                else country.imageSlugCountry
            val sb = StringBuilder()
            // No separator is inserted after the CDN base, and the slug is repeated as folder and
            // file name, as in "spain/spain" plus the size suffix and extension.
            sb.append(CoreUrls.URL_CDN.value)
                .append(urlTranslated).append("/").append(urlTranslated)
                .append(CoreUrls.IMAGE_PREFIX_SIZE)
                .append(CoreUrls.IMAGE_EXTENSION)
            sb.toString()
        }
    }

    override fun isHome(url: String): Boolean {
        // With base "B/" and language "es", this accepts exactly "B/", "B", "B/es" and "B/es/".
        // addEndSlash throws if baseUrl is empty.
        return url == baseUrl ||
                url == removeEndSlash(baseUrl) ||
                url == addEndSlash(baseUrl) + CoreManager.getLanguageUtils()
            .getCurrentLanguage() || url == addEndSlash(baseUrl) +
                addEndSlash(CoreManager.getLanguageUtils().getCurrentLanguage())
    }

    override fun isBookingConfirmationDetails(url: String): Boolean {
        return isBookingConfirmed(url) ||
                isCheckoutConfirmation(url)
    }

    override fun isBookingConfirmed(url: String): Boolean {
        return Pattern.compile(getContext().getString(R.string.url_pattern_booking_confirmed))
            .matcher(url).matches()
    }

    override fun isCheckoutConfirmation(url: String): Boolean {
        return CoreStringsTextsUtils().isCheckoutConfirmation(url)
    }

    override fun isCheckoutError(url: String): Boolean {
        // Reads the pattern through the string() extension instead of getContext(), but keeps the
        // same whole-string match as the other pattern checks.
        return Pattern.compile(R.string.url_pattern_checkout_error.string()).matcher(url).matches()
    }

    override fun getUrlSearchShort(language: String, query: String): String {
        // The language and query are inserted into the format as given, in that order.
        return String.format(CoreUrls.URL_AJAX_SEARCH_SHORT.toString(), language, query)
    }

    override fun getUrlSearchAll(language: String, query: String): String {
        return String.format(CoreUrls.URL_AJAX_SEARCH_ALL.toString(), language, query)
    }

    fun getTransferUrl(city: CoreCityModel, context: Context?): String? {
        // A null context returns null before any URL work is done.
        context ?: return null
        var urlTarget = this.urlTarget
        if (!urlTarget.endsWith("/")) urlTarget += "/"

        // The containment check uses urlTarget without the added slash. A city url that already
        // holds the target only gets the transfers segment, and otherwise city.url follows the
        // language directly, so it needs its own leading slash.
        return if (city.url.contains(this.urlTarget))
            city.url + R.string.url_partial_transfers_with_start_slash.string()
        else urlTarget + getCoreLanguageUtils().currentLanguage + city.url +
                R.string.url_partial_transfers_with_start_slash.string()
    }

    /**
     * Each subclass supplies the calendar URL for an activity.
     */
    abstract fun getCalendarActivityUrl(activity: CoreBraririoActivityModel): String

}
