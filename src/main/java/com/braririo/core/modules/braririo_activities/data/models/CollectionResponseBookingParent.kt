/*
 * Holds the "results" array of a Gson-read reply as BookingParentResponse items, next to
 * BaseResponse's fields. The list starts empty before parsing.
 */
package com.braririo.core.modules.braririo_activities.data.models

import com.braririo.core.app.data.api.responses.BaseResponse
import com.braririo.core.modules.bookings.old_data.api.BookingParentResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CollectionResponseBookingParent : BaseResponse() {
    @SerializedName("results")
    @Expose
    var results: List<BookingParentResponse> = ArrayList()
}
