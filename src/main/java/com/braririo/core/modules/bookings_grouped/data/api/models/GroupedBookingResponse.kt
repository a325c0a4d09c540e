/*
 * Gson model of one year of grouped bookings with its per-city entries; compareTo orders by year
 * ascending, so sorting puts earlier years first.
 */
package com.braririo.core.modules.bookings_grouped.data.api.models

import com.braririo.core.app.data.models.CoreBaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GroupedBookingResponse : CoreBaseModel(), Comparable<GroupedBookingResponse> {

    @Expose
    @SerializedName("year")
    val year: Int = 0

    @Expose
    @SerializedName("cities")
    val cities: MutableList<GroupedCityBookingResponse> = mutableListOf()

    override fun compareTo(other: GroupedBookingResponse): Int {
        return year.compareTo(other.year)
    }
}
