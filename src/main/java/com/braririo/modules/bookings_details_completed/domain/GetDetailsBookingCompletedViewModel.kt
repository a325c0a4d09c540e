/*
 * Specialises the core booking-completed view model only by supplying a repository; the core class
 * decides when and how that repository is used.
 */
package com.braririo.modules.bookings_details_completed.domain

import com.braririo.core.modules.bookings.booking_details_completed.data.CoreAbsDetailsBookingCompletedRepository
import com.braririo.core.modules.bookings.booking_details_completed.domain.CoreGetDetailsBookingCompletedViewModel
import com.braririo.modules.bookings_details_completed.data.DetailsBookingCompletedRepository

/**
 * The app's booking-completed view model: the core one with the app's repository.
 */
class GetDetailsBookingCompletedViewModel : CoreGetDetailsBookingCompletedViewModel() {

    /**
     * Built as a property initialiser, so each view model instance gets its own
     * DetailsBookingCompletedRepository when it is constructed.
     */
    override val repository: CoreAbsDetailsBookingCompletedRepository = DetailsBookingCompletedRepository()
}
