/*
 * Exposes methods to JavaScript in a WebView that receive cart and activity-details JSON from the
 * page, parse it with CoreManager.gson and pass the result to CartManager and the constructor
 * callbacks. Cart updates and their callbacks are posted to the main thread through
 * CoreManager.executors, while setWebViewStatusJSON calls its callback directly on the thread the
 * JavaScript call arrives on. print needs both activity and webView and hands the page to the
 * system print service.
 */
package com.braririo.core.app.presentation.bridges

import android.app.Activity
import android.content.Context
import android.os.Build
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintManager
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.braririo.core.CoreManager
import com.braririo.core.R
import com.braririo.core.app.commons.cart.CartManager
import com.braririo.core.app.data.models.CartModel
import com.braririo.core.app.data.models.CartResponseModel
import com.braririo.core.app.presentation.widget.CustomSnackBar

/**
 * bridge para comunicar con el cart de la web
 */
class MobileAppBridge(
    private val activity: Activity?,
    private val webView: WebView?,
    internal val onCartChanged : ((cart: CartModel) -> Unit) = {},
    private val onActivityDetailsBridgeData : ((bridgeData: BridgeDataModel) -> Unit) = {}
) {

    companion object {
        const val BRIDGE_NAME = "mobileApp"
    }

    /**
     * añadir un elemento al cart
     */
    @JavascriptInterface
    fun setCartStr(cartStr: String) {

        val coreCartModel = CoreManager.gson.fromJson(cartStr, CartResponseModel::class.java)

        // A null parse result or any reported error leaves the cart untouched; a response without
        // a cart is also ignored.
        if (coreCartModel != null && coreCartModel.errors.isEmpty()) {

            coreCartModel.cart?.apply {

                // The pin comes from the response wrapper, so it is copied onto the cart before
                // the cart is stored.
                cartPin = coreCartModel.cartPin

                CoreManager.executors.mainThread().execute{
                    CartManager.setCart(this)
                    onCartChanged.invoke(this)
                }
            }
        }

    }

    /**
     * obtener los datos del bridge de las activity details
     */
    @JavascriptInterface
    fun setWebViewStatusJSON(bridgeJson: String) {
        val bridgeData = CoreManager.gson.fromJson(bridgeJson, BridgeDataModel::class.java)
        onActivityDetailsBridgeData.invoke(bridgeData)
    }

    /**
     * eliminar un cart
     */
    @JavascriptInterface
    fun delete(deleteCartStr: String) {

        val coreCartModel = CoreManager.gson.fromJson(deleteCartStr, CartResponseModel::class.java)

        if (coreCartModel != null && coreCartModel.errors.isEmpty()) {

            val cartManager = CartManager.getCart()

            // At zero the count is left as is and no callback fires, so it never goes negative
            // here.
            if (cartManager.totalItems == 0) {
                return
            }

            // Only the item count on the cart held by CartManager is decremented; the payload is
            // used just for the error check.
            cartManager.totalItems--

            CoreManager.executors.mainThread().execute{
                onCartChanged.invoke(CartManager.getCart())
            }
        }
    }


    @JavascriptInterface
    fun print() {

        if (activity == null || webView == null) {
            return
        }

        activity.runOnUiThread(object : Runnable {
            override fun run() {
                // Get a PrintManager instance
                val printManager = activity.getSystemService(Context.PRINT_SERVICE) as PrintManager?
                if (printManager != null) {

                    // From Lollipop on, the adapter takes the page title as the document name.
                    val printAdapter: PrintDocumentAdapter = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        webView.createPrintDocumentAdapter(webView.title)
                    } else {
                        webView.createPrintDocumentAdapter()
                    }

                    printManager.print(
                        webView.title,
                        printAdapter,
                        PrintAttributes.Builder().build()
                    )
                } else {
                    CustomSnackBar.make(webView, R.string.error_print, 0).show()
                }
            }
        })


    }


}
