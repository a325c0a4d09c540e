/*
 * Runs the sign-up API call and, when the reply contains a user, stores that user locally and
 * sends sign-up tracking and analytics events. signUp builds an ApiDbBoundResource on
 * CoreManager's executors and fills in its hooks: the call to make, the validity check, the
 * storage step and two mapping steps. The caller observes the returned LiveData, which carries
 * CoreResource values from that resource.
 */
package com.braririo.core.modules.sign_up.data

import androidx.lifecycle.LiveData

import com.braririo.core.CoreManager
import com.braririo.core.app.commons.coreDatabase
import com.braririo.core.app.commons.coreNormalEndPoint
import com.braririo.core.app.data.api.responses.ApiResponse
import com.braririo.core.app.data.api.responses.CoreLoginResponse
import com.braririo.core.app.data.bound_resources.ApiDbBoundResource
import com.braririo.core.app.data.repositories.CoreBaseRepository
import com.braririo.core.app.data.track_events.AdjustTrackEventManagerImpl
import com.braririo.core.app.data.track_events.TrackEventManager
import com.braririo.core.app.domain.models.CoreResource

open class CoreSignUpRepository : CoreBaseRepository() {
    /**
     * Created once per repository instance, so every sign-up through this repository reports
     * through the same tracker.
     */
    private val trackerEvent: TrackEventManager = AdjustTrackEventManagerImpl()
    fun signUp(signUpRequest: CoreSignUpParams): LiveData<CoreResource<CoreLoginResponse>> {
        return object : ApiDbBoundResource<CoreLoginResponse,
                CoreLoginResponse, CoreLoginResponse>(CoreManager.Companion.executors) {
            override fun createApiCall(): LiveData<ApiResponse<CoreLoginResponse>> {
                return coreNormalEndPoint.signUp(signUpRequest)
            }

            // Stores the signed-up user and reports the sign-up event
            override fun saveCallResponse(item: CoreLoginResponse) {
                // userModel must be non-null here or the !! throws; validResponse checks the same
                // condition.
                coreDatabase.userDao.insertUser(item.userModel!!)
                trackerEvent.sendSignUpEvent()
                CoreManager.Companion.analytics.logSignUpEvent()
            }

            /**
             * A reply without a userModel counts as invalid, even if the call itself succeeded.
             */
            override fun validResponse(response: CoreLoginResponse): Boolean {
                return response.userModel != null
            }

            /**
             * This mapping and the one below both return their input unchanged, so the stored
             * value and the emitted value are the same CoreLoginResponse.
             */
            override fun processResponseForDb(response: CoreLoginResponse): CoreLoginResponse {
                return response
            }

            override fun transformResultFromApi(item: CoreLoginResponse): CoreLoginResponse {
                return item
            }
        }.asLiveData()
    }
}
