/*
 * Builds each network call from cached data. fetchFromNetwork observes the cache LiveData through
 * the result mediator and, for every cache value, creates an API call and listens to it once.
 * Outcomes are handled as in ApiBoundResource. A success posts the mapped body and removes this
 * object from the API manager's retry queue. A network-connection error stores the call and
 * registers for retry, and anything else posts an unknown error.
 */
package com.braririo.core.app.data.bound_resources

import androidx.lifecycle.LiveData

import com.braririo.core.CoreManager
import com.braririo.core.app.data.api.responses.ApiResponse
import com.braririo.core.app.data.bound_resources.abs.AbsBoundResourceRetryCall
import com.braririo.core.app.data.executors.AppExecutors
import com.braririo.core.app.domain.models.CoreResource

/**
 * A generic class that provides a resource fetched from the network,
 * with the api call built from the cached data.
 */
abstract class ApiBoundWitchCacheResource<CacheTypeModel, ApiTypeModel, ResultTypeModel>(appExecutors: AppExecutors) :
    AbsBoundResourceRetryCall<ApiTypeModel, ResultTypeModel>(appExecutors) {

    protected abstract fun getCacheData(): LiveData<CacheTypeModel>

    protected abstract fun createApiCall(cacheData: CacheTypeModel): LiveData<ApiResponse<ApiTypeModel>>

    protected abstract fun transformResultFromApi(model: ApiTypeModel): ResultTypeModel

    override fun executeBoundResource() {
        this.fetchFromNetwork()
    }

    override fun fetchFromNetwork() {
        val cacheData = getCacheData()
        // The cache source is never removed, so each new cache value starts another API call, and
        // several calls can be in flight when the cache emits repeatedly.
        result.addSource(cacheData) { cache ->
            val apiSource = createApiCall(cache)
            result.addSource(apiSource) {
                // Only the API source is dropped after its first response; the cache source stays
                // attached.
                result.removeSource(apiSource)

                when {
                    it.isSuccessful() -> onApiSuccessResponse(it)

                    it.isErrorFromNetworkConnection() -> onApiErrorResponse(it)

                    else -> onUnknownError(it)
                }
            }
        }
    }

    protected open fun onFetchFailed() {}

    /**
     * These handlers are internal rather than private, so code in the same module can call them
     * directly and not only through the API source callback.
     */
    internal fun onApiSuccessResponse(response: ApiResponse<ApiTypeModel>) {
        showResultFromApi(response)
        CoreManager.apiManager.removeEnqueueSource(this)
    }

    private fun showResultFromApi(response: ApiResponse<ApiTypeModel>) {
        // A null body posts nothing, but the caller still removes this object from the retry
        // queue.
        response.body?.let { sourceApi ->
            val body = transformResultFromApi(sourceApi)
            appExecutors.mainThread().execute {
                setValue(CoreResource.success(body))
            }
        }
    }

    internal fun onApiErrorResponse(apiResponse: ApiResponse<ApiTypeModel>) {
        apiResponse.call?.let {
            enqueueCalls.add(it)
        }

        // Registration comes before onFetchFailed, so the hook sees this object already queued for
        // retry.
        CoreManager.apiManager.enqueueSource(this)
        onFetchFailed()
        appExecutors.mainThread().execute {
            setValue(CoreResource.errorNetwork(apiResponse.errorMessage))
        }
    }

    internal fun onUnknownError(response: ApiResponse<ApiTypeModel>) {
        appExecutors.mainThread().execute {
            setValue(CoreResource.errorUnknown(response.errorMessage))
        }
    }
}
