/*
 * Holds a cancellation request and exposes the repository's result for it as observable state.
 * cancel stores the request, and the switchMap on hasBeenCanceled then calls repository.cancel
 * with it. Each new request replaces the earlier source, so observers receive only the latest
 * request's result.
 */
package com.braririo.core.modules.cancel_bookings.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.braririo.core.app.domain.models.CoreResource
import com.braririo.core.app.domain.view_models.CoreBaseKtViewModel
import com.braririo.core.modules.booking_activity_detail.BookingActivityDetailRepository
import com.braririo.core.modules.cancel_bookings.data.api.CancelBookingActivityResponseModel
import com.braririo.core.modules.cancel_bookings.data.api.CancelBookingRequestModel

class CancelBookingActivityViewModel: CoreBaseKtViewModel() {

    private val repository = BookingActivityDetailRepository()

    private var requestMutable = MutableLiveData<CancelBookingRequestModel>()

    val hasBeenCanceled: LiveData<CoreResource<CancelBookingActivityResponseModel>> = Transformations.switchMap(requestMutable) {
        repository.cancel(it)
    }

    /**
     * setValue must run on the main thread. Every call, even with an equal request, produces a new
     * repository.cancel source while hasBeenCanceled is observed.
     */
    fun cancel(request: CancelBookingRequestModel) {
        requestMutable.value = request
    }

}
