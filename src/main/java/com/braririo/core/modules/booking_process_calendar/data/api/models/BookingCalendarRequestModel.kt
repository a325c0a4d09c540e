/*
 * Holds the activity id and date range of a booking calendar request. Gson writes activityId under
 * the key idActivity and writes the dates as plain strings.
 */
package com.braririo.core.modules.booking_process_calendar.data.api.models

import com.braririo.core.app.data.models.CoreBaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BookingCalendarRequestModel(
    @SerializedName("idActivity")
    @Expose
    val activityId: Int,
    @SerializedName("startDate")
    @Expose
    val startDate: String,
    @SerializedName("endDate")
    @Expose
    val endDate: String
) : CoreBaseModel()
