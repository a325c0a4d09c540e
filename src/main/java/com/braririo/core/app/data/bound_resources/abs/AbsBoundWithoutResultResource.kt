package com.braririo.core.app.data.bound_resources.abs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.braririo.core.app.data.executors.AppExecutors
import com.braririo.core.app.domain.models.CoreResource

/**
 * Clase abstracta orientada a las ejecuciones.
 */
abstract class AbsBoundWithoutResultResource(protected val appExecutors: AppExecutors) {

    protected val result = MediatorLiveData<CoreResource<Any>>()

    init {
        // Set directly, so construction must happen on the main thread. executeBoundResource then
        // runs before subclass initialisers.
        result.value = CoreResource.loading()
        executeBoundResource()
    }

    fun asLiveData(): LiveData<CoreResource<Any>> {
        return result
    }

    abstract fun executeBoundResource()
}
