/*
 * Web screen for booking a transfer. It gives the page a JavaScript bridge named mobileApp. Each
 * cart the page reports is saved in CartManager. Once the item count differs from the count at
 * creation, the screen returns RESULT_OK and closes.
 */
package com.braririo.core.modules.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.braririo.core.app.commons.cart.CartManager
import com.braririo.core.app.data.models.CartModel
import com.braririo.core.app.presentation.web_views.WebActivity
import com.braririo.core.app.presentation.bridges.MobileAppBridge

open class BookTransferWebViewActivity : WebActivity() {

    /**
     * Read as the instance is built. newCart has no backing field, so its getter already works
     * here.
     */
    private var total: Int = newCart.totalItems

    companion object {
        fun getCallingIntent(context: Context, url: String, titleToolbar: String = ""): Intent {
            val intent = Intent(context, BookTransferWebViewActivity::class.java)
            intent.putExtra("KEY_URL", url)
            intent.putExtra("KEY_TITLE_TOOLBAR", titleToolbar)
            return intent
        }
    }

    override fun initWebView() {
        // After the base's own bridge, which would replace this one under the same name.
        super.initWebView()
        setJavascriptInterface()
        shouldReload()
    }

    private val newCart: CartModel
        get() = CartManager.getCart()

    private fun setNewCart(data: CartModel?) {
        data?.let { CartManager.setCart(it) }
    }

    private fun setJavascriptInterface() {
        defaultWebView.addJavascriptInterface(
            MobileAppBridge(this, defaultWebView, { cart: CartModel -> onCartChanged(cart) }),
            "mobileApp"
        )
    }

    private fun shouldReload() {
        // Returning false leaves every URL to the web view itself; the URL is only printed.
        defaultWebView.webClient.setOnShouldOverrideUrlLoading { _, url ->
            print(url)
            false
        }
    }

    private fun onCartChanged(cart: CartModel?) {
        if (cart != null) {
            CartManager.setCart(cart)
            newCart.totalItems = cart.totalItems
            // Example: opened with 2 items, the page reports 3, so the screen finishes. Reporting
            // 2 keeps it open.
            if (total != cart.totalItems) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }
}
