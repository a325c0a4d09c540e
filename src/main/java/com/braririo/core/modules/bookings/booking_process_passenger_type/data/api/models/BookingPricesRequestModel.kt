/*
 * Request body for a prices lookup. @SerializedName maps activityId to idActivity and currencyCode
 * to currency, and hour is the only nullable field.
 */
package com.braririo.core.modules.bookings.booking_process_passenger_type.data.api.models

import com.braririo.core.app.data.models.CoreBaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BookingPricesRequestModel(
    @SerializedName("idActivity") @Expose  val activityId: Int,
    @SerializedName("date") @Expose  val date: String,
    @SerializedName("hour") @Expose  val hour: String?,
    @SerializedName("currency") @Expose  val currencyCode: String,
) : CoreBaseModel()
