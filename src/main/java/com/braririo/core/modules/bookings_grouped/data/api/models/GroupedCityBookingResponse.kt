/*
 * Gson model of one city's bookings within a year group: date, plain and translated names,
 * activity and transfer counts, image slugs and a URL. compareTo orders entries by date, earliest
 * first.
 */
package com.braririo.core.modules.bookings_grouped.data.api.models

import com.braririo.core.app.data.models.CoreBaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

class GroupedCityBookingResponse : CoreBaseModel(), Comparable<GroupedCityBookingResponse> {

    @Expose
    @SerializedName("date")
    val date: Date? = null

    @Expose
    @SerializedName("name")
    val name: String? = null

    @Expose
    @SerializedName("nameTranslated")
    val nameTranslated: String? = null

    @Expose
    @SerializedName("activities")
    val activities: Int = 0

    @Expose
    @SerializedName("transfers")
    val transfers: Int = 0

    @Expose
    @SerializedName("imageSlugCountry")
    val imageSlugCountry: String? = null

    @Expose
    @SerializedName("imageSlugCity")
    val imageSlugCity: String? = null

    @Expose
    @SerializedName("url")
    val url: String? = null

    override fun compareTo(other: GroupedCityBookingResponse): Int {
        // Both dates must be non-null; a null date on either side ends in NullPointerException
        // rather than a sort position.
        return date!!.compareTo(other.date)
    }
}
