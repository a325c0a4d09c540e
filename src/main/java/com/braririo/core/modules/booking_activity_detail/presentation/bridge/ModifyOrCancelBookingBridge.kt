/*
 * Exposes one method that page JavaScript calls to report a modify-or-cancel status code, which is
 * passed unchanged to the optional listener.
 */
package com.braririo.core.modules.booking_activity_detail.presentation.bridge

import android.app.Activity
import android.webkit.JavascriptInterface
import android.webkit.WebView

/**
 * Objeto JavascriptInterface que la web usa para notificar el estado de modificación o cancelación.
 */
class ModifyOrCancelBookingBridge(
    private val activity: Activity,
    private val webView: WebView,
    private val modifyOrCancelListener: OnModifyOrCancelListener?
) {

    /**
     * Without this annotation, JavaScript cannot reach the method. WebView invokes it on a
     * background thread, not the main one.
     */
    @JavascriptInterface
    fun setModifyCancelStatus(modifyCancelStatus: Int) {
        modifyOrCancelListener?.onAction(modifyCancelStatus)
    }

    interface OnModifyOrCancelListener {
        fun onAction(modifyCancelStatus: Int)
    }

    companion object {
        const val BRIDGE_NAME = "mobileApp"
    }
}
