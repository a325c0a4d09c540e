/*
 * Same database-then-API flow as the cached bound resource, but every write goes through
 * postValue, so values can be published from any thread. The first database emission decides
 * between calling the API and simply relaying the database as success. Before calling, loading is
 * posted once with that first value, and later database emissions are relayed as loading. A
 * successful body is converted and saved on diskIO, then a new loadFromDb stream is relayed as
 * success. A failed response re-attaches the old stream and relays its data as an API error.
 */
package com.braririo.app.domain.bound_resources

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import com.braririo.app.domain.models.Resource
import com.braririo.core.app.data.api.responses.ApiResponse
import com.braririo.modules.braririo_activities.domain.CustomObjects

abstract class OldApiDbWithCacheBoundResourceBackground<ResponseApiTypeModel: Any, DbTypeModel : Any, ResultTypeModel : Any?> {

    internal val appExecutors: com.braririo.core.app.data.executors.AppExecutors
    internal val result: MediatorLiveData<Resource<ResultTypeModel>>

    /**
     * Only consulted when shouldFetch returns false; false here still triggers a fetch.
     */
    protected abstract fun isCached(): Boolean

    protected abstract fun processDbModel(response: ResponseApiTypeModel): DbTypeModel

    protected abstract fun transformResultFromApi(response: ResponseApiTypeModel): ResultTypeModel

    protected fun processResponse(response: ApiResponse<ResponseApiTypeModel>?): ResponseApiTypeModel {
        return response!!.body
    }

    protected abstract fun saveCallResult(item: DbTypeModel)

    /**
     * Gets the first database value, possibly null.
     */
    protected abstract fun shouldFetch(data: ResultTypeModel?): Boolean

    protected abstract fun loadResultApi(): LiveData<ApiResponse<ResponseApiTypeModel>>

    protected abstract fun loadFromDb(): LiveData<ResultTypeModel>

    protected constructor(appExecutors: com.braririo.core.app.data.executors.AppExecutors) {
        this.appExecutors = appExecutors
        this.result = MediatorLiveData()
        // postValue is delivered later on the main thread, so result.value is still null right
        // after construction. addSource remains a main-thread call.
        this.result.postValue(Resource.loading(null))
        val dbSource = this.loadFromDb()
        this.result.addSource(dbSource) { data ->
            result.removeSource(dbSource)
            if (this@OldApiDbWithCacheBoundResourceBackground.shouldFetch(data) || !this@OldApiDbWithCacheBoundResourceBackground.isCached()) {
                // Announces loading together with the cached value before the request starts.
                result.postValue(Resource.loading(data))
                val apiResponse = this@OldApiDbWithCacheBoundResourceBackground.loadResultApi()
                this@OldApiDbWithCacheBoundResourceBackground.result.addSource(dbSource) { newData -> this@OldApiDbWithCacheBoundResourceBackground.postValue(Resource.loading(newData)) }
                this@OldApiDbWithCacheBoundResourceBackground.result.addSource(apiResponse) { response ->
                    this@OldApiDbWithCacheBoundResourceBackground.result.removeSource(apiResponse)
                    this@OldApiDbWithCacheBoundResourceBackground.result.removeSource(dbSource)
                    if (response.isSuccessful()) {
                        this@OldApiDbWithCacheBoundResourceBackground.appExecutors.diskIO().execute {
                            val responseItem = this@OldApiDbWithCacheBoundResourceBackground.processResponse(response)
                            val dbItem = processDbModel(responseItem)
                            this@OldApiDbWithCacheBoundResourceBackground.saveCallResult(dbItem)
                            this@OldApiDbWithCacheBoundResourceBackground.appExecutors.mainThread().execute {
                                // Reloaded after saveCallResult returns, so the success reflects
                                // the saved row.
                                val newDbSource = this@OldApiDbWithCacheBoundResourceBackground.loadFromDb()
                                this@OldApiDbWithCacheBoundResourceBackground.result.addSource(newDbSource) { newData -> this@OldApiDbWithCacheBoundResourceBackground.postValue(Resource.success(newData)) }
                            }
                        }
                    } else {
                        this@OldApiDbWithCacheBoundResourceBackground.onFetchFailed()
                        // The error Resource carries the current database data along with the
                        // response message.
                        this@OldApiDbWithCacheBoundResourceBackground.result.addSource(dbSource) { newData -> this@OldApiDbWithCacheBoundResourceBackground.postValue(Resource.errorApi(response.message, newData)) }
                    }
                }
            } else {
                this@OldApiDbWithCacheBoundResourceBackground.result.addSource(dbSource) { newData -> this@OldApiDbWithCacheBoundResourceBackground.postValue(Resource.success(newData)) }
            }
        }
    }

    /**
     * The comparison reads result.value, which does not include posts still pending. Two equal
     * posts in quick succession can therefore both pass. LiveData.postValue keeps only the latest
     * pending value, so intermediate states may never reach observers.
     */
    internal fun postValue(newValue: Resource<ResultTypeModel>) {
        if (!CustomObjects.equals(this.result.value, newValue)) {
            this.result.postValue(newValue)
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
