/*
 * Holds one passenger price row for the booking screen: ticket and product ids, label, prices,
 * head count and flags; the total uses price, never offerPrice.
 */
package com.braririo.core.modules.bookings.booking_process_passenger_type.presentation.models

import com.braririo.core.app.data.models.CoreBaseModel

data class BookingPassengerPriceTypeAdapterModel(
  var ticketTypeId: Int,
  var productTypeId: Int,
  var label: String,
  var price: Double,
  var offerPrice: Double,
  var people: Int,
  var canBookAlone: Boolean,
  var canSubtract: Boolean,
  var canAdd: Boolean
) : CoreBaseModel() {

  // Price for all people, rounded to two decimals
  fun getTotalPrice() = (Math.round((people * price) * 100.0)) / 100.0
}
