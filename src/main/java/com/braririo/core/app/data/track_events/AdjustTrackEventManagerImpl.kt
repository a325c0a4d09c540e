/*
 * Sends analytics events through the Adjust SDK, and only when all four Adjust token string
 * resources are non-empty. Each public send method checks isEnabled and then builds an AdjustEvent
 * from the matching token resource. Add-to-cart and sign-up send a bare event. Both purchase
 * variants share one path that attaches the cart token as order id, a EUR revenue amount, a fixed
 * callback id and the given key-value pairs as callback parameters. No state is held between
 * calls.
 */
package com.braririo.core.app.data.track_events

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.braririo.core.R
import com.braririo.kosmo.string

class AdjustTrackEventManagerImpl : TrackEventManager {

    override fun isEnabled(): Boolean {
        // If any one of these resources is empty, the manager reports disabled and every public
        // send method does nothing.
        return (string(R.string.adjust_token).isNotEmpty() &&
                string(R.string.adjust_key_add_to_cart).isNotEmpty() &&
                string(R.string.adjust_key_purchase).isNotEmpty() &&
                string(R.string.adjust_key_register).isNotEmpty())
    }

    override fun sendActivityRevenueCompletedPurchase(cartToken: String, earningEuros: Double, parameters: List<TrackParametersModel>) {
        if (isEnabled()) {
            sendRevenueCompletedPurchase(cartToken, earningEuros, parameters)
        }
    }

    /**
     * This builds exactly the same Adjust purchase event as the activity variant, so Adjust
     * receives nothing that tells the two apart.
     */
    override fun sendTransferRevenueCompletedPurchase(cartToken: String, earningEuros: Double, parameters: List<TrackParametersModel>) {
        if (isEnabled()) {
            sendRevenueCompletedPurchase(cartToken, earningEuros, parameters)
        }
    }

    private fun sendRevenueCompletedPurchase(cartToken: String, earningEuros: Double, parameters: List<TrackParametersModel> = emptyList()) {
        // The callback id is always the literal "Global", whichever public purchase method was
        // called.
        sendPurchaseCallback(string(R.string.adjust_key_purchase), "Global", cartToken, earningEuros, parameters)
    }

    override fun sendAddToCartEvent() {
        if (isEnabled()) {
            sendEvent(string(R.string.adjust_key_add_to_cart))
        }
    }

    override fun sendSignUpEvent() {
        if (isEnabled()) {
            sendEvent(string(R.string.adjust_key_register))
        }
    }

    private fun sendEvent(eventToken: String) {
        val event = AdjustEvent(eventToken)
        Adjust.trackEvent(event)
    }

    /**
     * Revenue is always tagged as EUR, so earningEuros must already be in euros. A null parameter
     * list adds no callback parameters.
     */
    private fun sendPurchaseCallback(eventToken: String, callbackId: String, orderId: String, earningEuros: Double, parameters: List<TrackParametersModel>?) {
        val event = AdjustEvent(eventToken)
        event.orderId = orderId
        event.setRevenue(earningEuros, "EUR")
        event.callbackId = callbackId
        parameters?.forEach {
            event.addCallbackParameter(it.key, it.value)
        }
        Adjust.trackEvent(event)
    }

    @Suppress("unused")
    private fun sendPurchaseEvent(eventToken: String, cartToken: String, earningEuros: Double, parameters: List<TrackParametersModel>?) {
        val event = AdjustEvent(eventToken)
        event.orderId = cartToken
        event.setRevenue(earningEuros, "EUR")
        parameters?.forEach {
            event.addPartnerParameter(it.key, it.value)
        }
        Adjust.trackEvent(event)
    }
}
