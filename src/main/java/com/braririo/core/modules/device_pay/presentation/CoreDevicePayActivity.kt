/*
 * Checks whether Google Pay is ready in the test environment and lets the user pay through the
 * Google Pay sheet, then turns the returned token into a payment request for a view model. setup
 * must run first, because it creates the shared paymentsClient that both the readiness check and
 * the payment request use. A click disables the button, and loadPaymentData is resolved through
 * AutoResolveHelper under request code 991. The outcome comes back in onActivityResult, which
 * re-enables the button. A successful result is parsed for the tokenization token and passed on
 * with a fixed 0.01 EUR amount.
 */
package com.braririo.core.modules.device_pay.presentation

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Toast

import com.braririo.core.CoreManager
import com.braririo.core.app.commons.extensions.gone
import com.braririo.core.modules.device_pay.data.api.PaymentTypes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

abstract class CoreDevicePayActivity: CoreAbsDevicePayActivity() {

    private lateinit var paymentsClient: PaymentsClient
    private var paymentData: PaymentData? = null

    /**
     * The client is created before the readiness check and before the click listener exists, so no
     * call can reach an uninitialised paymentsClient.
     */
    override fun setup(){
        paymentsClient = createPaymentsClient()
        possiblyShowGooglePayButton()
        btnTestGooglePay.setOnClickListener { requestPayment(it) }
    }

    private fun createPaymentsClient(): PaymentsClient {
        val walletOptions: Wallet.WalletOptions = Wallet.WalletOptions.Builder()
            .setEnvironment(WalletConstants.ENVIRONMENT_TEST)
            .build()

        return Wallet.getPaymentsClient(this, walletOptions)
    }

    private fun possiblyShowGooglePayButton() {
        // A JSONException while building the readiness JSON yields null, so the check ends in
        // showUnknownError and the button's visibility is left unchanged.
        val isReadyToPayJson = getIsReadyToPayRequest() ?: return showUnknownError()
        val request = IsReadyToPayRequest.fromJson(isReadyToPayJson.toString())

        val replayPay = paymentsClient.isReadyToPay(request)

        replayPay.addOnCompleteListener(this,
            OnCompleteListener { task ->
                if(task.isSuccessful) {
                    if (task.result == true) showBtnGooglePay() else goneBtnGooglePay()
                } else {
                    goneBtnGooglePay()
                    task.exception?.run {
                        CoreManager.crashlytics.recordException(this)
                    } ?: CoreManager.crashlytics.recordException(Exception("Throw exception when possibly show Google Pay button"))
                }
            })

    }

    /**
     * Adds allowedPaymentMethods, holding only the base card method, to the base request. Any
     * JSONException becomes null.
     */
    private fun getIsReadyToPayRequest(): JSONObject? {
        return try {
            getBaseRequest().apply {
                put(
                    "allowedPaymentMethods", JSONArray()
                        .put(getBaseCardPaymentMethod())
                )
            }
        } catch (e: JSONException) {
            null
        }
    }

    private fun goneBtnGooglePay(){

        btnTestGooglePay.gone()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // value passed in AutoResolveHelper
        val LOAD_PAYMENT_DATA_REQUEST_CODE = 991

        when (requestCode) {
            LOAD_PAYMENT_DATA_REQUEST_CODE -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        val token = getToken(data)
                        if(token != null) {
                            //INFO: Initialise ViewModel to payment
                            initPayWithDevicePayViewModel()
                            // The view model is initialised before getPayWithDevicePayViewModel is
                            // used, then given the fixed amount 0.01 in EUR with the Google Pay
                            // payment type.
                            getPayWithDevicePayViewModel().setPaymentRequest(0.01, "EUR", token, PaymentTypes.PAY_WITH_GOOGLE)
                        } else CoreManager.crashlytics.recordException(Exception("Token Google Pay cannot empty"))
                    }
                    Activity.RESULT_CANCELED -> { // The user canceled the payment.
                        val toast =
                            Toast.makeText(this, "Activity.RESULT_CANCELED", Toast.LENGTH_SHORT)
                        toast.show()
                    }
                    AutoResolveHelper.RESULT_ERROR -> {
                        val toast =
                            Toast.makeText(this, "Activity.RESULT_ERROR", Toast.LENGTH_SHORT)
                        toast.show()
                        // The API returned an error (it.status: Status)
                        val status: Status = AutoResolveHelper.getStatusFromIntent(data)!!

                        CoreManager.logger.w(
                            "KIWI loadPaymentData failed" +
                                    " Error code: " + status.statusCode
                        )
                    }
                }

                // Runs for every result under code 991, including result codes not matched above,
                // and undoes the disable done on click.
                btnTestGooglePay.apply{
                    isClickable = true
                }
            }
        }
    }

    /**
     * Walks the PaymentData JSON down to paymentMethodData.tokenizationData.token, and returns
     * null when the intent, the PaymentData or its JSON is null. org.json's getJSONObject and
     * getString throw JSONException on a missing key rather than returning null, so a missing key
     * surfaces as an exception here.
     */
    private fun getToken(data: Intent?): String?{
        var token: String? = null
        data?.run {
            val paymentData = PaymentData.getFromIntent(this)
            paymentData?.let{ p ->
                p.toJson()?.run{
                    val tokenJ = JSONObject(this)
                    tokenJ.getJSONObject("paymentMethodData")
                        ?.getJSONObject("tokenizationData")
                        ?.getString("token")
                        ?.run{
                            token = this
                        }
                }
            }
        }
        return token
    }

    private fun requestPayment(view: View) {
        // Disables the button to prevent multiple clicks.
        view.isClickable = false

        try {
            val garmentPrice: Double = .01
            val paymentDataRequestJson = getPaymentDataRequest(garmentPrice)

            paymentDataRequestJson?.run {
                // Resolving against this activity sends the sheet's result to onActivityResult
                // with code 991. If the JSON or the request is null, nothing is sent and the
                // button stays unclickable.
                PaymentDataRequest.fromJson(toString())?.run{
                    //INFO: Use requestCode to onActivityResult
                    AutoResolveHelper.resolveTask(paymentsClient.loadPaymentData(this), this@CoreDevicePayActivity, 991)
                }
            }
        } catch (e: JSONException) {
            // A JSONException from building the request is rethrown as an unchecked
            // RuntimeException.
            throw RuntimeException("The price cannot be deserialized from the JSON object.")
        }
    }

    private fun showBtnGooglePay(){}
}
