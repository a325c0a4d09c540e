/*
 * Serves data from the database and refreshes it from the API when needed, publishing each stage
 * as a Resource on one MediatorLiveData. The first database emission decides the path. If
 * shouldFetch is true or isCached is false, the API is called, and database emissions during the
 * call show as loading. Otherwise the database stream is shown as success. After a successful
 * response the body is turned into a database model and saved on diskIO, then a fresh loadFromDb
 * stream is reported as success. On failure the original stream is reported as an API error with
 * the response message.
 */
package com.braririo.app.domain.bound_resources

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import com.braririo.app.domain.models.Resource
import com.braririo.core.app.data.api.responses.ApiResponse
import com.braririo.modules.braririo_activities.domain.CustomObjects

abstract class OldApiDbWithCacheBoundResource<ResponseApiTypeModel: Any, DbTypeModel : Any, ResultTypeModel : Any?> {

    internal val appExecutors: com.braririo.core.app.data.executors.AppExecutors
    internal val result: MediatorLiveData<Resource<ResultTypeModel>>

    /**
     * Checked only when shouldFetch is false; returning false still forces an API call.
     */
    protected abstract fun isCached(): Boolean

    protected abstract fun processDbModel(response: ResponseApiTypeModel): DbTypeModel

    protected abstract fun transformResultFromApi(response: ResponseApiTypeModel): ResultTypeModel

    protected fun processResponse(response: ApiResponse<ResponseApiTypeModel>?): ResponseApiTypeModel {
        return response!!.body
    }

    protected abstract fun saveCallResult(item: DbTypeModel)

    /**
     * Receives the first value emitted by loadFromDb, which may be null.
     */
    protected abstract fun shouldFetch(data: ResultTypeModel?): Boolean

    protected abstract fun loadResultApi(): LiveData<ApiResponse<ResponseApiTypeModel>>

    protected abstract fun loadFromDb(): LiveData<ResultTypeModel>

    protected constructor(appExecutors: com.braririo.core.app.data.executors.AppExecutors) {
        this.appExecutors = appExecutors
        this.result = MediatorLiveData()
        // Set synchronously, so construction must happen on the main thread.
        this.result.value = Resource.loading(null)
        val dbSource = this.loadFromDb()
        this.result.addSource(dbSource) { data ->
            result.removeSource(dbSource)
            if (this@OldApiDbWithCacheBoundResource.shouldFetch(data) || !this@OldApiDbWithCacheBoundResource.isCached()) {
                val apiResponse = this@OldApiDbWithCacheBoundResource.loadResultApi()
                // While the request is in flight, database values are relayed as loading with the
                // latest data. For example, a cached list shows as loading(list) until the
                // response arrives.
                this@OldApiDbWithCacheBoundResource.result.addSource(dbSource) { newData -> this@OldApiDbWithCacheBoundResource.setValue(Resource.loading(newData)) }
                this@OldApiDbWithCacheBoundResource.result.addSource(apiResponse) { response ->
                    this@OldApiDbWithCacheBoundResource.result.removeSource(apiResponse)
                    this@OldApiDbWithCacheBoundResource.result.removeSource(dbSource)
                    if (response.isSuccessful()) {
                        this@OldApiDbWithCacheBoundResource.appExecutors.diskIO().execute {
                            val responseItem = this@OldApiDbWithCacheBoundResource.processResponse(response)
                            val dbItem = this@OldApiDbWithCacheBoundResource.processDbModel(responseItem)
                            this@OldApiDbWithCacheBoundResource.saveCallResult(dbItem)
                            this@OldApiDbWithCacheBoundResource.appExecutors.mainThread().execute {
                                // A new stream is opened after the save has returned, so the
                                // success values reflect what was written.
                                val newDbSource = this@OldApiDbWithCacheBoundResource.loadFromDb()
                                this@OldApiDbWithCacheBoundResource.result.addSource(newDbSource) { newData -> this@OldApiDbWithCacheBoundResource.setValue(Resource.success(newData)) }
                            }
                        }
                    } else {
                        this@OldApiDbWithCacheBoundResource.onFetchFailed()
                        // On failure, observers still get the cached data, wrapped in the error
                        // Resource.
                        this@OldApiDbWithCacheBoundResource.result.addSource(dbSource) { newData -> this@OldApiDbWithCacheBoundResource.setValue(Resource.errorApi(response.message, newData)) }
                    }
                }
            } else {
                this@OldApiDbWithCacheBoundResource.result.addSource(dbSource) { newData -> this@OldApiDbWithCacheBoundResource.setValue(Resource.success(newData)) }
            }
        }
    }

    internal fun setValue(newValue: Resource<ResultTypeModel>) {
        if (!CustomObjects.equals(this.result.value, newValue)) {
            this.result.value = newValue
        }
    }

    fun asLiveData(): LiveData<Resource<ResultTypeModel>> {
        return this.result
    }

    protected fun onFetchFailed() {}

    protected fun onFetchFailedFromApiConnection() {}

    protected fun onFetchFailedFromDbConnection() {}

    protected fun onFetchFailedFromUnknownError() {}
}
