/*
 * Maps a database stream through processResponse and exposes it as a Resource on a
 * MediatorLiveData. The first emission only triggers detaching the source and re-attaching it
 * after a round trip through diskIO to the main-thread executor. From then on, every emission is
 * converted and set as success, falling back to the first emission whenever a new value is null.
 * No error path is taken.
 */
package com.braririo.app.domain.bound_resources

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import com.braririo.app.domain.models.Resource
import com.braririo.modules.braririo_activities.domain.CustomObjects

abstract class OldDbBound2Resource<ResponseDbTypeModel: Any?, ResultApiTypeModel: Any?> {

    internal val appExecutors : com.braririo.core.app.data.executors.AppExecutors
    internal val result: MediatorLiveData<Resource<ResultApiTypeModel>>

    protected abstract fun loadRequestDb(): LiveData<ResponseDbTypeModel>

    /**
     * Runs on the main thread for every emission after re-attachment, including repeats of the
     * same data.
     */
    protected abstract fun processResponse(response: ResponseDbTypeModel): ResultApiTypeModel

    protected constructor(appExecutors: com.braririo.core.app.data.executors.AppExecutors) {
        this.appExecutors = appExecutors
        this.result = MediatorLiveData()
        this.result.value = Resource.loading(null)
        val source = this.loadRequestDb()
        this.result.addSource(source) { requestDbTypeModel ->
            result.removeSource(source)
            // The diskIO task does nothing but queue the main-thread task, so re-attachment
            // happens only after both executors have run.
            appExecutors.diskIO().execute {
                this@OldDbBound2Resource.appExecutors.mainThread().execute {
                    this@OldDbBound2Resource.result.addSource(source) { newData ->
                        this@OldDbBound2Resource.setValue(
                            Resource.success(this@OldDbBound2Resource.processResponse(newData ?: requestDbTypeModel))
                        )
                    }
                }
            }
        }
    }

    internal fun setValue(newValue: Resource<ResultApiTypeModel>) {
        // Writes only when the value differs and the current value is not null per
        // CustomObjects.isNull. The constructor sets loading first, so the first success can pass.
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
