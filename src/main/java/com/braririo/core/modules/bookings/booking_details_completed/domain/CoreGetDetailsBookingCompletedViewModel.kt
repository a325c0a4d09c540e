/*
 * Turns a cart token and pin into a live stream of completed-booking details. setRequest posts a
 * request model, and the switchMap over it asks the subclass's repository for a new source each
 * time.
 */
package com.braririo.core.modules.bookings.booking_details_completed.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.braririo.core.app.domain.models.CoreResource
import com.braririo.core.app.domain.view_models.CoreBaseKtViewModel
import com.braririo.core.modules.bookings.booking_completed.data.CoreAbsBookingModel
import com.braririo.core.modules.bookings.booking_details_completed.data.CoreAbsDetailsBookingCompletedRepository
import com.braririo.core.modules.bookings.booking_details_completed.data.RequestDetailsBookingCompletedModel

abstract class CoreGetDetailsBookingCompletedViewModel : CoreBaseKtViewModel() {

    private val request = MutableLiveData<RequestDetailsBookingCompletedModel>()

    /**
     * Each new request replaces the previous repository source with a new one. Nothing is fetched
     * until setRequest has been called and bookings is observed.
     */
    val bookings: LiveData<CoreResource<List<CoreAbsBookingModel>>> =
        Transformations.switchMap(request) { repository.getDetailsBookingCompleted(it) }

    fun setRequest(cartToken: String, cartPin: String) {
        request.value = RequestDetailsBookingCompletedModel(cartToken, cartPin)
    }

    /**
     * Read only inside the switchMap lambda, which runs after construction, so a subclass can
     * supply it as an ordinary property.
     */
    abstract val repository: CoreAbsDetailsBookingCompletedRepository

}
