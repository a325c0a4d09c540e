/*
 * Loads a value synchronously in the constructor from loadResultAssets and converts it with
 * processResponse on the calling thread. It then saves the value on diskIO and posts success from
 * the main-thread executor. A null load posts an unknown error with a fixed message instead.
 * Saving and posting are queued on different executors, so observers can see success before
 * saveCallResult has finished.
 */
package com.braririo.app.domain.bound_resources

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import com.braririo.app.domain.models.Resource
import com.braririo.modules.braririo_activities.domain.CustomObjects

abstract class OldAssetsDbBoundResource<ResponseApiTypeModel: Any, ResultApiTypeModel> {

    private val appExecutors: com.braririo.core.app.data.executors.AppExecutors
    private val result: MediatorLiveData<Resource<ResultApiTypeModel>>

    /**
     * Runs on the constructing thread, before any executor hop; returning null selects the error
     * path.
     */
    protected abstract fun loadResultAssets(): ResponseApiTypeModel?

    protected abstract fun processResponse(response: ResponseApiTypeModel): ResultApiTypeModel

    /**
     * Gets the same converted object that is posted as success.
     */
    protected abstract fun saveCallResult(item: ResultApiTypeModel)

    protected constructor(appExecutors: com.braririo.core.app.data.executors.AppExecutors) {
        this.appExecutors = appExecutors
        this.result = MediatorLiveData()
        this.result.postValue(Resource.loading(null))

        val response = loadResultAssets()

        if (response != null) {
            val resultApiTypeModel = processResponse(response)
            appExecutors.diskIO().execute { this.saveCallResult(resultApiTypeModel) }
            appExecutors.mainThread().execute { this.postValue(Resource.success(resultApiTypeModel)) }
        } else {
            // The hook has an empty body here, so only the posted error is observable.
            onFetchFailedFromUnknownError()
            appExecutors.mainThread().execute { postValue(Resource.errorUnknown("Unknown error", null)) }
        }
    }

    /**
     * Skips values equal to the last delivered one; pending posts are not compared.
     */
    private fun postValue(newValue: Resource<ResultApiTypeModel>) {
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
