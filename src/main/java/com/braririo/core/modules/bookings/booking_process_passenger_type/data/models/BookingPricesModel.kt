/*
 * Flattened prices result that holds the joined passenger rows plus product types, single
 * supplements, seats and the response's activityType value.
 */
package com.braririo.core.modules.bookings.booking_process_passenger_type.data.models

import com.braririo.core.app.data.models.CoreBaseModel

data class BookingPricesModel(
    val productTypes: List<ProductTypeModel>,
    val passengersPricesTypes: List<BookingPassengerPriceTypeModel>,
    val singleSupplements: List<SingleSupplementsProductTypeModel>,
    val seats: Int,
    val individualOrGroup: Int,
) : CoreBaseModel()
