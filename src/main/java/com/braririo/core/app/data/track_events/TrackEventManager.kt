/*
 * Declares the tracking operations: a switch query, two purchase events carrying a cart token, a
 * euro amount and parameters, and two parameterless events.
 */
package com.braririo.core.app.data.track_events

interface TrackEventManager {
    fun isEnabled():Boolean
    fun sendActivityRevenueCompletedPurchase(cartToken: String, earningEuros: Double, parameters: List<TrackParametersModel>)
    fun sendTransferRevenueCompletedPurchase(cartToken: String, earningEuros: Double, parameters: List<TrackParametersModel>)
    fun sendAddToCartEvent()
    fun sendSignUpEvent()
}
