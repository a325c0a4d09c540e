package com.braririo.core.modules.bookings.old_data.api

import com.braririo.core.modules.bookings.old_data.models.CoreBookingModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The user's bookings split by state, as the bookings calls send them.
 */
class BookingResponse(
    @Expose @SerializedName("pending") val pending: List<CoreBookingModel>?,
    @Expose @SerializedName("future") val future: List<CoreBookingModel>?,
    @Expose @SerializedName("past") val past: List<CoreBookingModel>?,
    @Expose @SerializedName("cancelled") val cancelled: List<CoreBookingModel>?
) : Serializable
