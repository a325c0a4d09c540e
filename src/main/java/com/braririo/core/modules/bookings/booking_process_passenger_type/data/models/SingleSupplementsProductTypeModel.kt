/*
 * Pairs a product type with a price read by Gson; being Serializable, it can be put into an Intent
 * or Bundle.
 */
package com.braririo.core.modules.bookings.booking_process_passenger_type.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SingleSupplementsProductTypeModel(
    @SerializedName("productType") @Expose val productType: Int,
    @SerializedName("price") @Expose val price: Double
) : Serializable
