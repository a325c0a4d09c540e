package com.braririo.core.modules.confirm_booking_changes.data.api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The new date, time and number of people asked for an activity booking.
 */
data class ChangesBookingRequestModel(
    @Expose @SerializedName("idBooking") val id: Long,
    @Expose @SerializedName("pinBooking") val pin: Long,
    @Expose @SerializedName("date") val date: String,
    @Expose @SerializedName("time") val time: String?,
    @Expose @SerializedName("paxes") val paxes: Int
) : Serializable
