/*
 * Holds the year and city name that a booking list view model stores to decide which bookings to
 * load.
 */
package com.braririo.core.modules.bookings.bookings_by_city.data.api

import com.braririo.core.app.data.models.CoreBaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Suppress("unused")
class CoreBookingRequest(
    @Expose
    @SerializedName("year")
    val year: Int,

    @Expose
    @SerializedName("cityName")
    val cityName: String
) : CoreBaseModel()
