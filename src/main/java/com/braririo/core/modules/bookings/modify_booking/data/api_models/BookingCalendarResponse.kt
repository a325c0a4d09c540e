/*
 * Adds to BaseResponse a Gson-mapped "data" field for the booking calendar. It stays null when the
 * JSON has no such field.
 */
package com.braririo.core.modules.bookings.modify_booking.data.api_models

import com.braririo.core.app.data.api.responses.BaseResponse
import com.braririo.core.modules.bookings.modify_booking.data.models.CoreBookingCalendarModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BookingCalendarResponse : BaseResponse() {
    @SerializedName("data")
    @Expose
    var data: CoreBookingCalendarModel? = null
}
