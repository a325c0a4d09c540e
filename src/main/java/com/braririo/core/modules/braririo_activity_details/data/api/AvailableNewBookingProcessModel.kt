package com.braririo.core.modules.braririo_activity_details.data.api

import com.braririo.core.app.data.models.CoreBaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The remote config value that says whether activities are booked through the new booking
 * process (calendar) instead of the web.
 */
class AvailableNewBookingProcessModel(
    @Expose
    @SerializedName("isAvailable")
    var isAvailable: Boolean = false
) : CoreBaseModel()
