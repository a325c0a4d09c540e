/*
 * Same shape as the past grouping: a Gson-mapped year with its city entries. compareTo sorts by
 * year ascending and never looks at the cities list.
 */
package com.braririo.core.modules.bookings.old_data.models

import com.braririo.core.app.data.models.CoreBaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class CoreBookingGroupedPendingModel(
    @Expose
    @SerializedName("year")
    open val year: Int,
    @Expose
    @SerializedName("cities")
    open val cities: List<CoreBookingCityGroupedBookingModel>
): CoreBaseModel(), Comparable<CoreBookingGroupedPendingModel> {

    override fun compareTo(other: CoreBookingGroupedPendingModel): Int {
        return this.year.compareTo(other.year)
    }
}
