/*
 * Forms the JSON body of a device payment request with merchant account, reference, amount and
 * payment method; returnUrl takes its default value unless a caller passes one.
 */
package com.braririo.core.modules.device_pay.data.api

import com.braririo.core.app.data.models.CoreBaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PaymentFromDevicePayToAdyenRequestModel(
    @SerializedName("merchantAccount") @Expose val merchantAccount: String,
    @SerializedName("reference") @Expose val reference: String,
    @SerializedName("amount") @Expose val amount: AdyenAmountModel,
    @SerializedName("paymentMethod") @Expose val paymentMethod: AdyenPaymentMethodModel,
    @SerializedName("returnUrl") @Expose val returnUrl: String = "https://www.payments.example/redirect"
) : CoreBaseModel()
