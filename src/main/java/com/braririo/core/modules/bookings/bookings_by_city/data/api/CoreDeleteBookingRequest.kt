/*
 * Body of a delete-booking call, built from the cached user's email and token plus one booking's
 * id, pin and type; Gson writes bookingId under the JSON key idBooking.
 */
package com.braririo.core.modules.bookings.bookings_by_city.data.api

import com.braririo.core.app.data.models.CoreBaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Suppress("unused")
class CoreDeleteBookingRequest(

    @Expose
    @SerializedName("email")
    val email: String,

    @Expose
    @SerializedName("token")
    val token: String,

    @Expose
    @SerializedName("idBooking")
    val bookingId: String,

    @Expose
    @SerializedName("pinBooking")
    val pinBooking: String,

    @Expose
    @SerializedName("type")
    val type: Int
) : CoreBaseModel()
