package com.braririo.core.app.data.bound_resources

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.braririo.core.CoreManager
import com.braririo.core.app.data.api.responses.ApiResponse
import com.braririo.core.app.data.bound_resources.abs.AbsBoundResourceRetryCall
import com.braririo.core.app.data.executors.AppExecutors
import com.braririo.core.app.domain.models.CoreResource

/**
 * Clase genérica orientada a realizar llamadas a la base de datos y a la api.
 * Primero se carga la información de la base de datos y, si es necesario, se obtienen los datos de caché
 * con los que se realiza la llamada a la api.
 *
 * @param DbTypeModel Modelo utilizado en la base de datos.
 * @param CacheTypeModel Modelo utilizado en el cache.
 * @param ApiTypeModel Modelo que se recibe como response en la api.
 * @param ResultTypeModel Modelo que se utilizara para informar en el ViewModel.
 * @param appExecutors Ejecutores.
 *
 * Evitar lo máximo posible la transformación de los modelos.
 */
abstract class DbApiBoundWitchCacheResource<DbTypeModel, CacheTypeModel, ApiTypeModel, ResultTypeModel>(appExecutors: AppExecutors) :
    AbsBoundResourceRetryCall<ApiTypeModel, ResultTypeModel>(appExecutors) {

    /**
     * Runs through setup() when the result is first asked for, after the subclass is built.
     */
    @Override
    override fun executeBoundResource() {
        initDbSource()
    }

    /**
     * Inicializa el source de la base de datos.
     */
    private fun initDbSource() {

        val dbSource = loadFromDb()

        result.addSource(dbSource, object : Observer<DbTypeModel> {

            @Override
            override fun onChanged(model: DbTypeModel) {

                // One-shot read: later database changes, including the write from saveIntoDb, do
                // not trigger another fetch.
                result.removeSource(dbSource)

                // The stored data is shown before deciding whether to fetch, so it stays visible
                // while the network call runs.
                showResultFromDb(model)

                fetchIfNecessary(model)

            }
        })
    }

    /**
     * Transforma el resultado de la base de datos, en el del ViewModel.
     */
    private fun showResultFromDb(model: DbTypeModel) {

        val transformResult = transformResultFromDb(model)

        // A null transformation leaves the state as loading, never success with null data.
        transformResult?.let {
            appExecutors.mainThread().execute {
                setValue(CoreResource.success(it))
            }
        } ?: run {
            appExecutors.mainThread().execute {
                setValue(CoreResource.loading())
            }
        }
    }

    /**
     * Realiza la llamada a la api si el modelo lo requiere.
     */
    private fun fetchIfNecessary(model: DbTypeModel) {
        if (shouldFetch(model)) fetchFromNetwork()
    }

    /**
     * Llamada a la api.
     */
    override fun fetchFromNetwork() {

        // Also called by retry(), and each call adds new cache and api sources.
        val cacheData = getCacheData()

        result.addSource(cacheData, object : Observer<CacheTypeModel> {

            @Override
            override fun onChanged(cache: CacheTypeModel) {

                // Only the first cache value is used to build the api call.
                result.removeSource(cacheData)

                val apiSource = createApiCall(cache)

                // The observer removes apiSource itself on the first response.
                result.addSource(apiSource, ApiSourceObserver(this@DbApiBoundWitchCacheResource, apiSource))
            }
        })
    }

    /**
     * Muestra y guarda la información recibida desde la Api.
     */
    internal fun onApiSuccessResponse(response: ApiResponse<ApiTypeModel>) {

        // The screen gets the api result directly; it is not read back from the database after
        // saving.
        showResultFromApi(response)

        saveIntoDb(response)

        // Takes this resource off the retry queue registered in onApiErrorResponse.
        CoreManager.apiManager.removeEnqueueSource(this@DbApiBoundWitchCacheResource)
    }

    /**
     * Guarda la información recibida en la base de datos.
     */
    private fun saveIntoDb(response: ApiResponse<ApiTypeModel>) {

        // A null body saves nothing, and showResultFromApi then leaves the previous state in
        // place.
        response.body?.let { apiModel ->

            val dbModel = processResponseForDb(apiModel)

            // processResponseForDb runs on the calling thread; only saveCallResponse runs on the
            // disk executor.
            appExecutors.diskIO().execute { saveCallResponse(dbModel) }
        }
    }

    /**
     * Muestra el resultado recibido en el ViewModel.
     */
    private fun showResultFromApi(response: ApiResponse<ApiTypeModel>) {

        response.body?.let { apiModel ->
            val resultModel = transformResultFromApi(apiModel)

            appExecutors.mainThread().execute { setValue(CoreResource.success(resultModel)) }
        }
    }

    /**
     * Gestiona los error de respuesta.
     */
    internal fun onApiErrorResponse(apiResponse: ApiResponse<ApiTypeModel>) {

        // One stored call per failure, so retry() fetches once for each; a response without a call
        // adds nothing to replay.
        apiResponse.call?.let { enqueueCalls.add(it) }

        CoreManager.apiManager.enqueueSource(this@DbApiBoundWitchCacheResource)

        // Runs before the error state is posted.
        onFetchFailed()

        appExecutors.mainThread().execute {
            setValue(CoreResource.errorNetwork(apiResponse.errorMessage))
        }
    }

    /**
     * Mensaje de error desconocido.
     */
    internal fun onUnknownError() {

        appExecutors.mainThread().execute {
            setValue(CoreResource.errorUnknown())
        }
    }

    /**
     * Mensaje de error desconocido acompañado del mensaje.
     */
    internal fun onUnknownError(apiResponse: ApiResponse<ApiTypeModel>) {

        appExecutors.mainThread().execute {
            setValue(CoreResource.errorUnknown(apiResponse.errorMessage))
        }
    }

    /**
     * Called only for network-connection errors, not for unknown errors.
     */
    protected open fun onFetchFailed() {}

    //CONSULTA SQL

    /**
     * Determina cuando se puede volver a realizar una petición en base al modelo.
     */
    protected abstract fun shouldFetch(data: DbTypeModel?): Boolean

    /**
     * Carga el objeto de la base de datos
     */
    protected abstract fun loadFromDb(): LiveData<DbTypeModel>

    /**
     * Transforma la respuesta de la API en el modelo de la base de datos.
     */
    protected abstract fun processResponseForDb(requestType: ApiTypeModel): DbTypeModel

    /**
     * Transforma el objeto de la base de datos en el utilizado en el ViewModel.
     */
    protected abstract fun transformResultFromDb(model: DbTypeModel): ResultTypeModel?

    //---------------------------------------------------------------------------------------------

    //LLAMADA API

    /**
     * Data desde el cache
     */
    protected abstract fun getCacheData(): LiveData<CacheTypeModel>

    /**
     * Creación de la api Call.
     */
    protected abstract fun createApiCall(cacheData: CacheTypeModel): LiveData<ApiResponse<ApiTypeModel>>

    /**
     * Transforma la respuesta de la API en el modelo utilizado en el ViewModel.
     */
    protected abstract fun transformResultFromApi(requestType: ApiTypeModel): ResultTypeModel

    /**
     * Guarda el resultado en base de datos.
     */
    protected abstract fun saveCallResponse(item: DbTypeModel)
}
