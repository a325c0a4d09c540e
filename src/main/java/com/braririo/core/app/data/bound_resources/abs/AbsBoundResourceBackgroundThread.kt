package com.braririo.core.app.data.bound_resources.abs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.braririo.core.app.data.executors.AppExecutors
import com.braririo.core.app.domain.models.CoreResource

abstract class AbsBoundResourceBackgroundThread<ResultTypeModel>(protected val appExecutors: AppExecutors) {

    protected val result: MediatorLiveData<CoreResource<ResultTypeModel>> = MediatorLiveData()

    @Volatile
    private var lastPostedValue: CoreResource<ResultTypeModel>? = null

    private var started = false

    init {
        // postValue lets construction run off the main thread; loading is applied later.
        result.postValue(CoreResource.loading())
    }

    protected fun setValue(newValue: CoreResource<ResultTypeModel>) {
        // result.value does not yet include values still pending from postValue, so the check
        // compares against the last posted value.
        if (lastPostedValue != newValue) {
            lastPostedValue = newValue
            result.postValue(newValue)
        }
    }

    /**
     * The flow starts when the result is first asked for, after the subclass's constructor has
     * set its own properties.
     */
    fun asLiveData(): LiveData<CoreResource<ResultTypeModel>> {
        if (!started) {
            started = true
            executeBoundResource()
        }
        return result
    }

    abstract fun executeBoundResource()

    abstract fun retry()
}
