/*
 * Fetches data in two stages behind the result mediator: it reads the stored auth token from
 * AuthTokenDao, asks CoreApiBraririo for a new one when that token is missing or expired, then
 * runs the subclass's API call with a Bearer header built from it. Each stage attaches a LiveData
 * source to result, detaches it on its first value and branches on the ApiResponse, so control
 * moves through callbacks rather than return values. Outcomes are set as CoreResource values on
 * the main-thread executor, and database saves run on the diskIO executor.
 */
package com.braririo.core.app.data.bound_resources

import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData

import com.braririo.core.app.commons.coreApi
import com.braririo.core.app.commons.coreDatabase
import com.braririo.core.app.commons.date.CoreDateUtilsImpl
import com.braririo.core.app.data.api.CoreApiBraririo
import com.braririo.core.app.data.api.responses.ApiResponse
import com.braririo.core.app.data.bound_resources.abs.AbsBoundResourceRetryCall
import com.braririo.core.app.data.executors.AppExecutors
import com.braririo.core.app.domain.models.CoreResource
import com.braririo.core.modules.auth.data.db.AuthTokenDao
import com.braririo.core.modules.location_activity.data.api.CoreAuthTokenRequestModel
import com.braririo.core.modules.location_activity.data.models.CoreAuthTokenModel

