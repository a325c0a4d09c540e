/*
 * Request body for a booking calendar query: a date range given as two strings formatted by the
 * caller, the booking id and an integer booking type code, each under its Gson key.
 */
package com.braririo.core.modules.bookings.modify_booking.data.api_models

import com.braririo.core.app.data.models.CoreBaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RequestCalendarModifyBookingModel(
    @Expose @SerializedName("startDate") val startDate: String,
    @Expose @SerializedName("endDate") val endDate: String,
    @Expose @SerializedName("idBooking") val idBooking: Long,
    @Expose @SerializedName("typeBooking") val typeBooking: Int
) : CoreBaseModel()
