/*
 * Fetches from the network, then both shows a mapped result and stores a database form of it.
 * fetchFromNetwork listens once to the API LiveData. A response counts as a success only when the
 * call succeeded and validResponse accepts a non-null body. On success the result is posted on the
 * main thread, the database model is saved on the disk executor, and this object leaves the API
 * manager's retry queue. Network-connection errors queue the call for retry, and other failures
 * post an unknown error.
 */
package com.braririo.core.app.data.bound_resources

import androidx.lifecycle.LiveData

import com.braririo.core.CoreManager
import com.braririo.core.app.data.api.responses.ApiResponse
import com.braririo.core.app.data.api.responses.BaseResponse
import com.braririo.core.app.data.bound_resources.abs.AbsBoundResourceRetryCall
import com.braririo.core.app.data.executors.AppExecutors
import com.braririo.core.app.domain.models.CoreResource

/**
 * A generic class that can provide a resource backed by the sql and the network.
 */
abstract class ApiDbBoundResource<ApiTypeModel, DbTypeModel, ResultTypeModel>(appExecutors: AppExecutors)
    : AbsBoundResourceRetryCall<ApiTypeModel, ResultTypeModel>(appExecutors) {

    protected abstract fun createApiCall(): LiveData<ApiResponse<ApiTypeModel>>

    protected abstract fun validResponse(response: ApiTypeModel): Boolean

    protected abstract fun processResponseForDb(response: ApiTypeModel): DbTypeModel

    protected abstract fun transformResultFromApi(response: ApiTypeModel): ResultTypeModel

    protected abstract fun saveCallResponse(response: DbTypeModel)

    override fun executeBoundResource() {
        this.fetchFromNetwork()
    }

    override fun fetchFromNetwork() {
        val apiSource = createApiCall()
        result.addSource(apiSource) {
            result.removeSource(apiSource)

            // A successful response with a null body, or one rejected by validResponse, falls to
            // the else branch and becomes an unknown error unless it is flagged as a
            // network-connection error.
            if (it.isSuccessful() && it.body?.let { body -> validResponse(body) } == true)
                onApiSuccessResponse(it)
             else{
                if (it.isErrorFromNetworkConnection()) {
                    onApiErrorResponse(it)
                } else {
                    onUnknownError(it)
                }
            }

        }
    }

    protected open fun onFetchFailed() {}

    private fun onApiSuccessResponse(response: ApiResponse<ApiTypeModel>) {
        // The result is dispatched to the main thread before the save is queued, so observers do
        // not wait for the database write.
        showResultFromApi(response)
        saveIntoDb(response)
        CoreManager.apiManager.removeEnqueueSource(this)
    }

    /**
     * processResponseForDb runs on the calling thread; only saveCallResponse moves to the disk
     * executor.
     */
    private fun saveIntoDb(response: ApiResponse<ApiTypeModel>) {
        response.body?.let { sourceApi ->
            val body = processResponseForDb(sourceApi)
            appExecutors.diskIO().execute {
                saveCallResponse(body)
            }
        }
    }

    private fun showResultFromApi(response: ApiResponse<ApiTypeModel>) {
        response.body?.let { sourceApi ->
            val body = transformResultFromApi(sourceApi)
            appExecutors.mainThread().execute {
                setValue(CoreResource.success(body))
            }
        }
    }

    private fun onApiErrorResponse(apiResponse: ApiResponse<ApiTypeModel>) {

        apiResponse.call?.let {
            enqueueCalls.add(it)
        }

        CoreManager.apiManager.enqueueSource(this)
        onFetchFailed()
        appExecutors.mainThread().execute {
            setValue(CoreResource.errorNetwork(apiResponse.errorMessage))
        }
    }

    private fun onUnknownError(response: ApiResponse<ApiTypeModel>) {
        // For example, a BaseResponse body with errors ["a", "b"] yields "a, b", and an empty list
        // yields an empty string rather than errorMessage. A null or non-BaseResponse body falls
        // back to errorMessage, or to an empty string when that is null.
        val errors = if (response.body is BaseResponse)
            (response.body as BaseResponse).errors.joinToString(", ")
        else
            response.errorMessage ?: ""

        appExecutors.mainThread().execute {
            setValue(CoreResource.errorUnknown(errors))
        }
    }
}
