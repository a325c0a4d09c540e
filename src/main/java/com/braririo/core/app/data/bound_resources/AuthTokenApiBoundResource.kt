/*
 * Makes an authenticated request. It reads the stored auth token, and if there is none or it has
 * expired, it fetches a new one from the api and saves it. It then calls the subclass request with
 * a "Bearer" header built from the token. Each step attaches a LiveData to the inherited result
 * mediator and detaches it on its first emission, so the chain moves one step per emission. setup
 * must run before executeBoundResource because it assigns the lateinit api and dao fields.
 * Outcomes are posted on the main thread as success, error, network error or unknown error.
 * Network errors also enqueue this resource on coreApi.
 */
package com.braririo.core.app.data.bound_resources

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.braririo.core.app.commons.coreApi
import com.braririo.core.app.commons.coreDatabase
import com.braririo.core.app.commons.date.CoreDateUtilsImpl
import com.braririo.core.app.data.api.CoreApiBraririo
import com.braririo.core.app.data.api.responses.ApiResponse
import com.braririo.core.app.data.bound_resources.abs.AbsBoundResource
import com.braririo.core.app.data.executors.AppExecutors
import com.braririo.core.app.domain.models.CoreResource
import com.braririo.core.modules.auth.data.db.AuthTokenDao
import com.braririo.core.modules.location_activity.data.api.CoreAuthTokenRequestModel
import com.braririo.core.modules.location_activity.data.models.CoreAuthTokenModel

