/*
 * Holds one extra voucher reference read by Gson, whose type string decides whether it is shown as
 * text or as a barcode.
 */
package com.braririo.core.modules.booking_activity_detail.data.model

import com.braririo.core.app.data.models.CoreBaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VoucherOtherReferencesModel(
    @SerializedName("type")
    @Expose
    val type: String?,

    @SerializedName("text")
    @Expose
    val text: String,

    @SerializedName("valueImage")
    @Expose
    val valueImage: String?,

    @SerializedName("valueText")
    @Expose
    val valueText: String
) : CoreBaseModel() {
    val referenceType: TypesVoucherOtherReferences
        get() = when {
            // A missing type falls back to barcode, so null or an empty string gives BARCODE,
            // "TEXT" gives TEXT, and any other value such as "qr" also gives BARCODE.
            type.isNullOrEmpty() -> TypesVoucherOtherReferences.BARCODE
            type.equals("text", ignoreCase = true) -> TypesVoucherOtherReferences.TEXT
            else -> TypesVoucherOtherReferences.BARCODE
        }

    val isTextType: Boolean
        get() = referenceType == TypesVoucherOtherReferences.TEXT
}
