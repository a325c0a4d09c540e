package com.braririo.core.app.data.bound_resources.abs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.braririo.core.app.data.executors.AppExecutors
import com.braririo.core.app.domain.models.CoreResource

/**
 * Clase abstracta para realizar las peticiones.
 *
 * @param ResultTypeModel Modelo utilizado en el ViewModel.
 * @param appExecutors Ejecutores.
 */
abstract class AbsBoundResource<ResultTypeModel>(val appExecutors: AppExecutors) {

    val result = MediatorLiveData<CoreResource<ResultTypeModel>>()

    private var started = false

    /**
     * The flow starts when the result is first asked for, after the subclass's constructor has
     * set its own properties (loadFromDb and the like read them).
     */
    private fun start() {
        if (!started) {
            started = true
            setup()
        }
    }

    /**
     * Método que se realiza en inicio.
     */
    open fun setup() {
        // Set directly with setValue semantics, so this must run on the main thread.
        // Loading is in place before executeBoundResource starts.
        result.value = CoreResource.loading()
        executeBoundResource()
    }

    fun setValue(newValue: CoreResource<ResultTypeModel>) {
        // Skips a value equal to the current one, so observers are not notified twice for the same
        // state.
        if (result.value != newValue) result.value = newValue
    }

    fun asLiveData(): LiveData<CoreResource<ResultTypeModel>> {
        start()
        return result
    }

    /**
     * Returns the same mediator, so callers can write to result directly.
     */
    fun asMutableLiveData(): MutableLiveData<CoreResource<ResultTypeModel>> {
        start()
        return result
    }

    abstract fun executeBoundResource()

}
