/*
 * The same as the pending response, but with past groups. "results" starts as an empty list until
 * Gson fills it.
 */
package com.braririo.core.modules.bookings.old_data.models

import com.braririo.core.app.data.api.responses.BaseResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CoreCollectionResponseGroupedPastBooking : BaseResponse() {
    @SerializedName("results")
    @Expose
    var results: List<CoreBookingGroupedPastModel> = ArrayList()
}
