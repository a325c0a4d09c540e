/*
 * Gives the gateway parameters for tokenization; both fields have defaults, so a no-argument
 * instance carries the adyen gateway and the default merchant id string.
 */
package com.braririo.core.modules.device_pay.data.api

import com.braririo.core.app.data.models.CoreBaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GooglePayParametersModel(
    @SerializedName("gateway") @Expose val gateway: String = "adyen",
    @SerializedName("gatewayMerchantId") @Expose val gatewayMerchantId: String = "YOUR_GATEWAY_MERCHANT_ID"
) : CoreBaseModel()
