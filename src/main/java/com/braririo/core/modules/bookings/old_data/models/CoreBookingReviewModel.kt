/*
 * Holds one booking review for Gson, with status and scores kept as strings and read back as ints
 * by getters that turn null or empty into 0. Instances come from the default constructor or from
 * the two companion factories, which fill either the activity rating or the transfer scores, write
 * ints as decimal strings and store the recommended flag as 1 or 0. isDenied compares the parsed
 * status with the status constants.
 */
package com.braririo.core.modules.bookings.old_data.models

import com.braririo.core.app.data.models.CoreBaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CoreBookingReviewModel : CoreBaseModel {

    @Expose
    @SerializedName("status")
    var status: String? = null

    @Expose
    @SerializedName("comment")
    var comment: String? = null

    @Expose
    @SerializedName("answer")
    var answer: String? = null

    //ACTIVITY

    @Expose
    @SerializedName("rating")
    var activityRating: String? = null

    //TRANSFER

    @Deprecated("Old")
    @Expose
    @SerializedName("punctuality")
    var transferPunctuality: String? = null

    @Deprecated("Old")
    @Expose
    @SerializedName("vehicle")
    var transferVehicle: String? = null

    @Deprecated("Old")
    @Expose
    @SerializedName("driver")
    var transferDriver: String? = null

    @Deprecated("Old")
    @Expose
    @SerializedName("recommended")
    var transferRecommended: Int = 0

    //region GETTERS

    val statusInt: Int
        get() {
            // Null or empty gives 0, the same as STATUS_PENDING; other text goes through toInt,
            // which throws NumberFormatException if it is not a whole number.
            return if (status.isNullOrEmpty())
                0
            else
                status!!.toInt()
        }

    /**
     * Same parsing for the rating field: "4" gives 4, null or "" gives 0.
     */
    fun getActivityRatingInt(): Int {
        return if (activityRating.isNullOrEmpty())
            0
        else
            activityRating!!.toInt()
    }

    /**
     * This and the next two getters parse the transfer scores the same way, so an unset score
     * reads as 0.
     */
    fun getTransferPunctualityInt(): Int {
        return if (transferPunctuality.isNullOrEmpty())
            0
        else
            transferPunctuality!!.toInt()
    }

    fun getTransferVehicleInt(): Int {
        return if (transferVehicle.isNullOrEmpty())
            0
        else
            transferVehicle!!.toInt()
    }

    fun getTransferDriverInt(): Int {
        return if (transferDriver.isNullOrEmpty())
            0
        else
            transferDriver!!.toInt()
    }

    /**
     * Any status from 2 up counts as denied: "2" gives true, "1" or an empty status gives false.
     */
    fun isDenied(): Boolean {
        return statusInt >= STATUS_FIRST_DENIED
    }

    fun isTransferRecommendedBoolean(): Boolean {
        return transferRecommended > 0
    }

    //endregion

    constructor() : super()

    /**
     * Reached only through newActivityInstance; transfer fields stay null and 0, so their getters
     * return 0.
     */
    private constructor(status: String, comment: String, answer: String, activityRating: Int) : super() {
        this.status = status
        this.comment = comment
        this.answer = answer
        this.activityRating = activityRating.toString()
    }

    /**
     * Reached only through newTransferInstance; activityRating stays null.
     */
    private constructor(status: String, comment: String, answer: String, transferPunctuality: Int, transferVehicle: Int, transferDriver: Int, transferRecommended: Boolean) : super() {
        this.status = status
        this.comment = comment
        this.answer = answer
        this.transferPunctuality = transferPunctuality.toString()
        this.transferVehicle = transferVehicle.toString()
        this.transferDriver = transferDriver.toString()
        this.transferRecommended = if (transferRecommended) 1 else 0
    }

    companion object {

        const val STATUS_PENDING = 0
        const val STATUS_APPROVED = 1
        const val STATUS_FIRST_DENIED = 2

        fun newActivityInstance(status: String, comment: String, answer: String, activityRating: Int): CoreBookingReviewModel {

            return CoreBookingReviewModel(status, comment, answer, activityRating)
        }

        fun newTransferInstance(status: String, comment: String, answer: String, transferPunctuality: Int, transferVehicle: Int, transferDriver: Int, transferRecommended: Boolean): CoreBookingReviewModel {

            return CoreBookingReviewModel(status, comment, answer, transferPunctuality, transferVehicle, transferDriver, transferRecommended)
        }
    }
}
