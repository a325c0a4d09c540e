/*
 * Asks the server whether an activity can be booked and reduces the answer to one Boolean wrapped
 * in CoreResource LiveData. The repository builds an anonymous AuthTokenApiBoundResource around
 * the call. The resource hands an auth token to createApiCall and the parsed body to
 * transformResultFromApi. asLiveData then exposes the outcome to observers.
 */
package com.braririo.core.modules.availability_activity.data

import androidx.lifecycle.LiveData

import com.braririo.core.CoreManager
import com.braririo.core.app.commons.coreApi
import com.braririo.core.app.data.api.CoreApiBraririo
import com.braririo.core.app.data.api.responses.ApiResponse
import com.braririo.core.app.data.bound_resources.AuthTokenApiBoundResource
import com.braririo.core.app.data.repositories.CoreBaseRepository
import com.braririo.core.app.domain.models.CoreResource
import com.braririo.core.modules.availability_activity.data.model.api.CoreAvailabilityActivityRequestModel
import com.braririo.core.modules.availability_activity.data.model.api.CoreAvailabilityActivityResponseModel
import com.braririo.core.modules.cart.data.models.api.AvailabilityActivityParentRequestModel

class GetAvailabilityRepository : CoreBaseRepository() {
    private val apiBraririo: CoreApiBraririo = coreApi.coreApiBraririo

    fun getAvailabilityActivity(parentRequest: AvailabilityActivityParentRequestModel): LiveData<CoreResource<Boolean>> {
        // A new resource is built on every call, so each request gets its own LiveData and makes
        // its own API call.
        return object : AuthTokenApiBoundResource<CoreAvailabilityActivityResponseModel, Boolean>(CoreManager.executors) {
            override fun createApiCall(authToken: String): LiveData<ApiResponse<CoreAvailabilityActivityResponseModel>> {
                // The activity id is sent apart from the body, and availabilityRequest is cast to
                // the API request type, which throws ClassCastException if it holds any other
                // type.
                return apiBraririo.getAvailabilityActivity(authToken,
                                                            parentRequest.acitivityId,
                                                            parentRequest.availabilityRequest as CoreAvailabilityActivityRequestModel)
            }

            override fun transformResultFromApi(response: CoreAvailabilityActivityResponseModel?): Boolean {
                // A null body gives false, so a missing response reads as not available instead of
                // raising an error.
                return response?.let { it.isAvailable } ?: false
            }
        }.asLiveData()
    }
}
