/*
 * Makes one API call, saves the transformed body on diskIO when the transform is non-null, and
 * reports the outcome as a CoreResource on a MediatorLiveData. A response counts as successful
 * only when the call succeeded and containAnyError returns false for its body. On failure, the
 * message comes from getErrorMessage when the body itself reports an error, otherwise from the
 * response. The success value is set through the main-thread executor only after saveCallResult
 * has returned.
 */
package com.braririo.app.domain.bound_resources

import com.braririo.core.app.data.api.responses.ApiResponse
import com.braririo.core.app.domain.models.CoreResource
import com.braririo.modules.braririo_activities.domain.CustomObjects

abstract class OldApiDbWithoutCacheBoundResource<ResponseApiTypeModel: Any, ResultApiTypeModel: Any?> {

    private val appExecutors: com.braririo.core.app.data.executors.AppExecutors
    private val result: androidx.lifecycle.MediatorLiveData<CoreResource<ResultApiTypeModel>>

    protected abstract fun loadResultApi(): androidx.lifecycle.LiveData<ApiResponse<ResponseApiTypeModel>>

    /**
     * Also called on the body of a failed response when the error message is chosen, so it must
     * handle error bodies.
     */
    protected abstract fun containAnyError(response: ResponseApiTypeModel) : Boolean

    /**
     * Only called when containAnyError returned true for the same body.
     */
    protected abstract fun getErrorMessage(response: ResponseApiTypeModel) : String

    protected abstract fun transformResultFromApi(response: ResponseApiTypeModel): ResultApiTypeModel

    protected fun processResponse(response: ApiResponse<ResponseApiTypeModel>?): ResponseApiTypeModel {
        return response!!.body
    }

    /**
     * Runs on the diskIO executor and is skipped for a null transform.
     */
    protected abstract fun saveCallResult(item: ResultApiTypeModel)

    protected constructor(appExecutors: com.braririo.core.app.data.executors.AppExecutors) {
        this.appExecutors = appExecutors
        this.result = androidx.lifecycle.MediatorLiveData()
        this.result.value =
            com.braririo.core.app.domain.models.CoreResource.loading(null)
        val source = this.loadResultApi()
        this.result.addSource(source) { response ->
            result.removeSource(source)

            // Example: a successful call whose body containAnyError flags goes to the error
            // branch, and its message comes from getErrorMessage.
            val isSuccessful = response.isSuccessful && !containAnyError(response.body)

            if (isSuccessful) {
                appExecutors.diskIO().execute {
                    // This local shadows the result field and holds the response body, not the
                    // LiveData.
                    val result = this@OldApiDbWithoutCacheBoundResource.processResponse(response)
                    // transformResultFromApi is called up to three times on the same body, so it must be
                    // cheap and give the same result each time.
                    if (this@OldApiDbWithoutCacheBoundResource.transformResultFromApi(result) != null)
                    {
                        this@OldApiDbWithoutCacheBoundResource.saveCallResult(this@OldApiDbWithoutCacheBoundResource.transformResultFromApi(result))
                    }
                    this@OldApiDbWithoutCacheBoundResource.appExecutors.mainThread().execute {
                        // A null transform still ends as success with null data; only the save is
                        // skipped.
                        this@OldApiDbWithoutCacheBoundResource.setValue(
                            com.braririo.core.app.domain.models.CoreResource.success(this@OldApiDbWithoutCacheBoundResource.transformResultFromApi(result))
                        )
                    }
                }
            } else {
                this@OldApiDbWithoutCacheBoundResource.onFetchFailed()
                this@OldApiDbWithoutCacheBoundResource.appExecutors.mainThread().execute {
                    // takeIf keeps only a true flag, so getErrorMessage runs only when the body
                    // reports an error. A plain failed call falls through to response.message.
                    val errorMessage = containAnyError(response.body).takeIf { it }?.let {
                        getErrorMessage(response.body)
                    } ?: run {
                        response.message
                    }

                    this@OldApiDbWithoutCacheBoundResource.setValue(
                        com.braririo.core.app.domain.models.CoreResource.errorApi(errorMessage, null)
                    )
                }
            }
        }
    }

    /**
     * A main-thread write that skips values CustomObjects.equals finds equal to the current one.
     */
    internal fun setValue(newValue: com.braririo.core.app.domain.models.CoreResource<ResultApiTypeModel>) {
        if (!CustomObjects.equals(this.result.value, newValue)) {
            this.result.value = newValue
        }
    }

    fun asLiveData(): androidx.lifecycle.LiveData<com.braririo.core.app.domain.models.CoreResource<ResultApiTypeModel>> {
        return this.result
    }

    protected fun onFetchFailed() {}

    protected fun onFetchFailedFromApiConnection() {}

    protected fun onFetchFailedFromDbConnection() {}

    protected fun onFetchFailedFromUnknownError() {}

}
