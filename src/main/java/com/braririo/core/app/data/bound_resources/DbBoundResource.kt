package com.braririo.core.app.data.bound_resources

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.braririo.core.app.data.bound_resources.abs.AbsBoundResource
import com.braririo.core.app.data.executors.AppExecutors
import com.braririo.core.app.domain.models.CoreResource

/**
 * Clase genérica orientada a realizar llamadas únicamente a la base de datos.
 *
 * @param DbTypeModel Modelo utilizado en la base de datos.
 * @param ResultTypeModel Modelo utilizado para informar el ViewModel.
 * @param appExecutors Ejecutores.
 *
 * Evitar lo máximo posible la transformación de los modelos.
 */
abstract class DbBoundResource<DbTypeModel, ResultTypeModel>(appExecutors: AppExecutors) :
    AbsBoundResource<ResultTypeModel>(appExecutors) {

    /**
     * Runs when the result is first asked for, after the subclass's property initialisers.
     */
    @Override
    override fun executeBoundResource() {
        initDbSource()
    }

    /**
     * Inicializa el MediatorLiveData y el Source de la base de datos.
     */
    private fun initDbSource() {

        val data = loadRequestDataFromDb()

        result.addSource(data, object : Observer<DbTypeModel> {

            @Override
            override fun onChanged(model: DbTypeModel) {

                // Only the first database value is shown; later changes are not followed.
                result.removeSource(data)

                showResultFromDb(model)
            }
        })
    }

    /**
     * Muestra el resultado cargado desde la base de datos.
     */
    internal fun showResultFromDb(model: DbTypeModel) {
        // transformResultFromDb runs on the disk executor, so it may do blocking work. The result
        // then goes back to the main thread because setValue writes result.value directly.
        appExecutors.diskIO().execute {

            val transformResult = transformResultFromDb(model)

            appExecutors.mainThread().execute {
                setValue(CoreResource.success(transformResult))
            }
        }
    }

    protected open fun onFetchFailed() {}

    //CONSULTA SQL

    /**
     * Carga el objeto de la base de datos
     */
    protected abstract fun loadRequestDataFromDb(): LiveData<DbTypeModel>

    /**
     * Transforma el objeto de la base de datos en el utilizado en el ViewModel.
     */
    protected abstract fun transformResultFromDb(model: DbTypeModel): ResultTypeModel
}
