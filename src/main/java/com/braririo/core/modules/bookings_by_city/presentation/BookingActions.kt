package com.braririo.core.modules.bookings_by_city.presentation

import com.braririo.core.modules.bookings.old_data.models.CoreBookingModel

/**
 * What a booking row does when its pay, review or delete control is clicked.
 */
interface BookingActions {

    fun onClickPay(element: CoreBookingModel)

    fun onClickReview(element: CoreBookingModel)

    fun onClickDelete(element: CoreBookingModel)

    companion object {
        fun default(): BookingActions = DefaultBookingActions()
    }
}
