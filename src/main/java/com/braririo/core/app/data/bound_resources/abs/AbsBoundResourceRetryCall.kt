package com.braririo.core.app.data.bound_resources.abs

import com.braririo.core.app.data.executors.AppExecutors
import com.braririo.core.app.domain.models.CoreResource
import retrofit2.Call

/**
 * Cuando se crea una clase sus derivadas deben de extenderse de esta si se requiere realizar una llamada
 * a la api, la cual en caso de fallo se debe de reintentar.
 *
 * @param ApiTypeModel Modelo desde la API.
 * @param ResultTypeModel Modelo que se recibe para informar.
 */
abstract class AbsBoundResourceRetryCall<ApiTypeModel, ResultTypeModel>(appExecutors: AppExecutors) :
    AbsBoundResource<ResultTypeModel>(appExecutors) {

    /**
     * Holds one entry per failed call; retry() fetches once for each entry.
     */
    protected val enqueueCalls: MutableList<Call<ApiTypeModel>> = ArrayList()

    /**
     * PROCESO 0: Verificar que enqueueCalls no esté vacía.
     * PROCESO 1: Recorremos todas las llamadas encoladas.
     * PROCESO 2: Ejecutamos la siguiente función en el mainThread.
     * PROCESO 3: Informamos el valor actual como la carga para informar al viewModel que para esperar un nuevo estado con los resultado.
     * PROCESO 4: Realizamos otra petición.
     * PROCESO 5: eliminamos el elemento actual.
     */
    fun retry() {

        if (enqueueCalls.isNotEmpty()) {

            for (call in enqueueCalls) {

                // Each entry posts its own task, and the entry is removed inside that task, not in
                // the loop.
                appExecutors.mainThread().execute {

                    // Posted again from inside the task, so loading is applied after this task,
                    // following fetchFromNetwork.
                    appExecutors.mainThread().execute { setValue(CoreResource.loading()) }

                    fetchFromNetwork()

                    enqueueCalls.remove(call)
                }
            }
        }
    }

    abstract fun fetchFromNetwork()
}
