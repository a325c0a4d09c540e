package com.braririo.core.app.data.bound_resources

import com.braririo.core.app.data.bound_resources.abs.AbsBoundWithoutResultResource
import com.braririo.core.app.data.executors.AppExecutors

/**
 * Clase genérica orientada a realizar llamadas únicamente a la base de datos.
 * En esta no se espera ningún resultado.
 *
 * @param DbTypeModel Modelo utilizado en la base de datos.
 * @param appExecutors Ejecutores.
 */
abstract class DbBoundWithoutResultResource<DbTypeModel>(appExecutors: AppExecutors): AbsBoundWithoutResultResource(appExecutors) {

    @Override
    override fun executeBoundResource() {
        // callDb runs synchronously while the object is being constructed. Its return value is
        // dropped and this class never updates result.
        callDb()
    }

    protected abstract fun callDb(): DbTypeModel?
}
