/*
 * Sends booking change requests to the repository and exposes the outcome as LiveData. Each
 * request from setRequest feeds switchMap, which calls repository.modify and follows the returned
 * LiveData in place of the previous one, so observers see only the latest request's result.
 */
package com.braririo.core.modules.confirm_booking_changes.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.braririo.core.app.domain.models.CoreResource
import com.braririo.core.app.domain.view_models.CoreBaseKtViewModel
import com.braririo.core.modules.booking_activity_detail.BookingActivityDetailRepository
import com.braririo.core.modules.confirm_booking_changes.data.api.ChangesBookingRequestModel
import com.braririo.core.modules.confirm_booking_changes.data.api.ModifyBookingActivityResponseModel

class ModifyBookingActivityViewModel : CoreBaseKtViewModel() {
    private val repository = BookingActivityDetailRepository()

    private var requestMutable: MutableLiveData<ChangesBookingRequestModel> = MutableLiveData()

    val hasBeenModified: LiveData<CoreResource<ModifyBookingActivityResponseModel>> = Transformations.switchMap(requestMutable) {
        repository.modify(it)
    }

    fun setRequest(request: ChangesBookingRequestModel) {
        // postValue can be called off the main thread; values posted before delivery collapse into
        // the last one.
        requestMutable.postValue(request)
    }
}
