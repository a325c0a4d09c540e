/*
 * Adds to BaseResponse a Gson-mapped "results" list of pending bookings grouped by year. It starts
 * empty, and that list stays when the JSON has no "results" field.
 */
package com.braririo.core.modules.bookings.old_data.api

import com.braririo.core.app.data.api.responses.BaseResponse
import com.braririo.core.modules.bookings.old_data.models.CoreBookingGroupedPendingModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CoreCollectionResponseGroupedPendingBooking : BaseResponse() {
    @SerializedName("results")
    @Expose
    var results: List<CoreBookingGroupedPendingModel> = ArrayList()
}
