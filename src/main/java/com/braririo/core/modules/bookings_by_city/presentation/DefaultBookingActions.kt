/*
 * Implements BookingActions with pay, review and delete callbacks that do nothing, so clicks
 * handed to it have no effect.
 */
package com.braririo.core.modules.bookings_by_city.presentation

import com.braririo.core.modules.bookings.old_data.models.CoreBookingModel

class DefaultBookingActions : BookingActions {

    override fun onClickPay(element: CoreBookingModel) {

    }

    override fun onClickReview(element: CoreBookingModel) {

    }

    override fun onClickDelete(element: CoreBookingModel) {

    }
}
