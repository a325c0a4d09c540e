/*
 * Gson-mapped pairing of a year with its city entries; compareTo orders by year ascending, e.g.
 * 2019 before 2021, and ignores the cities list.
 */
package com.braririo.core.modules.bookings.old_data.models

import com.braririo.core.app.data.models.CoreBaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class CoreBookingGroupedPastModel(

    @Expose
    @SerializedName("year")
    open val year: Int,

    @Expose
    @SerializedName("cities")
    open val cities: List<CoreBookingCityGroupedBookingModel>
) : CoreBaseModel(), Comparable<CoreBookingGroupedPastModel> {

    override fun compareTo(other: CoreBookingGroupedPastModel): Int {
        return this.year.compareTo(other.year)
    }
}
