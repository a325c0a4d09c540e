/*
 * An id and text pair for a product type, carried unchanged from the response into
 * BookingPricesModel.
 */
package com.braririo.core.modules.bookings.booking_process_passenger_type.data.models

import com.braririo.core.app.data.models.CoreBaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ProductTypeModel(
    @SerializedName("id") @Expose val id: Int,
    @SerializedName("text") @Expose val text: String
) : CoreBaseModel()
