/*
 * Gets a valid auth token the same way as AuthTokenApiDbBoundResource: it reads the token from
 * AuthTokenDao and fetches a new one when that token is missing or expired. It then waits for the
 * subclass's getCacheData LiveData and passes both the Bearer header and the cached value to
 * createApiCall. The response of that call is handled by a FetchFromNetworkApiObserver. The
 * observer calls back into the internal handlers here to publish success, network error or unknown
 * error, and to save the body on the diskIO executor. setup() must assign the DAO before any of
 * this runs.
 */
package com.braririo.core.app.data.bound_resources

import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData

import com.braririo.core.app.commons.coreApi
import com.braririo.core.app.commons.coreDatabase
import com.braririo.core.app.commons.date.CoreDateUtilsImpl
import com.braririo.core.app.data.api.responses.ApiResponse
import com.braririo.core.app.data.bound_resources.abs.AbsBoundResourceRetryCall
import com.braririo.core.app.data.executors.AppExecutors
import com.braririo.core.app.domain.models.CoreResource
import com.braririo.core.modules.auth.data.db.AuthTokenDao
import com.braririo.core.modules.location_activity.data.api.CoreAuthTokenRequestModel
import com.braririo.core.modules.location_activity.data.models.CoreAuthTokenModel

@Suppress("LeakingThis", "UNCHECKED_CAST")
abstract class AuthTokenApiDbBoundWithCacheResource<CacheTypeModel, DbTypeModel, ApiTypeModel, ResultTypeModel> constructor(
    appExecutors: AppExecutors) : AbsBoundResourceRetryCall<ApiTypeModel, ResultTypeModel>(appExecutors) {



    private lateinit var authTokenDao : AuthTokenDao

    override fun setup() {
        // authTokenDao is lateinit and only assigned here, so reading or saving a token before
        // setup() throws an uninitialized-property error.
        authTokenDao = coreDatabase.authTokenDao
        super.setup()
    }

    override fun executeBoundResource(){
        getAuthToken()
    }

    private fun getAuthToken(){
        val authTokenSource = loadAuthTokenFromDb()
        result.addSource(authTokenSource) {

            // Detaching on the first value means the token check runs once per execution, even if
            // the stored token changes later.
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
            // The !! cannot throw because shouldFetchAuthToken returns true for a null token.
            fetchFromNetwork(it!!)
        }
    }

    // A new token is needed when none is stored or the stored one has expired
    @MainThread
    private fun shouldFetchAuthToken(it: CoreAuthTokenModel?): Boolean {
        return it == null || CoreDateUtilsImpl().isBeforeNow(it.expiresIn)
    }



    @MainThread
    private fun fetchAuthTokenFromNetwork() {
        val authTokenApiSource = createAuthTokenApiCall()
        result.addSource(authTokenApiSource) { response ->

            result.removeSource(authTokenApiSource)

            // Only success and connection errors are told apart here; any other failure goes to
            // onUnknownError whatever its errorMessage.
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
        return coreApi.coreApiBraririo
            .getToken(CoreAuthTokenRequestModel("API_USER_PLACEHOLDER", "API_PASSWORD_PLACEHOLDER"))
    }

    @MainThread
    private fun onAuthTokenApiSuccessResponse(it: ApiResponse<CoreAuthTokenModel>) {
        // The token save runs on diskIO while the main request starts immediately with the same
        // body.
        saveAuthTokenIntoDb(it)
        it.body?.let { fetchFromNetwork(it) }
    }

    // Waits for the cached data before calling the API with it
    @MainThread
    private fun fetchFromNetwork(it: CoreAuthTokenModel) {
        val cacheData = getCacheData()
        // The cache source is never removed, so each value it emits builds and observes another
        // API call with the same token.
        result.addSource(cacheData) { cache ->
            val apiSource = createApiCall("Bearer ${it.token}", cache)
            // The observer removes apiSource on its first response and routes that response to the
            // internal handlers below.
            result.addSource(apiSource, FetchFromNetworkApiObserver(this, apiSource))
        }

    }


    @MainThread
    protected abstract fun createApiCall(authToken : String, cacheData : CacheTypeModel) : LiveData<ApiResponse<ApiTypeModel>>


    @WorkerThread
    protected abstract fun processResponseForDb(it: ApiTypeModel) : DbTypeModel

    @MainThread
    protected abstract fun transformResultFromApi(it: ApiTypeModel?) : ResultTypeModel

    @MainThread
    protected abstract fun getCacheData() : LiveData<CacheTypeModel>

    @WorkerThread
    protected abstract fun saveCallResponse(it: DbTypeModel)


    @MainThread
    protected open fun onFetchFailed() {}






    @MainThread
    private fun onApiAuthTokenErrorResponse(it : ApiResponse<CoreAuthTokenModel>){
        coreApi.enqueueSource(this)

        onFetchFailed()
        appExecutors.mainThread().execute {
            setValue(CoreResource.errorNetwork(it.errorMessage))
        }
    }
    @MainThread
    internal fun onApiSuccessResponse(it: ApiResponse<ApiTypeModel>){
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
    internal fun onApiErrorResponse(apiResponse: ApiResponse<ApiTypeModel>) {
        // The failed call, when present, goes into enqueueCalls, and this resource is passed to
        // coreApi.enqueueSource before onFetchFailed runs.
        apiResponse.call?.apply { enqueueCalls.add(this) }
        coreApi.enqueueSource(this)
        onFetchFailed()
        appExecutors.mainThread().execute {
            setValue(CoreResource.errorNetwork(apiResponse.errorMessage))
        }
    }


    @MainThread
    internal fun onErrorNetwork(apiResponse: ApiResponse<ApiTypeModel>) {
        apiResponse.call?.apply { enqueueCalls.add(this) }
        // Enqueues in the same way as onApiErrorResponse, but onFetchFailed is not called for
        // connection errors.
        coreApi.enqueueSource(this)
        appExecutors.mainThread().execute {
            setValue(CoreResource.errorNetwork(apiResponse.errorMessage))
        }
    }

    @MainThread
    internal fun onUnknownError(it: ApiResponse<*>) {
        appExecutors.mainThread().execute {
            setValue(CoreResource.errorUnknown(it.errorMessage))
        }
    }
}
