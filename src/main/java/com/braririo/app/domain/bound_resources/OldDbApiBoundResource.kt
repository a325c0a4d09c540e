/*
 * Chains a database read into an API request and exposes the outcome as a Resource on a
 * MediatorLiveData. The first value from loadRequestDb is passed to loadResultApi. While the call
 * runs, later database emissions reset the state to loading with no data. After the response, the
 * database stream is attached again, so each of its emissions re-emits either the same success or
 * the same error. The body is read on diskIO, and the success observer is attached through the
 * main-thread executor.
 */
package com.braririo.app.domain.bound_resources

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import com.braririo.app.domain.models.Resource
import com.braririo.core.app.data.api.responses.ApiResponse
import com.braririo.modules.braririo_activities.domain.CustomObjects

/**
 * Reads one value from the database, passes it to the API call, and emits transformResultFromApi of the
 * body. Nothing is written back to the database.
 */
abstract class OldDbApiBoundResource<RequestDbTypeModel: Any?, ResponseApiTypeModel: Any?, ResultApiTypeModel: Any?> {

    internal val appExecutors : com.braririo.core.app.data.executors.AppExecutors
    internal val result: MediatorLiveData<Resource<ResultApiTypeModel>>

    protected abstract fun loadRequestDb(): LiveData<RequestDbTypeModel>

    /**
     * Receives the first database emission, which can be null because RequestDbTypeModel allows
     * it.
     */
    protected abstract fun loadResultApi(user: RequestDbTypeModel): LiveData<ApiResponse<ResponseApiTypeModel>>

    protected abstract fun transformResultFromApi(response: ResponseApiTypeModel): ResultApiTypeModel

    protected fun processResponse(response: ApiResponse<ResponseApiTypeModel>?): ResponseApiTypeModel {
        return response!!.body
    }

    protected constructor(appExecutors: com.braririo.core.app.data.executors.AppExecutors) {
        this.appExecutors = appExecutors
        this.result = MediatorLiveData()
        // Set synchronously, so construction must happen on the main thread.
        this.result.value = Resource.loading(null)
        val source = this.loadRequestDb()
        this.result.addSource(source) { requestDbTypeModel ->
            result.removeSource(source)
            // During the request, each database change shows as loading with null data, not with
            // the database value.
            this.result.addSource(source) { newData -> this@OldDbApiBoundResource.setValue(Resource.loading(null)) }
            val apiResponse = this.loadResultApi(requestDbTypeModel)
            this.result.addSource(apiResponse) { response ->
                result.removeSource(apiResponse)
                // The database source is dropped so the loading observer stops before a result
                // observer replaces it.
                result.removeSource(source)
                if (response.isSuccessful()) {
                    appExecutors.diskIO().execute {
                        // processResponse only unwraps the body; no database write happens on this
                        // executor.
                        val responseItem = this@OldDbApiBoundResource.processResponse(response)
                        this@OldDbApiBoundResource.appExecutors.mainThread().execute {
                            // Success is built from the same response on every database emission,
                            // and transformResultFromApi runs on the main thread each time.
                            this@OldDbApiBoundResource.result.addSource(source) { newData ->
                                this@OldDbApiBoundResource.setValue(
                                    Resource.success(transformResultFromApi(responseItem))
                                )
                            }
                        }
                    }
                } else {
                    this@OldDbApiBoundResource.onFetchFailed()
                    // Each database emission repeats the same error, and setValue drops the
                    // repeats.
                    this@OldDbApiBoundResource.result.addSource(source) { newData -> this@OldDbApiBoundResource.setValue(Resource.errorApi(response.message, null)) }
                }
            }
        }
    }

    /**
     * Main-thread write that drops values CustomObjects.equals considers equal to the current one.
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
