/*
 * Hosts the checkout web page in a web view and links it to the native app. The start URL comes
 * from the KEY_URL extra, or is built from the current cart's id and pin. A JavaScript bridge
 * named "mobileApp" reports cart changes, which update CartManager and show or hide the web view.
 * Booking-confirmation URLs are caught and sent to native booking screens, after which this
 * activity finishes. Results from those screens are passed back to whoever started this activity.
 */
package com.braririo.core.modules.purchase_process.presentation

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.braririo.core.CoreManager
import com.braririo.core.R
import com.braririo.core.app.commons.cart.CartManager
import com.braririo.core.app.commons.extensions.toRandomPin
import com.braririo.core.app.data.models.CartModel
import com.braririo.core.app.presentation.activities.AbsWebViewActivity
import com.braririo.core.app.presentation.bridges.MobileAppBridge
import com.braririo.core.app.presentation.web_views.abs.AbsWebChromeClient
import com.braririo.core.app.presentation.web_views.abs.AbsWebView
import com.braririo.core.app.presentation.web_views.abs.AbsWebViewClient
import com.braririo.core.app.presentation.web_views.default_web_view.CoreDefaultWebView
import com.braririo.kosmo.lowerCase
import com.braririo.kosmo.of
import com.google.android.material.button.MaterialButton
import java.net.URL

class PurchaseProcessWebViewActivity : AbsWebViewActivity() {

    companion object {

        /**
         * With the default empty url, getInitialUrl builds the start URL from the cart instead.
         */
        fun getCallingIntent(context: Context, url: String = ""): Intent {
            val callingIntent = Intent(context, PurchaseProcessWebViewActivity::class.java)
            callingIntent.putExtra(KEY_URL, url)
            return callingIntent
        }

        const val KEY_URL = "KEY_URL"

        /**
         * Passed as the request code when opening completed-booking details. onActivityResult
         * forwards any result without checking it.
         */
        const val REQUEST_CODE_FROM_CART: Int = 7030

    }

    private lateinit var bridge: MobileAppBridge
    private val btnStartCart: MaterialButton by lazy { of<MaterialButton>(R.id.btnStartCart, this) }

    val toolbar: Toolbar by lazy {
        of<Toolbar>(R.id.toolbar, this)
    }

    /**
     * The bridge is lateinit, so initBridge must run before setJavascriptInterface reads it, or
     * the read throws. Both run before super.setup().
     */
    override fun setup() {
        initBridge()
        setJavascriptInterface()
        btnStartCart.visibility = View.GONE
        super.setup()
    }

    override fun getTitleToolbar(): String {
        return getString(R.string.payment)
    }

