/*
 * Sends a password-recovery request for an email address and reports the outcome as LiveData of
 * CoreResource<CoreUserModel>. recoverPassword builds an anonymous
 * OldApiDbWithoutCacheBoundResource on appExecutors. Its hooks supply the API call, decide whether
 * the CoreLoginResponse carries errors, choose the message to report, and map a successful
 * response to its user model. Nothing is stored locally.
 */
package com.braririo.modules.forgot_password.data

import androidx.lifecycle.LiveData
import com.braririo.app.commons.getNormalEndPoint
import com.braririo.app.data.api.ApiEndPoint
import com.braririo.app.domain.bound_resources.OldApiDbWithoutCacheBoundResource
import com.braririo.app.domain.repositories.BaseRepository
import com.braririo.core.app.data.api.responses.ApiResponse
import com.braririo.core.app.data.api.responses.CoreLoginResponse
import com.braririo.core.app.domain.models.CoreResource
import com.braririo.core.modules.user.data.models.CoreUserModel
import com.braririo.modules.forgot_password.data.api.RecoverRequest

class RecoverPasswordRepository : BaseRepository() {

    private val api: ApiEndPoint = getNormalEndPoint()

    /**
     * email may be typed as nullable, but it must not be null when loadResultApi runs, because
     * RecoverRequest is built with email!! and a null value throws there.
     */
    fun recoverPassword(email: String?): LiveData<CoreResource<CoreUserModel>> {

        return object : OldApiDbWithoutCacheBoundResource<CoreLoginResponse, CoreUserModel>(appExecutors) {
            override fun transformResultFromApi(loginResponse: CoreLoginResponse?): CoreUserModel? {
                return loginResponse!!.userModel
            }

            override fun saveCallResult(item: CoreUserModel?) {
                // Nothing is stored locally for this request
            }

            override fun containAnyError(loginResponse: CoreLoginResponse?): Boolean {
                // A null or empty errors list counts as success, and only a non-empty list counts
                // as an error.
                return loginResponse!!.errors != null && !loginResponse.errors!!.isEmpty()
            }

            override fun getErrorMessage(loginResponse: CoreLoginResponse?): String {
                // Only the first entry is read, so this throws if the response's errors list is
                // null or empty.
                return loginResponse!!.errors!![0]
            }

            override fun loadResultApi(): LiveData<ApiResponse<CoreLoginResponse>> {
                return api.recoverPassword(
                    RecoverRequest(email!!)
                )
            }
        }.asLiveData()
    }
}
