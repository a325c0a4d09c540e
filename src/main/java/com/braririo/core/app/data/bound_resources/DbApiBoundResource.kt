package com.braririo.core.app.data.bound_resources

import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.braririo.core.CoreManager
import com.braririo.core.app.data.api.responses.ApiResponse
import com.braririo.core.app.data.bound_resources.abs.AbsBoundResourceRetryCall
import com.braririo.core.app.data.executors.AppExecutors
import com.braririo.core.app.domain.models.CoreResource

/**
 * Publishes the database content first, then calls the API when shouldFetch asks for it. A network
 * error keeps the failed call for a later retry.
 */
abstract class DbApiBoundResource<DbTypeModel, ApiTypeModel, ResultTypeModel>(appExecutors: AppExecutors) :
    AbsBoundResourceRetryCall<ApiTypeModel, ResultTypeModel>(appExecutors) {

    /**
     * Comenzamos la ejecución de elementos correspondientes con éxito
     */
    override fun executeBoundResource() {

        initDbSource()
    }

    /**
     * Cargamos la consulta de BBDD y observamos el contenido
     */
    private fun initDbSource() {
        val dbSource = loadFromDb()
        // The database source stays attached, so every database change publishes again and runs
        // shouldFetch again. Saved API data lands in the database, so shouldFetch must return
        // false for freshly saved data or the fetch repeats.
        result.addSource(dbSource, object : Observer<DbTypeModel> {
            override fun onChanged(it: DbTypeModel) {
                val data = it
                showResultFromDb(data)
                fetchIfNecessary(data)
            }
        })
    }


    /**
     * Acciones por parte del UI thread cuando se produce un cambio que afecta en el liveData
     */
    /** What the database showed last; a network error keeps showing it. */
    private var dbResult: ResultTypeModel? = null

    @MainThread
    internal fun showResultFromDb(it: DbTypeModel?) {
        // A query with no row emits null, which shows loading like a null transform.
        val result = if (it != null) transformResultFromDb(it) else null
        dbResult = result
        // A null transform shows loading instead of an empty success.
        if (result != null) {
            appExecutors.mainThread().execute(Runnable {
                setValue(CoreResource.success(result))
            })
        } else {
            appExecutors.mainThread().execute(Runnable {
                setValue(CoreResource.loading())
            })
        }

    }


    /**
     * Si es necesario hacer la llamada a la API que corresponde (Por ejemplo en caso de que la BBDD
     * no tenga datos)
     */
    @MainThread
    internal fun fetchIfNecessary(it: DbTypeModel?) {
        if (shouldFetch(it)) {
            fetchFromNetwork()
        }
    }

    /**
     * Hacemos la petición de los datos
     */
    @MainThread
    override fun fetchFromNetwork() {
        val apiSource = createApiCall()
        result.addSource(apiSource, object : Observer<ApiResponse<ApiTypeModel>>{
            override fun onChanged(it: ApiResponse<ApiTypeModel>?) {
                result.removeSource(apiSource)
                when{
                    it!!.isSuccessful() -> onApiSuccessResponse(it)
                    it.isErrorFromNetworkConnection() -> onApiErrorResponse(it)
                    else -> onUnknownError(it)
                }
            }
        })
    }

    /**
     * La API ha sido correcta. Procedemos al tratado de datos de la respuesta y a pasarlo a la vista
     */
    private fun onApiSuccessResponse(it: ApiResponse<ApiTypeModel>) {
        showResultFromApi(it)
        saveIntoDb(it)
        // The resource was registered on a network error. Success unregisters it so it is no
        // longer retried.
        CoreManager.apiManager.removeEnqueueSource(this)
    }

    /**
     * Procedemos al guardado de datos
     */
    private fun saveIntoDb(it: ApiResponse<ApiTypeModel>) {
        val response: DbTypeModel? = processResponseForDb(it.body!!)
        // A null from processResponseForDb skips the save entirely.
        if(response!=null){
            appExecutors.diskIO().execute(Runnable {
                saveCallResponse(response)
            })
        }
    }

    /**
     * Procedemos a enviar la respuesta de la API a la vista
     */
    private fun showResultFromApi(it: ApiResponse<ApiTypeModel>) {
        // This throws if a successful response has no body.
        val result = transformResultFromApi(it.body!!)
        appExecutors.mainThread().execute(Runnable {
            setValue(CoreResource.success(result))
        })

    }

    /**
     * Se ha producido un error. Guardamos la llamada en el pool para ejecutarla cuando sea
     * necesario. Indicamos a la vista el error
     */
    private fun onApiErrorResponse(apiResponse: ApiResponse<ApiTypeModel>) {
        val call = apiResponse.call
        if (call != null) {
            // The failed call is kept in enqueueCalls, and this resource is registered with the
            // API manager so the fetch can be run again.
            enqueueCalls.add(call)
        }
        CoreManager.apiManager.enqueueSource(this)
        onFetchFailed()

        appExecutors.mainThread().execute(Runnable {
            setValue(CoreResource.errorNetwork(apiResponse.errorMessage, dbResult))
        })
    }


    /**
     * Unknown errors are neither queued for retry nor reported to onFetchFailed.
     */
    private fun onUnknownError(response: ApiResponse<*>) {
        appExecutors.mainThread().execute(Runnable {
            setValue(CoreResource.errorUnknown(response.errorMessage))
        })
    }


    @MainThread
    protected abstract fun loadFromDb(): LiveData<DbTypeModel>

    @MainThread
    protected abstract fun createApiCall(): LiveData<ApiResponse<ApiTypeModel>>

    /**
     * Se ejecuta cuando la respuesta se ha ejecutado de forma incorrecto.
     */
    @MainThread
    protected open fun onFetchFailed() {
    }


    /**
     * Runs on every database emission, including those caused by saving API results.
     */
    @MainThread
    protected abstract fun shouldFetch(it: DbTypeModel?): Boolean

    @WorkerThread
    protected abstract fun saveCallResponse(it: DbTypeModel)


    /**
     * Método para salvar respuesta de la API a BBDD
     */
    @WorkerThread
    protected abstract fun processResponseForDb(item: ApiTypeModel): DbTypeModel?

    /**
     * Método para devolver los datos a la vista
     */
    @WorkerThread
    protected abstract fun transformResultFromApi(it: ApiTypeModel): ResultTypeModel?

    /**
     * Transformamos el resultado de base de datos para su publicación y envío a la vista
     */
    @MainThread
    protected abstract fun transformResultFromDb(it: DbTypeModel): ResultTypeModel?

}
