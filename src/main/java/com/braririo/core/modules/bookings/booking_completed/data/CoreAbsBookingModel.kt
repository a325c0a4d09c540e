package com.braririo.core.modules.bookings.booking_completed.data

import com.braririo.core.app.data.models.CoreBaseModel

/**
 * A booking shown on the booking-completed summary: an activity or a transfer, with the values
 * the summary and the purchase tracking read from either.
 */
abstract class CoreAbsBookingModel : CoreBaseModel() {

    abstract val customerEmail: String

    abstract val earningEuros: Double

    abstract val time: String

    abstract val bookingTextId: String

    abstract val formattedCityId: Int

    abstract val formattedCityUrl: String

    abstract val currencyCode: String

    abstract val isActivity: Boolean

    // Gson may leave time null, so null counts as no time, as an empty text does.
    fun hasTime(): Boolean = !(time as String?).isNullOrEmpty()
}