abstract class AuthTokenApiBoundResource<ApiTypeModel, ResultTypeModel>(appExecutors: AppExecutors):
    AbsBoundResource<ResultTypeModel>(appExecutors) {

    private lateinit var apiBraririo: CoreApiBraririo
    private lateinit var authTokenDao: AuthTokenDao

    /**
     * The fields are assigned before super.setup(), so they are already set for anything that call
     * starts.
     */
    override fun setup() {
        apiBraririo = coreApi.coreApiBraririo
        authTokenDao = coreDatabase.authTokenDao
        super.setup()
    }

    override fun executeBoundResource() {
        //Obtiene el token stored en db y si ha expirado (o no hay token) llama a la api para obtenerlo
        getAuthToken()
    }

    private fun getAuthToken() {
        val authTokenDbSource = loadAuthTokenFromDb()

        result.addSource(authTokenDbSource, Observer{ response ->
            result.removeSource(authTokenDbSource)
            // A null emission from the dao, meaning no stored token, leads to the token fetch.
            fetchAuthTokenIfNecessary(response)
        })
    }

    private fun loadAuthTokenFromDb(): LiveData<CoreAuthTokenModel> {

        //El token se recupera desde db
        return authTokenDao.getAuthToken()
    }

    private fun fetchAuthTokenIfNecessary(authToken: CoreAuthTokenModel?) {
        //Realiza la llamada para obtener el token
        if(authToken == null || shouldFetchAuthToken(authToken)) fetchAuthTokenFromNetwork() else fetchFromNetwork(authToken)
    }

    /**
     * True when expiresIn is before the current time, so a token whose expiry has passed is
     * fetched again.
     */
    private fun shouldFetchAuthToken(authToken: CoreAuthTokenModel?) = authToken == null || CoreDateUtilsImpl().isBeforeNow(authToken.expiresIn)

    private fun fetchAuthTokenFromNetwork() {
        val apiSource = createAuthTokenApiCall()

        result.addSource(apiSource, Observer{ response ->
            result.removeSource(apiSource)
            if (response.isSuccessful()) {
                onAuthTokenApiSuccessResponse(response)
            } else {
                if (response.isErrorFromNetworkConnection()) {
                    onApiAuthTokenErrorResponse(response)
                } else {
                    onUnknownError(response)
                }
            }
        })
    }

    private fun createAuthTokenApiCall(): LiveData<ApiResponse<CoreAuthTokenModel>> {
        return apiBraririo.getToken(CoreAuthTokenRequestModel("API_USERNAME", "API_PASSWORD"))
    }

    private fun onAuthTokenApiSuccessResponse(response: ApiResponse<CoreAuthTokenModel>) {
        // The save is posted to diskIO, so the dependent request starts without waiting for the
        // write.
        saveAuthTokenIntoDb(response)

        response.body?.let {token ->
            fetchFromNetwork(token)
        }
    }

    private fun fetchFromNetwork(authToken: CoreAuthTokenModel) {
        // A token "abc" gives the value "Bearer abc", which is passed whole to createApiCall.
        val apiSource = createApiCall("Bearer ${authToken.token}")

        result.addSource(apiSource, Observer{ response ->
            result.removeSource(apiSource)
            if (response.isSuccessful()) {
                onApiSuccessResponse(response)
            } else {
                if (response.isErrorFromNetworkConnection()){
                    onErrorNetwork(response)
                }else{
                    // A failure that is not a connection error is reported as error when it
                    // carries a message. With a null or empty message it falls back to
                    // errorUnknown.
                    if(!response.errorMessage.isNullOrEmpty()){
                        onApiErrorResponse(response)
                    }else{
                        onUnknownError(response)
                    }
                }
            }
        })
    }

    private fun onApiAuthTokenErrorResponse(response: ApiResponse<CoreAuthTokenModel>) {
        // On a connection failure while getting the token, the resource is registered with coreApi
        // and a network error is posted; no token is saved and no data request is made.
        coreApi.enqueueSource(this)
        appExecutors.mainThread().execute{
            this.setValue(CoreResource.errorNetwork(response.errorMessage))
        }
    }

    private fun onApiSuccessResponse(response: ApiResponse<ApiTypeModel>) {
        showResultFromApi(response)
    }

    private fun saveAuthTokenIntoDb(response: ApiResponse<CoreAuthTokenModel>) {

        // processAuthTokenResponseForDb returns its input, so the api token model is stored as is.
        val authTokenResultForDb = processAuthTokenResponseForDb(response.body!!)

        appExecutors.diskIO().execute {
            saveAuthTokenCallResponse(authTokenResultForDb)
        }
    }

    private fun saveAuthTokenCallResponse(authToken: CoreAuthTokenModel){

        authTokenDao.insertToken(authToken)
    }

    private fun showResultFromApi(response: ApiResponse<ApiTypeModel>){

        @Suppress("UNCHECKED_CAST")
        val transformResult = transformResultFromApi(response.body as ApiTypeModel)

        appExecutors.mainThread().execute {
            this.setValue(CoreResource.success(transformResult))
        }
    }

    private fun onApiErrorResponse(response: ApiResponse<ApiTypeModel>) {
        appExecutors.mainThread().execute{
            this.setValue(CoreResource.error(response.errorMessage))
        }
    }

    private fun onErrorNetwork(apiResponse: ApiResponse<ApiTypeModel>) {
        coreApi.enqueueSource(this)
        appExecutors.mainThread().execute{
            this.setValue(CoreResource.errorNetwork(apiResponse.errorMessage))
        }
    }

    /**
     * Takes ApiResponse<*> so that both the token call and the data call can report through it.
     */
    private fun onUnknownError(response: ApiResponse<*>) {
        appExecutors.mainThread().execute{
            this.setValue(CoreResource.errorUnknown(response.errorMessage))
        }
    }

    private fun processAuthTokenResponseForDb(authToken: CoreAuthTokenModel): CoreAuthTokenModel = authToken

    /**
     * Receives the full authorization value, such as "Bearer abc", not the bare token.
     */
    protected abstract fun createApiCall(authToken: String): LiveData<ApiResponse<ApiTypeModel>>

    protected abstract fun transformResultFromApi(model: ApiTypeModel?): ResultTypeModel
}
