/*
 * Fetches one result from the network only. The subclass builds the call and maps its body, and
 * fetchFromNetwork listens to the call's LiveData through the inherited result mediator. A success
 * posts a success resource and removes this object from the API manager's retry queue. A
 * network-connection error stores the failed call in enqueueCalls, registers this object for retry
 * and posts a network error. Any other outcome posts an unknown error, and every value is set
 * through the main-thread executor.
 */
package com.braririo.core.app.data.bound_resources

import androidx.lifecycle.LiveData

import com.braririo.core.CoreManager
import com.braririo.core.app.data.api.responses.ApiResponse
import com.braririo.core.app.data.bound_resources.abs.AbsBoundResourceRetryCall
import com.braririo.core.app.data.executors.AppExecutors
import com.braririo.core.app.domain.models.CoreResource

abstract class ApiBoundResource<ApiTypeModel, ResultTypeModel>(appExecutors: AppExecutors)
    : AbsBoundResourceRetryCall<ApiTypeModel, ResultTypeModel>(appExecutors) {

    protected abstract fun createApiCall(): LiveData<ApiResponse<ApiTypeModel>>

    protected abstract fun transformResultFromApi(model: ApiTypeModel): ResultTypeModel?

    override fun executeBoundResource() {
        fetchFromNetwork()
    }

    override fun fetchFromNetwork() {
        val apiSource = createApiCall()
        result.addSource(apiSource) {
            // The source is removed on its first emission, so each call is handled exactly once; a
            // later fetch adds a fresh source from createApiCall.
            result.removeSource(apiSource)

            when {
                it.isSuccessful() -> onApiSuccessResponse(it)

                it.isErrorFromNetworkConnection() -> onApiErrorResponse(it)

                else -> onUnknownError(it)
            }
        }
    }

    /**
     * Hook run after a network-connection failure, once the call is queued and before the error
     * value is dispatched to the main thread.
     */
    protected open fun onFetchFailed() {}

    private fun onApiSuccessResponse(response: ApiResponse<ApiTypeModel>) {
        showResultFromApi(response)
        CoreManager.apiManager.removeEnqueueSource(this)
    }

    private fun showResultFromApi(response: ApiResponse<ApiTypeModel>) {
        // A successful response with a null body posts nothing and leaves the result unchanged,
        // yet the object is still removed from the retry queue.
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

        // Registration happens before onFetchFailed, so the hook runs with this object already
        // queued for retry.
        CoreManager.apiManager.enqueueSource(this)
        onFetchFailed()
        appExecutors.mainThread().execute {
            setValue(CoreResource.errorNetwork(apiResponse.errorMessage))
        }
    }

    private fun onUnknownError(response: ApiResponse<ApiTypeModel>) {
        appExecutors.mainThread().execute {
            setValue(CoreResource.errorUnknown(response.errorMessage))
        }
    }
}
