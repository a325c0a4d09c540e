/*
 * Holds a payment amount, an integer in minor units when built by the view model, plus its
 * currency code.
 */
package com.braririo.core.modules.device_pay.data.api

import com.braririo.core.app.data.models.CoreBaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AdyenAmountModel(
    @SerializedName("value") @Expose val value: Int,
    @SerializedName("currency") @Expose val currency: String
) : CoreBaseModel()
