/*
 * Describes how card data is tokenized: type defaults to PAYMENT_GATEWAY, but parameters has no
 * default, so every caller must supply the list.
 */
package com.braririo.core.modules.device_pay.data.api

import com.braririo.core.app.data.models.CoreBaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GooglePayTokenizationSpecificationModel(
    @SerializedName("type") @Expose val type: String = "PAYMENT_GATEWAY",
    @SerializedName("parameters") @Expose val parameters: List<GooglePayParametersModel>
) : CoreBaseModel()
