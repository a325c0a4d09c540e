/*
 * Relays a database stream as success Resources on a MediatorLiveData. The first emission detaches
 * the source, then a round trip through diskIO and the main-thread executor re-attaches it with an
 * observer that wraps each value in success. Null emissions are replaced by the first value seen.
 */
package com.braririo.app.domain.bound_resources

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import com.braririo.app.domain.models.Resource
import com.braririo.modules.braririo_activities.domain.CustomObjects

abstract class OldDbBoundResource<ResultApiTypeModel: Any?> {

    internal val appExecutors : com.braririo.core.app.data.executors.AppExecutors
    internal val result: MediatorLiveData<Resource<ResultApiTypeModel>>

    protected abstract fun loadRequestDb(): LiveData<ResultApiTypeModel>

    protected constructor(appExecutors: com.braririo.core.app.data.executors.AppExecutors) {
        this.appExecutors = appExecutors
        this.result = MediatorLiveData()
        // Set synchronously, so construction must be on the main thread; this non-null value also
        // lets setValue accept later writes.
        this.result.value = Resource.loading(null)
        val source = this.loadRequestDb()
        this.result.addSource(source) { requestDbTypeModel ->
            result.removeSource(source)
            appExecutors.diskIO().execute {
                this@OldDbBoundResource.appExecutors.mainThread().execute {
                    this@OldDbBoundResource.result.addSource(source) { newData ->
                        this@OldDbBoundResource.setValue(
                            Resource.success(newData ?: requestDbTypeModel)
                        )
                    }
                }
            }
        }
    }

    internal fun setValue(newValue: Resource<ResultApiTypeModel>) {
        // Blocks writes while the current value is null per CustomObjects.isNull, and skips values
        // equal to the current one.
        if (!CustomObjects.equals(this.result.value, newValue) && !CustomObjects.isNull(this.result.value)) {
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
