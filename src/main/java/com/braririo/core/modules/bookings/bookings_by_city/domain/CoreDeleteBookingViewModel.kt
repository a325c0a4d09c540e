/*
 * Starts a booking deletion each time a booking is handed in and exposes its result.
 * deleteBookingId stores the booking, and the switchMap on result calls
 * CoreDeleteBookingRepository.deleteBooking for it, so observers of result follow only the latest
 * deletion.
 */
package com.braririo.core.modules.bookings.bookings_by_city.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.braririo.core.app.domain.models.CoreResource
import com.braririo.core.app.domain.view_models.CoreBaseKtViewModel
import com.braririo.core.modules.bookings.bookings_by_city.data.api.DeleteBookingResponseModel
import com.braririo.core.modules.bookings.old_data.models.CoreBookingModel

class CoreDeleteBookingViewModel : CoreBaseKtViewModel() {

    private val repository = CoreDeleteBookingRepository()

    private val booking = MutableLiveData<CoreBookingModel>()
    val result: LiveData<CoreResource<DeleteBookingResponseModel>>
            = Transformations.switchMap(booking) { model ->
        repository.deleteBooking(model)
    }

    fun deleteBookingId(booking: CoreBookingModel){
        this.booking.value = booking
    }
}
