/*
 * Pairs a payment method type with the device wallet token, which Gson writes under the key
 * paywithgoogle.token.
 */
package com.braririo.core.modules.device_pay.data.api

import com.braririo.core.app.data.models.CoreBaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AdyenPaymentMethodModel(
    @SerializedName("type") @Expose val type: String,
    @SerializedName("paywithgoogle.token") @Expose val token: String
) : CoreBaseModel()
