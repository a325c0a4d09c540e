package com.braririo.core.modules.device_pay.presentation

import android.widget.Button
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.braririo.core.R
import com.braririo.core.app.domain.models.CoreResource
import com.braririo.core.app.presentation.activities.DefaultActivity
import com.braririo.core.modules.device_pay.data.api.PaymentFromDevicePayToAdyenResponseModel
import com.braririo.core.modules.device_pay.domain.PayWithDevicePayViewModel
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

/**
 * The parts of a device-wallet payment that do not talk to the wallet: the button that starts it,
 * the Google Pay request JSON (API version 2, cards through the Adyen gateway) and the view model
 * that sends the wallet's token to the gateway and reports the answer.
 */
abstract class CoreAbsDevicePayActivity : DefaultActivity() {

    abstract val btnTestGooglePay: Button

    private var devicePayViewModel: PayWithDevicePayViewModel? = null

    /**
     * Creates the view model once and shows each payment answer as it arrives.
     */
    fun initPayWithDevicePayViewModel() {
        if (devicePayViewModel == null) {
            devicePayViewModel = ViewModelProvider(this).get(PayWithDevicePayViewModel::class.java).apply {
                paymentResponse.observe(this@CoreAbsDevicePayActivity, Observer { onPaymentResponse(it) })
            }
        }
    }

    /**
     * initPayWithDevicePayViewModel must have run first.
     */
    fun getPayWithDevicePayViewModel(): PayWithDevicePayViewModel = devicePayViewModel!!

    private fun onPaymentResponse(resource: CoreResource<PaymentFromDevicePayToAdyenResponseModel>) {
        setLoading(resource.isLoading)
        when {
            resource.isSuccess -> Toast.makeText(this, resource.data?.resultCode.orEmpty(), Toast.LENGTH_SHORT).show()
            resource.isError -> showUnknownError()
        }
    }

    fun getBaseRequest(): JSONObject = JSONObject()
        .put("apiVersion", 2)
        .put("apiVersionMinor", 0)

    /**
     * The cards the wallet may offer, without the tokenization (enough to ask if it is ready).
     */
    fun getBaseCardPaymentMethod(): JSONObject = JSONObject()
        .put("type", "CARD")
        .put("parameters", JSONObject()
            .put("allowedAuthMethods", JSONArray().put("PAN_ONLY").put("CRYPTOGRAM_3DS"))
            .put("allowedCardNetworks", JSONArray().put("AMEX").put("MASTERCARD").put("VISA")))

    private fun getCardPaymentMethod(): JSONObject = getBaseCardPaymentMethod()
        .put("tokenizationSpecification", JSONObject()
            .put("type", "PAYMENT_GATEWAY")
            .put("parameters", JSONObject()
                .put("gateway", "adyen")
                .put("gatewayMerchantId", getString(R.string.adyen_merchant_account))))

    /**
     * The request for paying price euros, or null if it cannot be built.
     */
    fun getPaymentDataRequest(price: Double): JSONObject? {
        return try {
            getBaseRequest()
                .put("allowedPaymentMethods", JSONArray().put(getCardPaymentMethod()))
                .put("transactionInfo", JSONObject()
                    .put("totalPrice", String.format(Locale.US, "%.2f", price))
                    .put("totalPriceStatus", "FINAL")
                    .put("currencyCode", "EUR"))
                .put("merchantInfo", JSONObject().put("merchantName", getString(R.string.app_name)))
        } catch (e: JSONException) {
            null
        }
    }
}
