/*
 * Loads one booking by id and pin: setRequest posts a request, and booking follows the repository
 * LiveData built for the latest one.
 */
package com.braririo.core.modules.bookings.bookings_activity_details.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.braririo.core.app.domain.models.CoreResource
import com.braririo.core.app.domain.view_models.CoreBaseKtViewModel
import com.braririo.core.modules.bookings.bookings_activity_details.data.CoreBookingRequestModel
import com.braririo.core.modules.bookings.bookings_by_city.data.CoreBookingRepository
import com.braririo.core.modules.bookings.old_data.models.CoreBookingModel

class CoreGetBookingViewModel : CoreBaseKtViewModel() {

  private val repository = CoreBookingRepository()
  private var request = MutableLiveData<CoreBookingRequestModel>()
  /**
   * switchMap drops the previous repository source on each new request, and nothing loads until
   * booking is observed.
   */
  val booking: LiveData<CoreResource<CoreBookingModel>> =
    Transformations.switchMap(request) { repository.getBooking(it) }

  fun setRequest(
    bookingId: Long,
    bookingPin: Long
  ) {
    // postValue delivers later on the main thread, so back-to-back calls may keep only the last.
    request.postValue(CoreBookingRequestModel(bookingId, bookingPin))
  }
}
