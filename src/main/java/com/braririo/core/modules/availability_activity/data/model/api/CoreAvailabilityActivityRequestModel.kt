package com.braririo.core.modules.availability_activity.data.model.api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Date, time and people per ticket type asked for one product of an activity.
 */
open class CoreAvailabilityActivityRequestModel {
    @Expose @SerializedName("productType") var productType: Int = 0
    @Expose @SerializedName("date") var dateText: String = ""
    @Expose @SerializedName("hour") var timeText: String? = null
    @Expose @SerializedName("currency") var currencyCode: String = ""
    @Expose @SerializedName("passengers") val passengers: MutableMap<Int, Int> = mutableMapOf()

    fun addPassengers(passengers: Map<Int, Int>) {
        this.passengers.putAll(passengers)
    }
}
