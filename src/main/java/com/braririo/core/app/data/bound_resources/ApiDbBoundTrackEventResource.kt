/*
 * Runs one network request for a resource and, on success, posts the transformed result, sends a
 * track event with it and stores a database form of the response on the disk executor. Control
 * enters through executeBoundResource, which goes straight to fetchFromNetwork. The api LiveData
 * is attached to the inherited result mediator and detached on its first emission. A connection
 * failure keeps the failed call in enqueueCalls and registers this resource with the api manager,
 * while a success unregisters it. Subclasses supply the call, both transformations, the save and
 * the track event.
 */
package com.braririo.core.app.data.bound_resources

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.braririo.core.CoreManager
import com.braririo.core.app.data.api.responses.ApiResponse
import com.braririo.core.app.data.bound_resources.abs.AbsBoundResourceRetryCall
import com.braririo.core.app.data.executors.AppExecutors
import com.braririo.core.app.domain.models.CoreResource

abstract class ApiDbBoundTrackEventResource<ApiTypeModel, DbTypeModel, ResultTypeModel>(
    appExecutors: AppExecutors): AbsBoundResourceRetryCall<ApiTypeModel, ResultTypeModel>(appExecutors){

    override fun executeBoundResource() {

        fetchFromNetwork()
    }

    override fun fetchFromNetwork() {
        val apiSource = createApiCall()
        // Removing the source inside the observer lets each call deliver at most one response;
        // without it, later emissions from the same LiveData would run the handlers again.
        result.addSource(apiSource, Observer{ response ->
            result.removeSource(apiSource)
            if (response.isSuccessful()) {
                onApiSuccessResponse(response)
            } else {
                if (response.isErrorFromNetworkConnection()) {
                    onApiErrorResponse(response)
                } else {
                    onUnknownError(response)
                }
            }
        })
    }

    private fun onApiSuccessResponse(response: ApiResponse<ApiTypeModel>) {

        showResultFromApi(response)
        // The db conversion runs on the caller's thread and only saveCallResponse moves to diskIO,
        // so the posted result does not wait for the write.
        saveIntoDb(response)

        CoreManager.apiManager.removeEnqueueSource(this)
    }

    private fun saveIntoDb(response: ApiResponse<ApiTypeModel>) {
        //Realiza la transformación de datos a entidades de base de datos y almacena la respuesta
        response.body?.let {body ->
            val dbResult = processResponseForDb(body)
            appExecutors.diskIO().execute {
                saveCallResponse(dbResult)
            }
        }
    }

    private fun showResultFromApi(response: ApiResponse<ApiTypeModel>){

        response.body?.let {body ->
            val resultFromApi = transformResultFromApi(body)
            appExecutors.mainThread().execute {
                this.setValue(CoreResource.success(resultFromApi))
            }
            // The track event fires right after the value is posted, not after it is delivered on
            // the main thread.
            sendTrackEvent(resultFromApi)
        }
    }

    private fun onApiErrorResponse(apiResponse: ApiResponse<ApiTypeModel>) {
        // A response without a call adds nothing to enqueueCalls, but the resource is still
        // enqueued.
        apiResponse.call?.let { call -> enqueueCalls.add(call) }

        CoreManager.apiManager.enqueueSource(this)

        onFetchFailed()

        appExecutors.mainThread().execute{
            this.setValue(CoreResource.errorNetwork(apiResponse.errorMessage))
        }
    }

    private fun onUnknownError(response: ApiResponse<ApiTypeModel>) {
        appExecutors.mainThread().execute{
            this.setValue(CoreResource.errorUnknown(response.errorMessage))
        }
    }


    protected abstract fun createApiCall(): LiveData<ApiResponse<ApiTypeModel>>

    protected abstract fun processResponseForDb(model: ApiTypeModel): DbTypeModel

    protected abstract fun saveCallResponse(model: DbTypeModel)

    protected abstract fun transformResultFromApi(model: ApiTypeModel): ResultTypeModel

    protected open fun onFetchFailed() {}

    protected abstract fun sendTrackEvent(model: ResultTypeModel)
}
