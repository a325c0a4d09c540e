/*
 * Lets a screen ask whether an activity is available. setRequest builds the request and posts it
 * into a private LiveData, and isAvailable runs the repository call through switchMap each time a
 * new request arrives. Observers watch isAvailable, and nothing is fetched until setRequest is
 * first called.
 */
package com.braririo.core.modules.availability_activity.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.braririo.core.app.commons.currency.CoreCurrenciesCodes
import com.braririo.core.app.domain.models.CoreResource
import com.braririo.core.app.domain.view_models.CoreBaseKtViewModel
import com.braririo.core.modules.availability_activity.data.GetAvailabilityRepository
import com.braririo.core.modules.cart.data.models.api.AvailabilityActivityParentRequestModel
import com.braririo.core.modules.cart.data.models.api.AvailabilityActivityRequestModel

class GetAvailabilityViewModel: CoreBaseKtViewModel() {
    private val repository = GetAvailabilityRepository()

    private var request = MutableLiveData<AvailabilityActivityParentRequestModel>()
    /**
     * switchMap drops the previous repository LiveData when a new request arrives, so only the
     * latest request's result reaches observers.
     */
    val isAvailable: LiveData<CoreResource<Boolean>> = Transformations.switchMap(request) { model ->
        repository.getAvailabilityActivity(model)
    }

    /**
     * currencyCode defaults to the EUR code when the caller leaves it out, and passengers is
     * handed unchanged to addPassengers.
     */
    fun setRequest(activityId: Int,
                   productType: Int,
                   dateText: String,
                   timeText: String?,
                   passengers: Map<Int, Int>,
                   currencyCode: String = CoreCurrenciesCodes.EUR_CODE.value) {
        val model = buildAvailabilityActivityRequest(activityId, productType, dateText, timeText, currencyCode, passengers)
        // postValue may be called from any thread and applies the value on the main thread later,
        // so several quick calls can collapse and only the last request is fetched.
        request.postValue(model)
    }

    private fun buildAvailabilityActivityRequest(
        activityId: Int,
        productType: Int,
        dateText: String,
        timeText: String?,
        currencyCode: String,
        passengers: Map<Int, Int>): AvailabilityActivityParentRequestModel {

        // Every field is set on a fresh AvailabilityActivityRequestModel, and timeText may stay
        // null.
        val model = AvailabilityActivityRequestModel().apply {
            this.productType = productType
            this.dateText = dateText
            this.timeText = timeText
            this.currencyCode = currencyCode
            addPassengers(passengers)
        }

        // The activity id goes on the parent wrapper, not the inner model, because the repository
        // sends it as a separate argument.
        return AvailabilityActivityParentRequestModel(activityId, model)

    }
}
