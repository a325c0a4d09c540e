/*
 * Fetches an auth token for the given credentials and exposes the outcome as LiveData of
 * CoreResource. getToken wraps the API call in an ApiDbBoundResource running on
 * CoreManager.executors. Its hooks reject a null or empty token, insert the model through the auth
 * token DAO, and hand the same model on for storage and result.
 */
package com.braririo.core.modules.auth.data

import androidx.lifecycle.LiveData
import com.braririo.core.CoreManager
import com.braririo.core.app.commons.coreApi
import com.braririo.core.app.commons.coreDatabase
import com.braririo.core.app.data.api.responses.ApiResponse
import com.braririo.core.app.data.bound_resources.ApiDbBoundResource
import com.braririo.core.app.data.repositories.CoreBaseRepository
import com.braririo.core.app.domain.models.CoreResource
import com.braririo.core.modules.location_activity.data.api.CoreAuthTokenRequestModel
import com.braririo.core.modules.location_activity.data.models.CoreAuthTokenModel

class AuthTokenRepository : CoreBaseRepository() {

    /**
     * Both collaborators come from the shared coreDatabase and coreApi when the repository is
     * created.
     */
    private val authTokenDao = coreDatabase.authTokenDao
    private val apiBraririo = coreApi.coreApiBraririo

    fun getToken(authTokenRequest: CoreAuthTokenRequestModel): LiveData<CoreResource<CoreAuthTokenModel>> {
        return object : ApiDbBoundResource<CoreAuthTokenModel, CoreAuthTokenModel, CoreAuthTokenModel>(
            CoreManager.executors
        ) {
            override fun createApiCall(): LiveData<ApiResponse<CoreAuthTokenModel>> =
                apiBraririo.getToken(authTokenRequest)

            override fun validResponse(response: CoreAuthTokenModel): Boolean {
                if (response.token.isNullOrEmpty())
                    return false
                return true
            }

            override fun saveCallResponse(response: CoreAuthTokenModel) {
                authTokenDao.insertToken(response)
            }

            /**
             * The API, database and result types are all CoreAuthTokenModel, so no mapping is
             * needed.
             */
            override fun processResponseForDb(response: CoreAuthTokenModel) = response

            override fun transformResultFromApi(response: CoreAuthTokenModel) = response

        }.asLiveData()
    }
}
