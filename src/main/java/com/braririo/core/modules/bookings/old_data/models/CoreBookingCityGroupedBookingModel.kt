/*
 * Gson-mapped summary of one city, with activities and transfers held as integer counts alongside
 * a date. Instances sort by that date, so a sorted list runs from the earliest entry to the
 * latest.
 */
package com.braririo.core.modules.bookings.old_data.models

import com.braririo.core.app.data.models.CoreBaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.Date

open class CoreBookingCityGroupedBookingModel(

    @Expose
    @SerializedName("name")
    open val name: String,

    @Expose
    @SerializedName("url")
    open val url: String,

    @Expose
    @SerializedName("nameTranslated")
    open val nameTranslated: String,

    @Expose
    @SerializedName("imageSlugCity")
    open val imageSlugCity: String,

    @Expose
    @SerializedName("imageSlugCountry")
    open val imageSlugCountry: String,

    @Expose
    @SerializedName("activities")
    open val activities: Int,

    @Expose
    @SerializedName("transfers")
    open val transfers: Int,

    @Expose
    @SerializedName("date")
    open val date: Date

) : CoreBaseModel(), Comparable<CoreBookingCityGroupedBookingModel> {

    /**
     * Delegates to Date.compareTo, so two entries with the same instant compare as 0 even when
     * their names differ.
     */
    override fun compareTo(other: CoreBookingCityGroupedBookingModel): Int {
        return this.date.compareTo(other.date)
    }
}
