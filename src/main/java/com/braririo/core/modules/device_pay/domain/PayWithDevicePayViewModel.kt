/*
 * Turns an amount, currency, wallet token and payment type into a payment request and exposes the
 * repository's reply as LiveData. setPaymentRequest builds the request and stores it in
 * paymentRequest. switchMap reacts to each stored value by calling payWithDevice and forwards that
 * call's resources to paymentResponse. The call runs only while paymentResponse has an active
 * observer.
 */
package com.braririo.core.modules.device_pay.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.braririo.core.R
import com.braririo.core.app.domain.models.CoreResource
import com.braririo.core.app.domain.view_models.CoreBaseKtViewModel
import com.braririo.core.modules.device_pay.data.CoreAbsDevicePayRepository
import com.braririo.core.modules.device_pay.data.DevicePayRepositoryImpl
import com.braririo.core.modules.device_pay.data.api.AdyenAmountModel
import com.braririo.core.modules.device_pay.data.api.AdyenPaymentMethodModel
import com.braririo.core.modules.device_pay.data.api.PaymentFromDevicePayToAdyenRequestModel
import com.braririo.core.modules.device_pay.data.api.PaymentFromDevicePayToAdyenResponseModel
import com.braririo.core.modules.device_pay.data.api.PaymentTypes
import com.braririo.kosmo.string

import kotlin.math.roundToInt
import kotlin.random.Random

class PayWithDevicePayViewModel : CoreBaseKtViewModel() {

    private val repository: CoreAbsDevicePayRepository = DevicePayRepositoryImpl()

    private var paymentRequest = MutableLiveData<PaymentFromDevicePayToAdyenRequestModel>()
    /**
     * switchMap drops the LiveData of the previous request once a new one is set, so observers
     * only see the result of the latest payment.
     */
    val paymentResponse: LiveData<CoreResource<PaymentFromDevicePayToAdyenResponseModel>> = Transformations.switchMap(paymentRequest) { request ->
        repository.payWithDevice(request)
    }


    /**
     * amount is multiplied by 100 and rounded to the nearest Int, so 12.5 becomes 1250.
     */
    fun setPaymentRequest(amount: Double, currency: String, token: String, paymentType: PaymentTypes) {
        // Setting value must happen on the main thread, and each call starts a new payment.
        // roundToInt in transformAmount matters here: 19.99 * 100 is 1998.9999999999998 as a
        // Double and rounds to 1999.
        paymentRequest.value = PaymentFromDevicePayToAdyenRequestModel(
            merchantAccount = string(R.string.adyen_merchant_account),
            reference = "200428" + generateRandomReference(),
            amount = transformAmount(amount, currency),
            paymentMethod = buildPaymentMethod(paymentType, token)
        )
    }

    /**
     * Picks ten letters from a to z, each uniformly at random, such as qhzbtmaexw; with the fixed
     * prefix the reference is 16 characters long.
     */
    private fun generateRandomReference(): String {
        val charPool: CharRange = 'a'..'z'
        return (1..10)
            .map { Random.nextInt(0, charPool.count()) }
            .map(charPool::elementAt)
            .joinToString("")
    }

    // Amount is sent in minor units (cents)
    private fun transformAmount(amount: Double, currency: String) =
        AdyenAmountModel(
            value = (amount * 100).roundToInt(),
            currency = currency
        )

    /**
     * The type is taken from the PaymentTypes value, and the token is passed through unchanged.
     */
    private fun buildPaymentMethod(paymentType: PaymentTypes, token: String) =
        AdyenPaymentMethodModel(type = paymentType.value, token = token)


}
