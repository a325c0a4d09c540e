/*
 * Holds the reply to a device payment request as Gson reads it; resultCode and pspReference are
 * declared non-null, while refusalReason and amount may be absent and then read as null.
 */
package com.braririo.core.modules.device_pay.data.api

import com.braririo.core.app.data.models.CoreBaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PaymentFromDevicePayToAdyenResponseModel(
    @SerializedName("resultCode") @Expose val resultCode: String,
    @SerializedName("refusalReason") @Expose val refusalReason: String?,
    @SerializedName("pspReference") @Expose val pspReference: String,
    @SerializedName("amount") @Expose val amount: AdyenAmountModel?
) : CoreBaseModel()
