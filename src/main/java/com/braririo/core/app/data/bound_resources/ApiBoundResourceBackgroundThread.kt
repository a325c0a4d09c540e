/*
 * Follows the same network-only flow as ApiBoundResource, except that the body mapping runs on the
 * disk executor and only the success value is posted on the main thread. It never registers with
 * or removes itself from the API manager. A network-connection error only records the failed call
 * in enqueueCalls, calls onFetchFailed and posts a network error. Other failures post an unknown
 * error.
 */
package com.braririo.core.app.data.bound_resources

import androidx.lifecycle.LiveData

import com.braririo.core.app.data.api.responses.ApiResponse
import com.braririo.core.app.data.bound_resources.abs.AbsBoundResourceRetryCall
import com.braririo.core.app.data.executors.AppExecutors
import com.braririo.core.app.domain.models.CoreResource

abstract class ApiBoundResourceBackgroundThread<ApiTypeModel, ResultTypeModel>(appExecutors: AppExecutors)
    : AbsBoundResourceRetryCall<ApiTypeModel, ResultTypeModel>(appExecutors) {

    override fun executeBoundResource() {
        this.fetchFromNetwork()
    }

    protected abstract fun createApiCall(): LiveData<ApiResponse<ApiTypeModel>>

    protected abstract fun transformResultFromApi(model: ApiTypeModel): ResultTypeModel

    override fun fetchFromNetwork() {
        val apiSource = createApiCall()
        result.addSource(apiSource) {
            // The source is removed on its first emission, so the callback handles exactly one
            // response per call.
            result.removeSource(apiSource)

            when {
                it.isSuccessful() -> onApiSuccessResponse(it)

                it.isErrorFromNetworkConnection() -> onApiErrorResponse(it)

                else -> onUnknownError(it)
            }
        }
    }

    protected open fun onFetchFailed() {}

    /**
     * Unlike the other API-bound resources, success does not touch the API manager's retry queue.
     */
    private fun onApiSuccessResponse(response: ApiResponse<ApiTypeModel>) {
        showResultFromApi(response)
    }

    private fun showResultFromApi(response: ApiResponse<ApiTypeModel>) {
        // The transform runs on the disk executor, and only setValue goes through the
        // main-thread executor.
        appExecutors.diskIO().execute {
            // The body is handed over as is, even when it is null
            @Suppress("UNCHECKED_CAST")
            val body = transformResultFromApi(response.body as ApiTypeModel)
            appExecutors.mainThread().execute {
                setValue(CoreResource.success(body))
            }
        }
    }

    /**
     * Only responses that expose their call add to enqueueCalls; a null call leaves the list
     * unchanged while the error is still reported.
     */
    private fun onApiErrorResponse(apiResponse: ApiResponse<ApiTypeModel>) {
        apiResponse.call?.let {
            enqueueCalls.add(it)
        }

        onFetchFailed()
        appExecutors.mainThread().execute {
            setValue(CoreResource.errorNetwork(apiResponse.errorMessage))
        }
    }

    /**
     * Reached by anything that is neither a success nor a network-connection error, and it passes
     * on the response's error message as is.
     */
    private fun onUnknownError(response: ApiResponse<ApiTypeModel>) {
        appExecutors.mainThread().execute {
            setValue(CoreResource.errorUnknown(response.errorMessage))
        }
    }
}
