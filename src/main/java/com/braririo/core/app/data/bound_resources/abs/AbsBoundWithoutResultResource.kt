package com.braririo.core.app.data.bound_resources.abs

import android.os.Handler
import android.os.Looper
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
        // Set directly, so construction must happen on the main thread. executeBoundResource is
        // posted so it runs after subclass initialisers.
        result.value = CoreResource.loading()
        Handler(Looper.getMainLooper()).post { executeBoundResource() }
    }

    fun asLiveData(): LiveData<CoreResource<Any>> {
        return result
    }

    abstract fun executeBoundResource()
}
