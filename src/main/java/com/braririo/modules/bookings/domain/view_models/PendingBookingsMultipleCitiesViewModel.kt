/*
 * Plugs the repository's pending bookings into the multiple-cities aggregator, with one call per
 * city in the list set on the base class.
 */
package com.braririo.modules.bookings.domain.view_models

import androidx.lifecycle.LiveData

import com.braririo.core.app.domain.models.CoreResource
import com.braririo.core.modules.bookings.old_data.models.CoreBookingModel

class PendingBookingsMultipleCitiesViewModel : AbsBookingMultipleCitiesViewModel() {
    override fun findBookings(cityName: String): LiveData<CoreResource<List<CoreBookingModel>>> = repository.getAllPendingBookings(cityName)
}
