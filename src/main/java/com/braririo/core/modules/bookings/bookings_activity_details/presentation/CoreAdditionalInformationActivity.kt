/*
 * Shows additional information text from an Intent extra as HTML in a web view, under a toolbar
 * whose icon goes back. setup turns on loading first, then sets the toolbar, reads the extra and
 * loads it. The web client's page started and page finished events then switch the loading
 * indicator on and off. A network error clears isSuccessInternet and shows an error, and the next
 * success signal reloads the page once. Link taps go through clickUrl to the app's default web
 * screen.
 */
package com.braririo.core.modules.bookings.bookings_activity_details.presentation

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.braririo.core.R
import com.braririo.core.app.presentation.coreNavigator
import com.braririo.core.app.commons.coreUrlUtils
import com.braririo.core.app.presentation.activities.DefaultActivity
import com.braririo.core.app.presentation.html.CoreHtmlBuilder
import com.braririo.core.app.presentation.web_views.link_web_view.LinkWebViewClient
import com.braririo.core.modules.braririo_activity_details.presentation.web_view.BraririoActivityDetailsHtmlWebView
import com.braririo.kosmo.of

class CoreAdditionalInformationActivity : DefaultActivity() {

    override val activityLayout = R.layout.activity_additional_information

    private val iconToolbar: ImageView by lazy { of<ImageView>(R.id.iconToolbar, this) }
    private val tvToolbarTitle: TextView by lazy { of<TextView>(R.id.tvToolbarTitle, this) }
    private val webViewAdditionalInformation: BraririoActivityDetailsHtmlWebView by lazy {
        of<BraririoActivityDetailsHtmlWebView>(R.id.webViewAdditionalInformation, this)
    }

    private lateinit var additionalInformation: String

    /**
     * True until a network error and tracks whether a reload is owed, so success signals trigger a
     * reload only after a failure, not every time.
     */
    private var isSuccessInternet = true

    override fun setup() {
        // Loading is shown before the content is requested, so it stays visible until the first
        // page finished event clears it.
        setLoading(true)
        initToolbar()
        obtainArgs()
        initWebView()
    }

    private fun initToolbar() {
        tvToolbarTitle.setText(R.string.additional_information)
        iconToolbar.setOnClickListener { view ->
            if (view is ImageView) {
                onBackPressed()
            }
        }
    }

    private fun obtainArgs() {
        // A missing extra does not throw here, unlike the cancellation screen, and the page is
        // built from an empty string instead.
        additionalInformation = getExtraString(KEY_ADDITIONAL_INFORMATION) ?: ""
    }

    private fun initWebView() {
        webViewAdditionalInformation.loadDataWithBaseURL(
            coreUrlUtils.getUrlCdn(),
            CoreHtmlBuilder().build(additionalInformation),
            "text/html",
            "UTF-8",
            null
        )
        webViewAdditionalInformation.setLinkWebViewCallback { url ->
            clickUrl(url)
        }
        webViewAdditionalInformation.isScrollbarFadingEnabled = true
        (webViewAdditionalInformation.webClient as LinkWebViewClient).setOnUrlPageStarted {
            setLoading(true)
        }
        (webViewAdditionalInformation.webClient as LinkWebViewClient).setOnUrlPageFinished {
            setLoading(false)
        }
        (webViewAdditionalInformation.webClient as LinkWebViewClient).setOnErrorInternet {
            isSuccessInternet = false
            showNetworkError()
        }
        // Reload once the connection is back after a failed load
        (webViewAdditionalInformation.webClient as LinkWebViewClient).setOnSuccessInternet {
            // For example, after an error sets the flag to false, the first success signal sets it
            // back to true and reloads, and later signals find it true and do nothing.
            if (!isSuccessInternet) {
                isSuccessInternet = true
                webViewAdditionalInformation.reload()
            }
        }
    }

    // Relative links are resolved against the CDN base url
    private fun clickUrl(url: String) {
        val urlAbsolute = if (!url.contains(coreUrlUtils.getUrlCdn())) coreUrlUtils.getUrlCdn() + url else url
        coreNavigator.navigateToDefaultWeb(this.baseContext, urlAbsolute)
    }

    companion object {

        private const val KEY_ADDITIONAL_INFORMATION = "KEY_ADDITIONAL_INFORMATION"

        fun getCallingIntent(context: Context, additionalInformation: String): Intent {
            val intent = Intent(context, CoreAdditionalInformationActivity::class.java)
            intent.putExtra(KEY_ADDITIONAL_INFORMATION, additionalInformation)
            return intent
        }

    }
}
