/*
 * Supplies past bookings for a city, either for one year through getPastBookings or, when the base
 * class sees the all-years year value, through getAllPastBookings.
 */
package com.braririo.core.modules.bookings.bookings_by_city.domain

import androidx.lifecycle.LiveData

import com.braririo.core.app.domain.models.CoreResource
import com.braririo.core.modules.bookings.bookings_by_city.data.api.CoreBookingRequest
import com.braririo.core.modules.bookings.old_data.models.CoreBookingModel

open class CorePastBookingsViewModel : CoreAbsBookingViewModel() {
    /**
     * The request's year is not used here; only cityName reaches the repository.
     */
    override fun findBookingsAllYears(bookingRequest: CoreBookingRequest): LiveData<CoreResource<List<CoreBookingModel>>> {
        return repository.getAllPastBookings(bookingRequest.cityName)
    }

    override fun findBookings(bookingRequest: CoreBookingRequest): LiveData<CoreResource<List<CoreBookingModel>>> {
        return repository.getPastBookings(bookingRequest.year, bookingRequest.cityName)
    }

}
