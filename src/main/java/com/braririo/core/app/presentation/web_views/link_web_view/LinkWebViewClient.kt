/*
 * Decides what happens when a link inside a WebView is followed. The init block registers a
 * handler with the base client that tests each URL against CoreManager.urlUtils predicates in a
 * fixed order and sends it to a navigator screen or back to the constructor callback. Only the
 * first matching branch runs, so a PDF on the CDN opens as a PDF. CDN links without a file
 * extension get a second round of checks in manageUrlWithoutCdn after being rewritten to the base
 * URL. Activity links gain a language segment before navigation.
 */
package com.braririo.core.app.presentation.web_views.link_web_view

import android.content.Context
import android.webkit.WebView

import com.braririo.core.CoreManager
import com.braririo.core.R
import com.braririo.core.app.commons.url.CoreUrls
import com.braririo.core.app.presentation.web_views.abs.AbsWebViewClient

class LinkWebViewClient(private val callback: (String) -> String) : AbsWebViewClient() {
    /**
     * When set, every URL goes straight to the callback and none of the checks below run; the
     * handler reads it on each load, so it can be changed after construction.
     */
    var withUrlManager = false

    init {
        setOnShouldOverrideUrlLoading { wv, url ->
            when {
                withUrlManager -> callback(url)

                CoreManager.urlUtils.isPdf(url) -> {
                    openPdf(url, wv)
                }

                CoreManager.urlUtils.isCdnUrl(url) -> {
                    manageCdnUrl(url, wv)
                }

                CoreManager.urlUtils.startsWithContactUrl(url) -> {
                    CoreManager.navigator.navigateToDefaultWebCart(
                        context = wv.context,
                        title = wv.context.getString(R.string.my_profile_item_contact),
                        url = url
                    )
                }

                CoreManager.urlUtils.startsWithFaqUrl(url) -> {
                    CoreManager.navigator.navigateToDefaultWebCart(
                        context = wv.context,
                        title = wv.context.getString(R.string.my_profile_item_faq),
                        url = url
                    )
                }

                CoreManager.urlUtils.containsReviewsPartialUrl(url) -> {
                    callback(url)
                }

                CoreManager.urlUtils.isActivityDetailsUrl(url) -> {
                    navigateToActivityDetails(wv.context, url)
                }

                CoreManager.urlUtils.isExternalUrl(url) -> {
                    CoreManager.navigator.navigateToExternalWeb(wv.context, url)
                }

                CoreManager.urlUtils.isFileUrl(url) -> {
                    val mUrl = CoreManager.urlUtils.getCompletedUrlFromRelative(url)
                    CoreManager.navigator.navigateToGuidePageFromSearch(
                        context = wv.context,
                        slug = mUrl,
                        fromWhatToSee = false,
                        swipeEnabled = true
                    )
                }

                else -> {
                    callback(url)
                }
            }
            // Every branch ends here, so the handler yields true for each URL whatever route was
            // taken.
            true
        }
    }

    private fun openPdf(url: String, wv: WebView) {
        // buildPdf puts the viewer prefix in front of the raw URL; no encoding happens here.
        CoreManager.navigator.navigateToDefaultWeb(context = wv.context, url = url.buildPdf())
    }

    private fun manageCdnUrl(url: String, wv: WebView) {
        // CDN links with a file extension open as they are; other CDN links go through the
        // site-page checks in manageUrlWithoutCdn.
        if (!CoreManager.urlUtils.containsCdnFileExtensions(url)) {
            manageUrlWithoutCdn(wv.context, url)
        } else {
            CoreManager.navigator.navigateToDefaultWeb(wv.context, url)
        }
    }

    private fun manageUrlWithoutCdn(context: Context, url: String) {
        // Triple slashes are collapsed before the CDN host is swapped for the base URL, and the
        // contact, FAQ and reviews checks then run on that rewritten form.
        val replacedUrl = CoreManager.urlUtils.replaceCdnToBaseUrl(url.replace("///", "/"))
        when {
            CoreManager.urlUtils.startsWithContactUrl(replacedUrl) -> {
                CoreManager.navigator.navigateToDefaultWebCart(
                    context = context,
                    title = context.getString(R.string.my_profile_item_contact),
                    url = replacedUrl
                )
            }
            CoreManager.urlUtils.startsWithFaqUrl(replacedUrl) -> {
                CoreManager.navigator.navigateToDefaultWebCart(
                    context = context,
                    title = context.getString(R.string.my_profile_item_faq),
                    url = replacedUrl
                )
            }
            CoreManager.urlUtils.containsReviewsPartialUrl(replacedUrl) -> {
                callback(replacedUrl)
            }

            CoreManager.urlUtils.containsCdnFileExtensions(replacedUrl)
                    || CoreManager.urlUtils.containsLanguageCityActivity(replacedUrl) -> {
                // This test, the slug and the language rewrite all use the original url, not
                // replacedUrl; when the localized activities word is absent, the CDN prefix and
                // the trailing slash are stripped and the rest becomes the slug.
                if (!url.contains(
                        context.resources.getString(R.string.activities)
                    )
                ) {
                    CoreManager.navigator.navigateToBraririoActivityDetailsFromSearch(
                        context,
                        CoreManager.urlUtils.removeEndSlash(url.replace(CoreUrls.URL_CDN.toString(), ""))
                    )
                } else {
                    val activityUrl = CoreManager.urlUtils.replaceCdnToBaseUrlWithLanguage(
                        url,
                        CoreManager.languageUtils.getCurrentLanguage()
                    )

                    CoreManager.navigator.navigateToDefaultWeb(context = context, url = activityUrl)
                }
            }

            else -> callback(replacedUrl)
        }
    }

    private fun navigateToActivityDetails(context: Context, url: String) {
        // The trailing slash is removed before the language test and stays off the final slug.
        val mUrl = CoreManager.urlUtils.removeEndSlash(url)

        // Insert the current language segment after the base URL when it is missing
        val activityUrl: String =
            if (!mUrl.contains("/${CoreManager.languageUtils.getCurrentLanguage()}/")) {
                // With language en, BASE_URL B and url B + activity/x/, mUrl is B + activity/x,
                // which lacks /en/, so it becomes B + en/activity/x; a URL that does not contain B
                // is left unchanged by replace.
                val oldUrl = CoreUrls.BASE_URL.toString()
                val newUrl = oldUrl + CoreManager.languageUtils.getCurrentLanguage() + "/"
                mUrl.replace(oldUrl, newUrl)
            } else mUrl


        CoreManager.navigator.navigateToBraririoActivityDetailsFromSearch(
            context = context,
            slug = activityUrl
        )
    }

    private fun String.buildPdf() = CoreUrls.DRIVE_VIEWER_PDF.value + this
}