    override fun initToolbar() {
        super.initToolbar()
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBraririo))
    }

    override fun getContainerView(): Int = R.layout.container_purchase_process_web_view

    @Suppress("UNCHECKED_CAST")
    override fun getWebView(): AbsWebView<AbsWebViewClient, AbsWebChromeClient> =
            findViewById<CoreDefaultWebView>(R.id.defaultWebView) as AbsWebView<AbsWebViewClient, AbsWebChromeClient>

    override fun getInitialUrl(): String {

        // A non-empty extra takes precedence. Only a missing or empty one falls back to the cart
        // id and pin.
        return if (getExtraString(KEY_URL).isNullOrEmpty().not()) {
            getExtraString(KEY_URL)!!
        } else {

            val urlUtils = CoreManager.urlUtils

            urlUtils.buildNewInitialUrlPurchaseProcess(
                    CartManager.getCart().cartId,
                    CartManager.getCart().cartPin
            )

        }

    }

    private fun initBridge() {
        bridge = MobileAppBridge(
                this,
                findViewById<CoreDefaultWebView>(R.id.defaultWebView),
                { cartResponse: CartModel -> onCartChanged(cartResponse) }
        )
    }

    /**
     * The bridge may call this off the main thread, so view changes go through runOnUiThread. A
     * null cart or one with zero items is removed, and the web view is hidden.
     */
    private fun onCartChanged(cart: CartModel?) {

        if (cart != null && cart.totalItems > 0) {

            CartManager.setCart(cart)
            runOnUiThread { findViewById<CoreDefaultWebView>(R.id.defaultWebView).visibility = View.VISIBLE }

        } else {

            CartManager.removeCart()
            runOnUiThread { findViewById<CoreDefaultWebView>(R.id.defaultWebView).visibility = View.GONE }

        }

    }

    private fun setJavascriptInterface() {
        val webView = findViewById<CoreDefaultWebView>(R.id.defaultWebView)
        webView.addJavascriptInterface(bridge, "mobileApp")
    }

    override fun onShouldOverrideUrl(url: String): Boolean {

        val urlUtils = CoreManager.urlUtils

        // Confirmation URLs always return false after navigating. Any other URL is left to the
        // base class.
        return if (urlUtils.isBookingConfirmationDetails(url)) {

            // URLs with '&' are read as query parameters, and all others as path ids.
            if(url.contains("&")){
                openDetailsBookingCompleted(url)
            }else{
                openBooking(url)
            }

            false
        } else {
            super.onShouldOverrideUrl(url)
        }

    }

    private fun openDetailsBookingCompleted(url: String) {
        // Example: query "cart=abc&p=123" gives cart "abc" and p "123". Matching is by substring,
        // and a parameter that is absent stays an empty string.
        val urlQuery = URL(url).query

        var cart = ""
        var p = ""

        for (s in urlQuery.split("&")) {

            if (s.contains("cart=")) {
                cart = s.replace("cart=", "")
            } else if (s.contains("p=")) {
                p = s.replace("p=", "")
            }

        }

        CoreManager.navigator.navigateDetailsBookingCompleted(this, cart, p,
            REQUEST_CODE_FROM_CART
        )

        // Finishing closes the web checkout so the native screen replaces it.
        finish()
    }

    private fun openBooking(url: String) {
        // Example: ".../activities/55/901" gives bookingId 55 and voucherId 901. Both segments
        // must parse as Long; otherwise nothing opens and the activity finishes.
        val ids = url.substringBefore('?').substringBefore('#').trimEnd('/').split("/")

        val bookingId = ids.getOrNull(ids.size - 2)?.toLongOrNull()
        val voucherId = ids.last().toLongOrNull()

        if (bookingId == null || voucherId == null) {
            finish()
            return
        }

        // The localized section names are lower-cased and looked for in the URL. If neither
        // matches, nothing opens, but the activity still finishes.
        val activities = getString(R.string.activities).lowerCase()
        val transfers = getString(R.string.transfers).lowerCase()

        if (url.contains(activities)) {

            CoreManager.navigator.navigateActivityBookingDetails(this, bookingId, voucherId)

        } else if (url.contains(transfers)) {

            // The transfer screen gets a pin derived from bookingId by toRandomPin.
            CoreManager.navigator.navigateTransferBookingDetails(this, bookingId, voucherId,
                bookingId.toRandomPin()
            )

        }

        finish()
    }

    override fun onCheckoutError() {
        showUnknownError()
    }

    /**
     * On a confirmation page, back closes the activity instead of going through the base class.
     */
    override fun onBackPressed() {

        val urlUtils = CoreManager.urlUtils

        if (urlUtils.isBookingConfirmationDetails(lastUrlLoaded)) {
            finish()
        } else {
            super.onBackPressed()
        }

    }

    /**
     * The title is picked from lastUrlLoaded, not from the url argument.
     */
    override fun onPageStarted(url: String) {

        val urlUtils = CoreManager.urlUtils

        if (urlUtils.isHome(lastUrlLoaded)) {
            setTitleToolbar("")
        } else if (urlUtils.isBookingConfirmationDetails(lastUrlLoaded)) {
            setTitleToolbar(R.string.booking_details)
        } else {
            setTitleToolbar(R.string.payment)
        }

    }

    /**
     * Whatever the request code, the child's result code is copied to this activity's result and
     * it finishes, so the caller sees the outcome directly.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        setResult(resultCode)
        finish()
    }

}
