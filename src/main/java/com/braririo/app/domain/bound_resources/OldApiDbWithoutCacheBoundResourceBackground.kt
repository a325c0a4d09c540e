/*
 * Makes one API call and publishes the result as a Resource through postValue, so values may be
 * set from any thread. The constructor attaches the API source and handles only its first
 * emission. On success the body is read on diskIO, saved when its transform is non-null, and then
 * posted as success from the main-thread executor. On failure an API error with the response
 * message and no data is posted.
 */
package com.braririo.app.domain.bound_resources

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import com.braririo.app.domain.models.Resource
import com.braririo.core.app.data.api.responses.ApiResponse
import com.braririo.modules.braririo_activities.domain.CustomObjects

abstract class OldApiDbWithoutCacheBoundResourceBackground<ResponseApiTypeModel: Any, ResultApiTypeModel: Any?> {

    internal val appExecutors : com.braririo.core.app.data.executors.AppExecutors
    private val result: MediatorLiveData<Resource<ResultApiTypeModel>>

    protected abstract fun loadResultApi(): LiveData<ApiResponse<ResponseApiTypeModel>>

    /**
     * Called up to three times per response, on both the diskIO and main-thread executors.
     */
    protected abstract fun transformResultFromApi(response: ResponseApiTypeModel): ResultApiTypeModel

    protected fun processResponse(response: ApiResponse<ResponseApiTypeModel>?): ResponseApiTypeModel {
        return response!!.body
    }

    /**
     * Runs on diskIO and only receives non-null transforms.
     */
    protected abstract fun saveCallResult(item: ResultApiTypeModel)

    protected constructor(appExecutors: com.braririo.core.app.data.executors.AppExecutors) {
        this.appExecutors = appExecutors
        this.result = MediatorLiveData()
        // Posted rather than set, so result.value stays null until the main thread handles it.
        this.result.postValue(Resource.loading(null))
        val source = loadResultApi()
        this.result.addSource(source) { response ->
            result.removeSource(source)
            if (response.isSuccessful()) {
                appExecutors.diskIO().execute {
                    // This local shadows the result field and holds the unwrapped body.
                    val result = processResponse(response)
                    // transformResultFromApi runs up to three times on the same body, so it must be
                    // cheap and deterministic.
                    if (transformResultFromApi(result) != null)
                    {
                        this@OldApiDbWithoutCacheBoundResourceBackground.saveCallResult(transformResultFromApi(result))
                    }
                    this@OldApiDbWithoutCacheBoundResourceBackground.appExecutors.mainThread().execute {
                        // A null transform is still reported as success with null data.
                        postValue(Resource.success(transformResultFromApi(result)))
                    }
                }
            } else {
                onFetchFailed()
                this@OldApiDbWithoutCacheBoundResourceBackground.appExecutors.mainThread().execute { postValue(Resource.errorApi(response.message, null)) }
            }
        }
    }

    /**
     * The equality check sees only delivered values, not pending posts. postValue then keeps just
     * the latest pending value.
     */
    internal fun postValue(newValue: Resource<ResultApiTypeModel>) {
        if (!CustomObjects.equals(this.result.value, newValue)) {
            this.result.postValue(newValue)
        }
    }

    fun asLiveData(): LiveData<Resource<ResultApiTypeModel>> {
        return this.result
    }

    protected fun onFetchFailed() {}

    protected fun onFetchFailedFromApiConnection() {}

    protected fun onFetchFailedFromDbConnection() {}

    protected fun onFetchFailedFromUnknownError() {}

}
