package com.braririo.core.modules.transfers.presentation

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import com.braririo.core.R
import com.braririo.core.app.commons.coreUrlUtils
import com.braririo.core.app.presentation.dialogs.AddToCartSuccessDialogFragment
import com.braririo.core.app.presentation.fragments.CoreAbsWebViewFragment
import com.braririo.core.app.presentation.web_views.abs.AbsWebChromeClient
import com.braririo.core.app.presentation.web_views.abs.AbsWebView
import com.braririo.core.app.presentation.web_views.abs.AbsWebViewClient

/**
 * The transfers tab: the city's transfers web page. When the page, or the transfer booking page it
 * opens, puts a transfer in the cart the user chooses between booking more ([moreCallback]) and
 * finishing ([finishCallback]); a currency change reloads the page in the new currency.
 */
abstract class CoreTransfersFragment : CoreAbsWebViewFragment(), RefreshCurrency {

    abstract var moreCallback: () -> Unit
    abstract var finishCallback: () -> Unit

    override val containerView: Int = R.layout.container_transfers_web_view

    @Suppress("UNCHECKED_CAST")
    override val webView: AbsWebView<AbsWebViewClient, AbsWebChromeClient>
        get() = requireView().findViewById<View>(R.id.defaultWebView) as AbsWebView<AbsWebViewClient, AbsWebChromeClient>

    /** Where subclasses set which links the app takes over; the base keeps its own otherwise. */
    open fun addOverrideUrl() = Unit

    override fun setupLayout(view: View, layoutInflater: LayoutInflater, permissionsReady: Boolean) {
        super.setupLayout(view, layoutInflater, permissionsReady)
        addOverrideUrl()
    }

    override fun onPageFinished(url: String) {
        if (coreUrlUtils.isInCart(url)) {
            AddToCartSuccessDialogFragment(requireContext(), moreCallback, finishCallback).show()
        }
    }

    /** The transfer booking page this tab opens answers RESULT_OK once it has put the transfer in the cart. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) AddToCartSuccessDialogFragment(requireContext(), moreCallback, finishCallback).show()
    }

    /** A failed checkout goes back to the transfers start page. */
    override fun onCheckoutError() {
        loadInitialUrl()
    }

    override fun refreshCurrency() {
        if (view != null) loadInitialUrl()
    }
}
