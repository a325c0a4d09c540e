/*
 * Shows a cart opened from a deep link in a web view. setup takes the deep_link_uri extra, loads
 * it and checks each navigation. A URL containing the empty-checkout path closes the screen, a URL
 * containing the purchased path shows a success dialog that closes the screen on dismiss, and any
 * other URL is loaded in the same view. The close icon finishes the activity, and the deep link is
 * sent to analytics.
 */
package com.braririo.core.modules.cart.presentation.activity

import android.webkit.WebView
import android.widget.ImageView
import com.braririo.core.CoreManager
import com.braririo.core.R
import com.braririo.core.app.commons.analytics.Params
import com.braririo.core.app.presentation.activities.DefaultActivity
import com.braririo.core.app.presentation.dialogs.CoreSuccessDialog
import com.braririo.core.app.presentation.web_views.default_web_view.CoreDefaultWebView
import com.braririo.core.app.presentation.web_views.default_web_view.DefaultWebViewClient
import com.braririo.kosmo.of

class CoreDeepLinkCartActivity : DefaultActivity() {

    private val cartWebView: CoreDefaultWebView by lazy {
        R.id.cartWebView.of<CoreDefaultWebView>(this)
    }
    private val imgClose: ImageView by lazy { R.id.imgClose.of<ImageView>(this) }

    override val activityLayout = R.layout.fragment_new_cart

    override fun setup() {
        // Can be null. The analytics call below then sends an empty string instead.
        val url = getExtraString("deep_link_uri")

        (cartWebView.webClient as DefaultWebViewClient).setOnShouldOverrideUrlLoading { view: WebView, url: String ->

            when {
                // The checks run in order, so a URL matching both patterns closes the screen
                // without showing the success dialog.
                url.contains(getString(R.string.url_relative_checkout_empty)) -> {
                    finish()
                    false
                }
                url.contains(getString(R.string.url_pattern_cart_purchased_relative)) -> {
                    showSuccessDialog()
                    false
                }
                else -> {
                    // The URL is loaded into the same view, and true marks it as handled here.
                    view.loadUrl(url)
                    true
                }
            }
        }

        cartWebView.loadUrl(url)

        imgClose.setOnClickListener {
            if (it is ImageView) {
                finish()
            }
        }

        CoreManager.analytics.send(
            Params.CustomType.DEEP_LINK,
            url ?: ""
        )
    }

    private fun showSuccessDialog() {
        // Any exception from building or showing the dialog is recorded through crashlytics rather
        // than thrown. In that case the activity stays open.
        try {
            CoreSuccessDialog(this).apply {
                setDismissListener { finish() }
                setBody(getString(R.string.confirm_booking_in_your_email))
            }.show()
        } catch (e: Exception) {
            CoreManager.crashlytics.recordException(e)
        }
    }
}
