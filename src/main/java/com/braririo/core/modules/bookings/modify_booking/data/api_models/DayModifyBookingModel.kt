/*
 * Holds one calendar date and the hour strings offered for it, mapped to the JSON keys date and
 * hours through Gson annotations.
 */
package com.braririo.core.modules.bookings.modify_booking.data.api_models

import com.braririo.core.app.data.models.CoreBaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.joda.time.LocalDate

data class DayModifyBookingModel(
    @Expose @SerializedName("date") val date: LocalDate,
    @Expose @SerializedName("hours") val hours: List<String>
) : CoreBaseModel()
