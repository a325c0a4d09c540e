package com.braririo.core.modules.bookings.modify_booking.data.api_models

/** The kind of booking a calendar request is for, as the API numbers it. */
enum class TypeBookingRequestCalendarModifyBooking(val value: Int) {
    ACTIVITY(1),
    TRANSFER(2)
}
