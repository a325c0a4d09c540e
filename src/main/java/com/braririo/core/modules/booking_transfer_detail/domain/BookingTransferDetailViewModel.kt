/*
 * Loads the details of one transfer booking. setRequest posts a request built from its three ids,
 * and bookingActivityDetail switches to the repository's LiveData for each new request, so
 * observers only see results for the most recent request.
 */
package com.braririo.core.modules.booking_transfer_detail.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.braririo.core.app.domain.models.CoreResource
import com.braririo.core.app.domain.view_models.CoreBaseKtViewModel
import com.braririo.core.modules.booking_activity_detail.data.model.BookingDetailRequestModel
import com.braririo.core.modules.booking_transfer_detail.data.BookingTransferDetailModel
import com.braririo.core.modules.booking_transfer_detail.data.BookingTransferDetailRepository

class BookingTransferDetailViewModel : CoreBaseKtViewModel() {
    private val repository = BookingTransferDetailRepository()
    private var requestMutable = MutableLiveData<BookingDetailRequestModel>()
    /**
     * Emits nothing until setRequest has posted a value; after that, each new request drops the
     * previous repository source.
     */
    val bookingActivityDetail: LiveData<CoreResource<BookingTransferDetailModel>> =
        Transformations.switchMap(requestMutable) { requestModel ->
            repository.getBookingTransferDetail(requestModel)
        }

    fun setRequest(activityId: Long, pin: Long, randomPin: Long) {
        // postValue may be called from any thread. If several posts arrive before the main thread
        // dispatches them, only the last request reaches switchMap.
        requestMutable.postValue(
            BookingDetailRequestModel(
                activityId,
                pin
            ).also {
                // The random pin is not passed to the constructor here, so it is assigned on the
                // new request before that request is posted.
                it.transferRandomPin = randomPin
            }
        )
    }
}
