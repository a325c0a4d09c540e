/*
 * A response wrapper that Gson fills; bookings holds the completed-booking details and stays null
 * when the answer lacks that key.
 */
package com.braririo.core.modules.bookings.booking_details_completed.data

import com.braririo.core.app.data.api.responses.BaseResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ParentDetailBookingCompletedModel : BaseResponse() {
    @SerializedName("bookings")
    @Expose
    var bookings: List<DetailBookingCompletedModel>? = null
}
