/*
 * Adds language, cookie and client identification headers to each outgoing OkHttp request, plus a
 * Cache-Control header that depends on whether the network is reachable. The companion turns the
 * current locale into a BCP 47 style tag, which intercept sends as Accept-Language. Everything is
 * set on one request builder, and only the final build is passed to the chain.
 */
package com.braririo.core.app.data.api

import android.os.Build
import com.braririo.core.CoreManager
import com.braririo.core.app.commons.coreLanguageUtils
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response

open class CoreAcceptLanguageHeaderInterceptor(private val isDebug: Boolean, private val userAgent: String) : Interceptor {

    companion object {

        /**
         * Both values are seconds under HTTP Cache-Control: 300 is five minutes, and 60 * 60 * 24
         * * 7 = 604800 is seven days.
         */
        private const val MAX_AGE = 300
        private const val MAX_STALE = 60 * 60 * 24 * 7

        private fun localeToBcp47Language(loc: Locale): String {
            // The language comes from coreLanguageUtils, not from loc. The locale supplies only
            // the region and variant.
            var language = coreLanguageUtils.getCurrentLanguage()
            var region = loc.country
            var variant = loc.variant

            // Legacy Norwegian Nynorsk locale (no_NO_NY) becomes "nn"
            if (language == "no" && region == "NO" && variant == "NY") {
                language = "nn"
                region = "NO"
                variant = ""
            }
            // Anything other than 2 to 8 letters falls back to "und". For example, "es" is kept,
            // while "" or "e1" becomes "und".
            if (language.isEmpty() || !language.matches("\\p{Alpha}{2,8}".toRegex())) {
                language = "und"
            } else if (language == "iw") {
                language = "he"
            } else if (language == "in") {
                language = "id"
            } else if (language == "ji") {
                language = "yi"
            }
            // Only two letters or three digits are kept as a region, so "ES" and "419" stay and
            // "ESP" is dropped.
            if (!region.matches("\\p{Alpha}{2}|\\p{Digit}{3}".toRegex())) {
                region = ""
            }
            if (!variant.matches("\\p{Alnum}{5,8}|\\p{Digit}\\p{Alnum}{3}".toRegex())) {
                variant = ""
            }
            // Empty parts are left out with their hyphen. For example, language "es", region "ES"
            // and no variant gives "es-ES".
            val bcp47Tag = StringBuilder(language)
            if (region.isNotEmpty()) {
                bcp47Tag.append('-').append(region)
            }
            if (variant.isNotEmpty()) {
                bcp47Tag.append('-').append(variant)
            }
            return bcp47Tag.toString()
        }

    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()

        // Request customization: add request headers
        val requestBuilder = original.newBuilder()
                .header("Accept-Language", localeToBcp47Language(coreLanguageUtils.getCurrentLocale()))
                .header("cookie", "civ_lang=${coreLanguageUtils.getCurrentLanguage()}")
                .header("user_agent", buildUserAgent())

        // Online: responses may be cached for max-age.
        // Offline: serve cached responses only, accepting stale ones up to max-stale.
        if (CoreManager.networkUtils.isInternetAvailable()) {
            requestBuilder.header(
                    "Cache-Control",
                    "public, max-age=$MAX_AGE"
            ).build()
        } else {
            requestBuilder.header(
                    "Cache-Control",
                    "public, only-if-cached, max-stale=$MAX_STALE"
            ).build()
        }

        return chain.proceed(requestBuilder.build())
    }

    /**
     * For example, userAgent "app", isDebug true and SDK 33 give "app.debug/sdk-33".
     */
    private fun buildUserAgent() = StringBuilder().apply {
        append(if (isDebug) "$userAgent.debug" else userAgent)
        append("/sdk-")
        append(Build.VERSION.SDK_INT)
    }.toString()
}
