/*
 * Holds one booking voucher as read by Gson and works out how to show it from which code fields
 * are filled. The flags sort the cases: a plain QR when only qrCode is set, a QR image when
 * qrImage and qrCode are set without barcode data, a barcode when both barcode fields are set, and
 * a supplier reference image when barcode data comes with a qrImage.
 */
package com.braririo.core.modules.booking_activity_detail.data.model

import com.braririo.core.app.data.models.CoreBaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VoucherDataModel(
    @SerializedName("ticketRefNumber")
    @Expose
    val ticketRefNumber: String,

    @SerializedName("otherReferences")
    @Expose
    val otherReferences: List<VoucherOtherReferencesModel>?,

    @SerializedName("barcode")
    @Expose
    val barcode: String?,

    @SerializedName("barcodeText")
    @Expose
    val barcodeText: String?,

    @SerializedName("qrCode")
    @Expose
    val qrCode: String?,

    @SerializedName("qrImage")
    @Expose
    val qrImage: String?,

    @SerializedName("voucherURL")
    @Expose
    val voucherURL: String?,

    @SerializedName("paxName")
    @Expose
    val paxName: String?
) : CoreBaseModel() {
    fun hasQr() = isQr

    /**
     * True if there is at least one other reference or the barcode pair is filled, so a null or
     * empty list with no barcode gives false.
     */
    fun hasBarcodes() = !otherReferences.isNullOrEmpty() || isBarcode

    val isQr: Boolean
        get() = barcode.isNullOrBlank() && barcodeText.isNullOrBlank() && qrImage.isNullOrBlank() && !qrCode.isNullOrBlank()

    /**
     * Never true together with isQr, since one needs a blank qrImage and the other a non-blank
     * one.
     */
    val isSpecialImage: Boolean
        get() = barcode.isNullOrBlank() && barcodeText.isNullOrBlank() && !qrImage.isNullOrBlank() && !qrCode.isNullOrBlank()

    val isBarcode: Boolean
        get() = !barcode.isNullOrEmpty() && !barcodeText.isNullOrEmpty()

    val isSupplierReferenceImg: Boolean
        get() = isBarcode && !qrImage.isNullOrEmpty()

    fun hasOtherReferences(): Boolean = !otherReferences.isNullOrEmpty()
}
