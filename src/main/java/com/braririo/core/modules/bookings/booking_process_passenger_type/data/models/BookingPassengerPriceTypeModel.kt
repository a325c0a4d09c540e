/*
 * One passenger price row, built by the Gson adapter from a ticket type and its first matching
 * price entry.
 */
package com.braririo.core.modules.bookings.booking_process_passenger_type.data.models

import com.braririo.core.app.data.models.CoreBaseModel

data class BookingPassengerPriceTypeModel(
    val ticketTypeId: Int,
    val productTypeId: Int,
    val label: String,
    val price: Double,
    val offerPrice: Double,
    val canBookAlone: Boolean
) : CoreBaseModel()
