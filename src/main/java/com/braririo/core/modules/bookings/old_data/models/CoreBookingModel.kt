/*
 * Gson-mapped booking that is an activity or a transfer, chosen by bookingType, with shared fields
 * plus activity-only and transfer-only ones. Derived flags read the numeric status through the
 * companion codes. The year property, compareTo and pin use !! on nullable fields, so they throw
 * when date is null or both pins are null.
 */
package com.braririo.core.modules.bookings.old_data.models

import com.braririo.core.app.data.models.CoreBaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import org.joda.time.LocalDate

class CoreBookingModel: CoreBaseModel(), Comparable<CoreBookingModel> {

    /**
     * Codes compared against the integer status field; 0 means unpaid, and 5, 6 and 7 together
     * count as cancelled.
     */
    companion object {
        const val STATUS_TOTALLY_PAID = 1
        const val STATUS_CONFIRMED = 2
        const val STATUS_REVIEW_REQUESTED = 3
        const val STATUS_REVIEW_APPROVED = 4
        const val STATUS_NO_SHOW = 5
        const val STATUS_CANCELLED = 6
        const val STATUS_REFUNDED = 7
        const val STATUS_EXPIRED = 8
        const val STATUS_UNPAID = 0

        const val TYPE_ACTIVITY = "activity"
        const val TYPE_TRANSFER = "transfer"
    }

    @Expose
    @SerializedName("id")
    var id = 0L

    @Expose
    @SerializedName("date")
    var date: LocalDate? = null

    @Expose
    @SerializedName("cityId")
    var cityId: String? = null

    @Expose
    @SerializedName("cityName")
    var cityName: String? = null

    @Expose
    @SerializedName("cityUrl")
    var cityUrl: String? = null

    @Expose
    @SerializedName("time")
    var time: String? = null

    @Expose
    @SerializedName("status")
    var status: Int = 0

    @Expose
    @SerializedName("currencySymbol")
    var currencySymbol: String? = null

    @Expose
    @SerializedName("totalPrice")
    var totalPrice = 0.0

    @Expose
    @SerializedName("bookingType")
    var bookingType: String? = null

    @Expose
    @SerializedName("totalPaxes")
    var totalPaxes = 0

    /**
     * Read from the JSON key targetBraririo but exposed as target.
     */
    @Expose
    @SerializedName("targetBraririo")
    var target: String? = null

    // ACTIVITY

    @Expose
    @SerializedName("title")
    var activityName: String? = null

    @Expose
    @SerializedName("mainPicture")
    var activityImageUrl: String? = null

    /**
     * Gson fills this from language, or from actLang when that key appears instead.
     */
    @Expose
    @SerializedName(value = "language", alternate = arrayOf("actLang"))
    var activityLanguage: String? = null

    @Expose
    @SerializedName("actUrl")
    var activityUrl: String? = null

    /**
     * Holds the raw string from actIdioma; activityTypeInt turns it into a number.
     */
    @Expose
    @SerializedName("actIdioma")
    var activityType: String? = null

    @Expose
    @SerializedName("deposit")
    var activityDeposit = 0.0

    @Expose
    @SerializedName("pin")
    var activityPin: Int? = null

    // TRANSFER

    @Expose
    @SerializedName("trayectoTexto")
    var transferRoute: String? = null

    @Expose
    @SerializedName("pickUpZoneName")
    var transferFrom: String? = null

    @Expose
    @SerializedName("dropOffZoneName")
    var transferTo: String? = null

    @Expose
    @SerializedName("depositAmount")
    var transferDeposit = 0.0

    @Expose
    @SerializedName("randomPin")
    var transferPin: Int? = null

    @Expose
    @SerializedName("vehicle")
    var transferVehicle: TransferVehicleModel? = null

    // REVIEW

    @Expose
    @SerializedName("rating")
    var rating: CoreBookingReviewModel? = null

    /**
     * Requires date to be set; a null date throws NullPointerException.
     */
    val year: Int
        get() = date!!.year

    /**
     * Null or empty gives 0; otherwise the value goes through toInt, so "3" gives 3 and a
     * non-numeric value throws NumberFormatException.
     */
    val activityTypeInt: Int
        get() = if (activityType.isNullOrEmpty()) 0 else activityType!!.toInt()

    val isActivity: Boolean get() = bookingType == TYPE_ACTIVITY

    val isTransfer: Boolean get() = bookingType == TYPE_TRANSFER

    val statusInt: Int
        get() = status

    /**
     * No-show, cancelled and refunded all count; expired (8) does not.
     */
    val isCancelled: Boolean
        get() = statusInt == STATUS_NO_SHOW || statusInt == STATUS_CANCELLED || statusInt == STATUS_REFUNDED

    val isReviewRequested:Boolean get() = status == STATUS_REVIEW_REQUESTED

    val isStatusReviewApproved: Boolean get() = status == STATUS_REVIEW_APPROVED

    /**
     * False when time is null or has zero length.
     */
    fun hasTime(): Boolean {
        return time != null && time!!.isNotEmpty()
    }

    /**
     * Orders bookings by date ascending; throws if this booking has no date.
     */
    override fun compareTo(compareBooking: CoreBookingModel): Int {
        return this.date!!.compareTo(compareBooking.date)
    }

    fun hasReview(): Boolean {
        return rating != null
    }

    /**
     * A rating must exist and have either a null status or a statusInt of 0; with no rating the
     * result is false.
     */
    fun isReviewStatusPending(): Boolean {
        return rating != null && (rating!!.status == null || rating!!.statusInt == 0)
    }

    // Activity pin first, transfer pin as fallback
    val pin: Int
        get() = activityPin ?: transferPin!!

}
