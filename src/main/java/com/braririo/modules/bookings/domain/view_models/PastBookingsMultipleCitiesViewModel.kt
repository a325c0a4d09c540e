/*
 * Plugs the repository's past bookings into the multiple-cities aggregator, with one call per city
 * in the list set on the base class.
 */
package com.braririo.modules.bookings.domain.view_models

import androidx.lifecycle.LiveData

import com.braririo.core.app.domain.models.CoreResource
import com.braririo.core.modules.bookings.old_data.models.CoreBookingModel

class PastBookingsMultipleCitiesViewModel : AbsBookingMultipleCitiesViewModel() {
    override fun findBookings(city: String): LiveData<CoreResource<List<CoreBookingModel>>> = repository.getAllPastBookings(city)
}
