/*
 * Turns one API call into a LiveData stream of Resource values. The stream starts as loading, then
 * becomes either success with the transformed body or an API error carrying the response message.
 * The constructor drives the whole flow, so loadResultApi runs before any subclass property
 * initializers; overrides must not depend on them. The body is read on the diskIO executor, and
 * the transformed value is set through the main-thread executor.
 */
package com.braririo.app.domain.bound_resources

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import com.braririo.app.domain.models.Resource
import com.braririo.core.app.data.api.responses.ApiResponse
import com.braririo.modules.braririo_activities.domain.CustomObjects

abstract class OldApiBoundResource<ResponseApiTypeModel : Any, ResultApiTypeModel: Any> {

    internal val appExecutors : com.braririo.core.app.data.executors.AppExecutors
    private val result: MediatorLiveData<Resource<ResultApiTypeModel>>

    protected abstract fun loadResultApi(): LiveData<ApiResponse<ResponseApiTypeModel>>

    protected abstract fun transformResultFromApi(response: ResponseApiTypeModel): ResultApiTypeModel

    protected fun processResponse(response: ApiResponse<ResponseApiTypeModel>?): ResponseApiTypeModel {
        return response!!.body
    }

    protected constructor(appExecutors: com.braririo.core.app.data.executors.AppExecutors) {
        this.appExecutors = appExecutors
        this.result = MediatorLiveData()
        // LiveData value assignment must happen on the main thread, so the object has to be
        // constructed there.
        this.result.value = Resource.loading(null)
        val source = this.loadResultApi()
        // The source is removed inside its own observer, so only the first API emission is
        // handled.
        this.result.addSource(source) { response ->
            result.removeSource(source)
            if (response.isSuccessful()) {
                appExecutors.diskIO().execute {
                    // processResponse asserts the response is non-null and returns its body.
                    val resultItem = this.processResponse(response) as ResponseApiTypeModel
                    this.appExecutors.mainThread().execute {
                        // transformResultFromApi runs on the main thread, inside the posted task.
                        this.setValue(Resource.success(this@OldApiBoundResource.transformResultFromApi(resultItem)))
                    }
                }
            } else {
                this.onFetchFailed()
                // The error carries no data, only the message from the failed response.
                this.appExecutors.mainThread().execute { this.setValue(Resource.errorApi<ResultApiTypeModel>(response.message, null)) }
            }
        }
    }

    /**
     * Writes synchronously, so callers must be on the main thread. A new value that
     * CustomObjects.equals reports equal to the current one is dropped, so observers never get the
     * same Resource twice in a row.
     */
    internal fun setValue(newValue: Resource<ResultApiTypeModel>) {
        if (!CustomObjects.equals(this.result.value, newValue)) {
            this.result.value = newValue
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
