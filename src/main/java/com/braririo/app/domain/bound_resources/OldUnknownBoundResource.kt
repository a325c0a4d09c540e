/*
 * Calls loadResponse synchronously in the constructor and runs processResponse on the constructing
 * thread. It then posts either success with the processed value, or an unknown error with a fixed
 * message when the response is null, from the main-thread executor. Nothing is saved and no
 * LiveData sources are attached.
 */
package com.braririo.app.domain.bound_resources

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import com.braririo.app.domain.models.Resource
import com.braririo.core.app.data.executors.AppExecutors
import com.braririo.modules.braririo_activities.domain.CustomObjects

abstract class OldUnknownBoundResource <ResponseApiTypeModel: Any?, ResultApiTypeModel: Any?> {

    private val appExecutors: AppExecutors
    private val result: MediatorLiveData<Resource<ResultApiTypeModel>>

    /**
     * The type may be nullable, so null is a valid return that selects the error path.
     */
    protected abstract fun loadResponse(): ResponseApiTypeModel

    /**
     * Runs on the constructing thread, before any executor hop.
     */
    protected abstract fun processResponse(response: ResponseApiTypeModel): ResultApiTypeModel

    protected constructor(appExecutors: AppExecutors) {
        this.appExecutors = appExecutors
        this.result = MediatorLiveData()
        // result.value stays null until the main thread processes this post.
        this.result.postValue(Resource.loading(null))

        val response = loadResponse()

        if (response != null) {
            val resultApiTypeModel = processResponse(response)
            appExecutors.mainThread().execute { this.postValue(Resource.success(resultApiTypeModel)) }
        } else {
            onFetchFailedFromUnknownError()
            appExecutors.mainThread().execute { postValue(Resource.errorUnknown("Unknown error", null)) }
        }
    }

    /**
     * Compares only with the last delivered value; pending posts can still be replaced by later
     * ones.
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
