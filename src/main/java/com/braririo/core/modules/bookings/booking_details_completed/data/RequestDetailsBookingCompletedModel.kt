/*
 * Carries a cart token and cart pin as two plain strings.
 */
package com.braririo.core.modules.bookings.booking_details_completed.data

import com.braririo.core.app.data.models.CoreBaseModel

class RequestDetailsBookingCompletedModel(
        val cartToken: String,
        val cartPin: String
) : CoreBaseModel()
