/*
 * Hosts a web view for the transfers section whose start page is built from two string resources
 * plus the currency the user selected. The web client intercepts navigations: a URL that differs
 * from both the last loaded page and the start page, and contains both the transfers and vehicles
 * paths, is opened on a separate booking screen while this web view reloads its start page.
 */
package com.braririo.modules.transfers.presentation

import android.os.Bundle
import com.braririo.R
import com.braririo.app.commons.navigator
import com.braririo.app.commons.urlUtils
import com.braririo.core.CoreManager
import com.braririo.core.modules.transfers.presentation.CoreTransfersFragment
import com.braririo.kosmo.string

class TransfersFragment : CoreTransfersFragment() {

    companion object {

        /**
         * Packs the url together with an empty title, an empty share URL, a hidden toolbar and a
         * menu id of -1 into the arguments.
         */
        fun newInstance(url: String): TransfersFragment {

            val bundle = Bundle()
            bundle.putString("KEY_CITY_URL", url)
            bundle.putString("KEY_TITLE", "")
            bundle.putBoolean("KEY_HIDE_TOOLBAR", true)
            bundle.putInt("KEY_MENU_ID", -1)
            bundle.putString("KEY_URL_TO_SHARE", "")

            val fragment = TransfersFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    // CoreBaseFragment
    override val initialUrl: String
        get() = CoreManager.urlUtils.addCurrencyPath(
            "${string(R.string.url_inicio)}/${string(R.string.relative_url_transfers)}",
            CoreManager.sharedPreferences.currencyCodeSelectedByUser
        )

    override var moreCallback: () -> Unit = {}
    /**
     * The more action does nothing, while the finish action opens the cart.
     */
    override var finishCallback: () -> Unit = { cartPressed() }

    override fun addOverrideUrl() {
        // Query and trailing slash are stripped from both sides of each comparison, so
        // ".../transfers/?a=1" and ".../transfers" count as the same page and are not intercepted.
        webView.webClient.setOnShouldOverrideUrlLoading { _, url ->

            if (urlUtils.removeEndSlash(
                    urlUtils.removeQuery(url)
                ) !=
                urlUtils.removeEndSlash(
                    urlUtils.removeQuery(lastUrlLoaded)
                )

                && urlUtils.removeEndSlash(
                    urlUtils.removeQuery(initialUrl)
                ) !=
                urlUtils.removeEndSlash(
                    urlUtils.removeQuery(url)
                )
            ) {
                // Only a URL containing both relative paths is handed off; any other new URL falls
                // through to false and loads here.
                if (url.contains(string(R.string.relative_url_transfers)) &&
                    url.contains(string(R.string.relative_url_vehicles))
                ) {
                    navigator.navigateBookTransferWeb(
                        this,
                        string(R.string.transfers),
                        url
                    )

                    // Reset web
                    webView.loadUrl(initialUrl)
                    // True marks the navigation as handled, so the booking URL never loads in this
                    // web view.
                    return@setOnShouldOverrideUrlLoading true
                }
            }

            // False is returned on every path except after the hand-off to the booking screen.
            false
        }
    }

    // Navigation
    private fun cartPressed() {
        // When the fragment has no activity, the cart is not opened.
        activity?.let { navigator.navigateToCart(it) }
    }
}
