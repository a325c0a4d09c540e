/*
 * Shows cancellation text, passed in as an Intent extra, as HTML in a web view under a toolbar
 * whose icon goes back. getCallingIntent puts the text under a private key, and setup then sets
 * the toolbar, reads the extra and loads it. Taps on links inside the page go through clickUrl to
 * the app's default web screen.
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
import com.braririo.core.modules.braririo_activity_details.presentation.web_view.BraririoActivityDetailsHtmlWebView
import com.braririo.kosmo.of
import org.jetbrains.anko.sdk27.coroutines.onClick

class CancellationInformationActivity:DefaultActivity() {

    override val activityLayout: Int = R.layout.activity_cancellation_information

    private val iconToolbar: ImageView by lazy { of<ImageView>(R.id.iconToolbar, this) }
    private val tvToolbarTitle: TextView by lazy { of<TextView>(R.id.tvToolbarTitle, this) }
    private val webViewCancellationInformation: BraririoActivityDetailsHtmlWebView by lazy {
        of<BraririoActivityDetailsHtmlWebView>(R.id.webViewCancellationInformation, this)
    }

    /**
     * Set only in obtainArgs, and reading it earlier throws, so obtainArgs must run before
     * initWebView.
     */
    private lateinit var cancellationInformation: String

    override fun setup() {
        initToolbar()
        obtainArgs()
        initWebView()
    }

    private fun initToolbar() {
        tvToolbarTitle.setText(R.string.cancellations)
        iconToolbar.onClick {
            onBackPressed()
        }
    }

    private fun obtainArgs() {
        // The extra is required: if it is absent, !! throws NullPointerException, so start this
        // screen through getCallingIntent.
        cancellationInformation = getExtraString(KEY_CANCELLATION_INFORMATION)!!
    }

    private fun initWebView() {
        // The CDN address is the base URL, so relative links and resources in the built HTML
        // resolve against it.
        webViewCancellationInformation.loadDataWithBaseURL(
            coreUrlUtils.getUrlCdn(),
            CoreHtmlBuilder().build(cancellationInformation),
            "text/html",
            "UTF-8",
            null
        )
        webViewCancellationInformation.setLinkWebViewCallback { url ->
            clickUrl(url)
        }
        webViewCancellationInformation.isScrollbarFadingEnabled = true
    }

    // Relative links are resolved against the CDN base url
    private fun clickUrl(url: String) {
        // For example, a link that does not contain the CDN address gets that address put in front
        // of it, while a link that already contains it is passed on unchanged.
        val urlAbsolute = if (!url.contains(coreUrlUtils.getUrlCdn())) coreUrlUtils.getUrlCdn() + url else url
        coreNavigator.navigateToDefaultWeb(this.baseContext, urlAbsolute)
    }

    companion object {

        private const val KEY_CANCELLATION_INFORMATION = "KEY_CANCELLATION_INFORMATION"

        fun getCallingIntent(context: Context, cancellationInformation: String): Intent {
            val intent = Intent(context, CancellationInformationActivity::class.java)
            intent.putExtra(KEY_CANCELLATION_INFORMATION, cancellationInformation)
            return intent
        }

    }
}
