/*
 * Raw prices response as parsed inside the Gson adapter. Here ticketTypes and prices are separate
 * lists, linked by ticket type id, and the JSON key activityType is read into individualOrGroup.
 */
package com.braririo.core.modules.bookings.booking_process_passenger_type.data.models

import com.braririo.core.app.data.models.CoreBaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BookingPricesResponseModel(
    @SerializedName("productTypes") @Expose  val productTypes: List<ProductTypeModel>,
    @SerializedName("ticketTypes") @Expose  val ticketTypes: List<TicketTypeModel>,
    @SerializedName("prices") @Expose  val prices: List<PricesProductTypeModel>,
    @SerializedName("singleSupplements") @Expose  val singleSupplements: List<SingleSupplementsProductTypeModel>,
    @SerializedName("activityType") @Expose  val individualOrGroup: Int,
    @SerializedName("seats") @Expose  val seats: Int,
) : CoreBaseModel()
