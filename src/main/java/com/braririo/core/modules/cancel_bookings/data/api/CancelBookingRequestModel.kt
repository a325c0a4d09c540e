/*
 * Identifies the booking to cancel by its id together with its PIN.
 */
package com.braririo.core.modules.cancel_bookings.data.api

data class CancelBookingRequestModel(val id: Long, val pin: Long)
