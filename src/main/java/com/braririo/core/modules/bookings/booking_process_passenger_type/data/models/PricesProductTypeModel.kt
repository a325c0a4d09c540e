/*
 * Holds four values that Gson reads from the keys productType, ticketType, price and offerPrice;
 * as a data class, its equality compares all four.
 */
package com.braririo.core.modules.bookings.booking_process_passenger_type.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PricesProductTypeModel(
    @SerializedName("productType") @Expose val productType: Int,
    @SerializedName("ticketType") @Expose val ticketType: Int,
    @SerializedName("price") @Expose val price: Double,
    @SerializedName("offerPrice") @Expose val offerPrice: Double
)
