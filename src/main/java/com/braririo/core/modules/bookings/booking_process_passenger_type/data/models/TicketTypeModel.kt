/*
 * Holds one ticket type parsed by Gson from the JSON fields id, text and canBookAlone, with
 * canBookAlone kept as an integer flag.
 */
package com.braririo.core.modules.bookings.booking_process_passenger_type.data.models

import com.braririo.core.app.data.models.CoreBaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TicketTypeModel(

    @Expose
    @SerializedName("id")
    val id: Int,

    @Expose
    @SerializedName("text")
    val text: String,

    @Expose
    @SerializedName("canBookAlone")
    val canBookAlone: Int

) : CoreBaseModel()