abstract class AuthTokenApiDbBoundResource<DbTypeModel, ApiTypeModel, ResultTypeModel>   constructor(
    appExecutors: AppExecutors) : AbsBoundResourceRetryCall<ApiTypeModel, ResultTypeModel>(appExecutors) {



    private lateinit var apiBraririo: CoreApiBraririo
    private lateinit var authTokenDao : AuthTokenDao

    /**
     * The lateinit fields are only assigned here, so no method that reads apiBraririo or
     * authTokenDao may run before setup(), or Kotlin throws an uninitialized-property error.
     */
    override fun setup() {
        apiBraririo = coreApi.coreApiBraririo
        authTokenDao = coreDatabase.authTokenDao
        super.setup()
    }

    override fun executeBoundResource(){
        getAuthToken()
    }

    private fun getAuthToken(){
        val authTokenSource = loadAuthTokenFromDb()
        result.addSource(authTokenSource) {

            // Removing the source on its first value makes the token check run once; later changes
            // to the stored token do not restart the chain.
            result.removeSource(authTokenSource)
            fetchAuthTokenIfNecessary(it)
        }
    }

    @MainThread
    private fun loadAuthTokenFromDb() = authTokenDao.getAuthToken()

    @MainThread
    private fun fetchAuthTokenIfNecessary(it: CoreAuthTokenModel?) {
        if (shouldFetchAuthToken(it)) {
            fetchAuthTokenFromNetwork()
        } else {
            // The !! cannot throw here because shouldFetchAuthToken returns true for null.
            fetchFromNetwork(it!!)
        }
    }

    // A new token is needed when none is stored or the stored one has expired
    @MainThread
    private fun shouldFetchAuthToken(it: CoreAuthTokenModel?): Boolean {
        // Example: a token whose expiresIn lies before now is fetched again, while one still in
        // the future is reused unchanged.
        return it == null || CoreDateUtilsImpl().isBeforeNow(it.expiresIn)
    }



    @MainThread
    private fun fetchAuthTokenFromNetwork() {
        val authTokenApiSource = createAuthTokenApiCall()
        result.addSource(authTokenApiSource) { response ->

            result.removeSource(authTokenApiSource)

            // A token response only separates success, a connection error and everything else;
            // unlike the main call, it does not look at errorMessage.
            if(response.isSuccessful){
                onAuthTokenApiSuccessResponse(response)
            }else if(response.isErrorFromNetworkConnection){
                onApiAuthTokenErrorResponse(response)
            }else{
                onUnknownError(response)
            }
        }

    }

    @MainThread
    private fun createAuthTokenApiCall() : LiveData<ApiResponse<CoreAuthTokenModel>> {
        return apiBraririo.getToken(CoreAuthTokenRequestModel("API_USER_PLACEHOLDER", "API_PASSWORD_PLACEHOLDER"))
    }

    @MainThread
    private fun onAuthTokenApiSuccessResponse(it: ApiResponse<CoreAuthTokenModel>) {
        // The token is queued for saving on diskIO and the main call starts at once with the
        // response body, without waiting for the write.
        saveAuthTokenIntoDb(it)
        it.body?.let { fetchFromNetwork(it) }
    }

    @MainThread
    private fun fetchFromNetwork(it: CoreAuthTokenModel) {
        // Example: a token value abc gives the header string Bearer abc.
        val apiSource = createApiCall("Bearer ${it.token}")
        result.addSource(apiSource) { response ->

            result.removeSource(apiSource)

            if(response.isSuccessful){
                onApiSuccessResponse(response)
            }else if(response.isErrorFromNetworkConnection){
                onErrorNetwork(response)
            }else{

                // Example: a failed response whose errorMessage is null or empty goes to
                // onUnknownError; one with any text goes to onApiErrorResponse.
                if(!response.errorMessage.isNullOrEmpty()){
                    onApiErrorResponse(response)
                }else{
                    onUnknownError(response)
                }

            }
        }
    }


    @MainThread
    protected abstract fun createApiCall(authToken : String) : LiveData<ApiResponse<ApiTypeModel>>


    @WorkerThread
    protected abstract fun processResponseForDb(it: ApiTypeModel) : DbTypeModel

    @MainThread
    protected abstract fun transformResultFromApi(it: ApiTypeModel?) : ResultTypeModel

    @WorkerThread
    protected abstract fun saveCallResponse(it: DbTypeModel)


    @MainThread
    protected open fun onFetchFailed() {}






    @MainThread
    private fun onApiAuthTokenErrorResponse(it : ApiResponse<CoreAuthTokenModel>){
       // Only this resource is enqueued; the main call has not been made yet, so nothing is added
       // to enqueueCalls.
       coreApi.enqueueSource(this)

        onFetchFailed()
        appExecutors.mainThread().execute {
            setValue(CoreResource.errorNetwork(it.errorMessage))
        }
    }
    @MainThread
    private fun onApiSuccessResponse(it: ApiResponse<ApiTypeModel>){
        // The result is published before the save is queued, so observers see the API data without
        // waiting for the disk write.
        showResultFromApi(it)
        saveIntoDb(it)
    }


    @MainThread
    private fun saveAuthTokenIntoDb(
        it: ApiResponse<CoreAuthTokenModel>) {
        val authTokenResultForDb = processAuthTokenResponseForDb(
            it.body!!
        )
        appExecutors.diskIO().execute {
            saveAuthTokenCallResponse(authTokenResultForDb)
        }
    }


    @WorkerThread
    private fun processAuthTokenResponseForDb(it: CoreAuthTokenModel): CoreAuthTokenModel {
        return it
    }

    @WorkerThread
    private fun saveAuthTokenCallResponse(it: CoreAuthTokenModel) {
        authTokenDao.insertToken(it)
    }

    @MainThread
    private fun saveIntoDb(it: ApiResponse<ApiTypeModel>) {

        val resultForDb = processResponseForDb(
            it.body!!
        )
        appExecutors.diskIO().execute {
            saveCallResponse(resultForDb)
        }
    }

    @MainThread
    private fun showResultFromApi(it: ApiResponse<ApiTypeModel>) {
        val transformResult = transformResultFromApi(it.body)
        appExecutors.mainThread().execute {
            setValue(CoreResource.success(transformResult))
        }
    }

    @MainThread
    private fun onApiErrorResponse(apiResponse: ApiResponse<ApiTypeModel>) {
        // The failed call, when the response carries one, is added to enqueueCalls, and this
        // resource is passed to coreApi.enqueueSource.
        apiResponse.call?.apply { enqueueCalls.add(this) }
        coreApi.enqueueSource(this)
        onFetchFailed()
        appExecutors.mainThread().execute {
            setValue(CoreResource.errorNetwork(apiResponse.errorMessage))
        }
    }


    @MainThread
    private fun onErrorNetwork(apiResponse: ApiResponse<ApiTypeModel>) {
        apiResponse.call?.apply { enqueueCalls.add(this) }
        coreApi.enqueueSource(this)
        appExecutors.mainThread().execute {
            setValue(CoreResource.errorNetwork(apiResponse.errorMessage))
        }
    }

    @MainThread
    private fun onUnknownError(it: ApiResponse<*>) {
        appExecutors.mainThread().execute {
            setValue(CoreResource.errorUnknown(it.errorMessage))
        }
    }
}
