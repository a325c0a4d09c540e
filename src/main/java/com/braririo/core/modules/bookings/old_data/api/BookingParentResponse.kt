/*
 * Wraps the response's "bookings" object and exposes its four lists; each one becomes an empty
 * list whenever the lookup yields null, so callers never see null. getUniqueBooking joins the
 * lists in the order pending, future, past, cancelled.
 */
package com.braririo.core.modules.bookings.old_data.api

import com.braririo.core.app.data.api.responses.BaseResponse
import com.braririo.core.modules.bookings.old_data.models.CoreBookingModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BookingParentResponse(
    @Expose
    @SerializedName("bookings")
    val bookingResponse: BookingResponse?
) : BaseResponse() {

    val pending: List<CoreBookingModel>
        get() = bookingResponse?.pending ?: emptyList()

    val future: List<CoreBookingModel>
        get() = bookingResponse?.future ?: emptyList()

    val past: List<CoreBookingModel>
        get() = bookingResponse?.past ?: emptyList()

    val cancelled: List<CoreBookingModel>
        get() = bookingResponse?.cancelled ?: emptyList()

    fun getUniqueBooking(): CoreBookingModel? {

        val bookings = ArrayList<CoreBookingModel>()

        bookings.addAll(pending)
        bookings.addAll(future)
        bookings.addAll(past)
        bookings.addAll(cancelled)

        // Returns the first pending booking if there is one, then the first future one, and so on;
        // it returns null only when all four lists are empty.
        return when(bookings.isNotEmpty()) {
            true -> bookings.first()
            false -> null
        }
    }
}
