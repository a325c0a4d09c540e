package com.braririo.core.app.data.bound_resources

import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.braririo.core.app.commons.coreApi
import com.braririo.core.app.commons.coreDatabase
import com.braririo.core.app.commons.date.CoreDateUtilsImpl
import com.braririo.core.app.data.api.CoreApiBraririo
import com.braririo.core.app.data.api.responses.ApiResponse
import com.braririo.core.app.data.bound_resources.abs.AbsBoundResource
import com.braririo.core.app.data.executors.AppExecutors
import com.braririo.core.app.domain.models.CoreResource
import com.braririo.core.modules.auth.data.db.AuthTokenDao
import com.braririo.core.modules.location_activity.data.api.CoreAuthTokenRequestModel
import com.braririo.core.modules.location_activity.data.models.CoreAuthTokenModel

/**
 * Loads the auth token from the database and requests a new one when it is missing or expired. It
 * then waits for the cache data and calls the API with that token. The ApiTypeModel response goes
 * to the view as ResultTypeModel and to the database as DbTypeModel.
 */
abstract class AuthTokenApiDbBoundWithCacheResourceTrackEvent<CacheTypeModel, DbTypeModel, ApiTypeModel, ResultTypeModel>(appExecutors: AppExecutors) :
    AbsBoundResource<ResultTypeModel>(appExecutors) {


    private lateinit var apiBraririo: CoreApiBraririo
    private lateinit var authTokenDao: AuthTokenDao

    /**
     * Inicializamos el acceso a la API y al DAO del auth token.
     */
    override fun setup() {
        apiBraririo = coreApi.coreApiBraririo
        authTokenDao = coreDatabase.authTokenDao
        super.setup()
    }


    /**
     * Comenzamos la ejecución del request.
     */
    override fun executeBoundResource() {
        getAuthToken()
    }

    /**
     * Inicializamos el auth token.
     */
    private fun getAuthToken() {
        val authTokenSource = loadAuthTokenFromDb()
        result.addSource(authTokenSource, object : Observer<CoreAuthTokenModel?>{
            override fun onChanged(it: CoreAuthTokenModel?) {
                // The token source is removed on its first value, so the token is read only once.
                // Without this, inserting a refreshed token at saveAuthTokenCallResponse would
                // trigger this observer again and start another request chain.
                result.removeSource(authTokenSource)
                fetchAuthTokenIfNecessary(it)
            }
        })
    }

    /**
     * Hacemos la llamada a BBDD por el auth token
     */
    private fun loadAuthTokenFromDb(): LiveData<CoreAuthTokenModel> {
        return authTokenDao.getAuthToken()
    }

    /**
     * Si es necesario le pedimos un token nuevo, de cara a hacer posteriormente la llamada a
     * la API correspondiente con la lógica necesario. Si el token está caducado o no tenemos
     * nada almacenado en la base de datos, pedimos nuevo token.
     */
    private fun fetchAuthTokenIfNecessary(it: CoreAuthTokenModel?) {
        if (shouldFetchAuthToken(it)) {
            fetchAuthTokenFromNetwork()
        } else {
            // This is non-null here because shouldFetchAuthToken returns false only for a non-null
            // token.
            fetchFromNetwork(it!!)
        }
    }

    /**
     * Comprobamos si es necesario hacer un llamada a la API por auth token nuevo
     */
    private fun shouldFetchAuthToken(authToken: CoreAuthTokenModel?): Boolean {
        // A token is refreshed when there is none stored or when its expiresIn moment is already
        // in the past.
        return authToken == null || CoreDateUtilsImpl().isBeforeNow(authToken.expiresIn)
    }

    /**
     * Hacemos la llamada a la API del auth token
     */
    private fun fetchAuthTokenFromNetwork() {
        val authTokenApiSource = createAuthTokenApiCall()
        result.addSource(authTokenApiSource, object : Observer<ApiResponse<CoreAuthTokenModel?>?>{
            override fun onChanged(it: ApiResponse<CoreAuthTokenModel?>?) {
                result.removeSource(authTokenApiSource)
                when{
                    it!!.isSuccessful() -> onAuthTokenApiSuccessResponse(it)
                    it.isErrorFromNetworkConnection() -> onApiAuthTokenErrorResponse(it)
                    else -> onUnknownError(it)
                }
            }
        })
    }

    /**
     * Inicializamos la llamada a la API para pedir el token de auth
     */
    private fun createAuthTokenApiCall(): LiveData<ApiResponse<CoreAuthTokenModel?>?> {
        return apiBraririo.getToken(CoreAuthTokenRequestModel("API_USER_PLACEHOLDER", "API_PASSWORD_PLACEHOLDER"))
    }

    /**
     * Se ha ejecutado correctamente la llamada del auth token y tenemos nuevos datos
     */
    private fun onAuthTokenApiSuccessResponse(it: ApiResponse<CoreAuthTokenModel?>?) {
        saveAuthTokenIntoDb(it!!)
        // The token save runs on the disk thread, so the request does not wait for it. If the body
        // is null, no request is made and no value is published.
        it.body?.let { it1 -> fetchFromNetwork(it1) }
    }

    /**
     * Hacemos lo correspondiente para cargar los datos de la llamada original
     */
    private fun fetchFromNetwork(authToken: CoreAuthTokenModel) {
        val cacheData = getCacheData()


        // The cache source is never removed. Every new cache value starts another API call with
        // the same token.
        result.addSource(cacheData, object : Observer<CacheTypeModel?> {

            override fun onChanged(cacheData: CacheTypeModel?) {
                @Suppress("UNCHECKED_CAST")
                val data = createApiCall("Bearer ${authToken.token}", cacheData as CacheTypeModel)
                result.addSource(data, object : Observer<ApiResponse<ApiTypeModel>?>{
                    override fun onChanged(it: ApiResponse<ApiTypeModel>?) {
                        result.removeSource(data)
                        when{
                            it!!.isSuccessful() -> onApiSuccessResponse(it)
                            it.isErrorFromNetworkConnection() -> onErrorNetwork(it)
                            // An error message separates an API error from an unknown one. The
                            // token request has no such branch.
                            !it.errorMessage.isNullOrEmpty() -> onApiErrorResponse(it)
                            else -> onUnknownError(it)
                        }
                    }
                })
            }

        })
    }

    /**
     * Cuando se produce un error en la petición del token
     */
    private fun onApiAuthTokenErrorResponse(it: ApiResponse<CoreAuthTokenModel?>?) {
        // onFetchFailed runs only for a token network error and for an API error response, not for
        // data network errors or unknown errors.
        onFetchFailed()
        appExecutors.mainThread().execute(Runnable {
            setValue(CoreResource.errorNetwork(it!!.errorMessage))
        })

    }


    /**
     * Cuando la respuesta de la API ha sido exitosa
     */
     internal fun onApiSuccessResponse(it: ApiResponse<ApiTypeModel>?) {
        showResultFromApi(it)
        saveIntoDb(it)
    }

    /**
     * Guardamos los datos de Token en base de datos
     */
    private fun saveAuthTokenIntoDb(it: ApiResponse<CoreAuthTokenModel?>) {
        val authToken = processAuthTokenResponseForDb(it.body!!)
        appExecutors.diskIO().execute(Runnable {
            saveAuthTokenCallResponse(authToken)
        })
    }

    /**
     * Guardamos el token en BBDD
     */
    private fun saveAuthTokenCallResponse(it: CoreAuthTokenModel) {
        authTokenDao.insertToken(it)
    }

    /**
     * Guardamos los datos correspondientes
     */
    private fun saveIntoDb(it: ApiResponse<ApiTypeModel>?) {
        // This throws if a successful response has no body. A null from processResponseForDb still
        // reaches saveCallResponse through the cast.
        val response = processResponseForDb(it!!.body!!)

        appExecutors.diskIO().execute(Runnable {
            @Suppress("UNCHECKED_CAST")
            saveCallResponse(response as DbTypeModel)
        })
    }

    /**
     * Comunicamos al mainThread el resultado correspondiente
     */
    private fun showResultFromApi(it: ApiResponse<ApiTypeModel>?) {
        val result = transformResultFromApi(it!!.body)
        appExecutors.mainThread().execute(Runnable {
            setValue(CoreResource.success(result))
        })
        // Success is published even when the transformed result is null. The track event is sent
        // only for a non-null result, before the posted value is set.
        if (result != null) {
            sendTrackEvent(result)
        }
    }

    /**
     * Comunicamos al MainThread el error devuelto por la API
     */
    internal fun onApiErrorResponse(apiResponse: ApiResponse<ApiTypeModel>?) {
        onFetchFailed()

        appExecutors.mainThread().execute(Runnable {
            setValue(CoreResource.errorNetwork(apiResponse!!.errorMessage))
        })
    }

    /**
     * Comunicamos al MainThread el error de conexión
     */
    internal fun onErrorNetwork(apiResponse: ApiResponse<ApiTypeModel>?) {
        appExecutors.mainThread().execute(Runnable {
            setValue(CoreResource.errorNetwork(apiResponse!!.errorMessage))
        })
    }

    /**
     * Error desconocido, comunicamos al MainThread
     */
    internal fun onUnknownError(response: ApiResponse<*>?) {
        appExecutors.mainThread().execute(Runnable {
            setValue(CoreResource.errorUnknown(response!!.errorMessage))
        })
    }


    /**
     * Método innecesario para AUTH TOKEN
     * Procesado de la respuesta para el guardado en BD
     */
    @WorkerThread
    private fun processAuthTokenResponseForDb(item: CoreAuthTokenModel): CoreAuthTokenModel {
        return item
    }


    /**
     * Receives only non-null results, so implementations need not handle null.
     */
    @MainThread
    protected abstract fun sendTrackEvent(it: ResultTypeModel)

    @MainThread
    protected abstract fun getCacheData(): LiveData<CacheTypeModel>

    /**
     * Creamos la llamada correspondiente
     */
    @MainThread
    protected abstract fun createApiCall(authToken: String, cacheDataModel: CacheTypeModel?): LiveData<ApiResponse<ApiTypeModel>>


    /**
     * Se ejecuta cuando la respuesta se ha ejecutado de forma incorrecto.
     */
    @MainThread
    protected open fun onFetchFailed() {
    }

    /**
     * Método para salvar respuesta de la API a BBDD
     */
    @WorkerThread
    protected abstract fun processResponseForDb(item: ApiTypeModel): DbTypeModel?

    /**
     * Método para salvar respuesta de la API a BBDD
     */
    @WorkerThread
    protected abstract fun saveCallResponse(it: DbTypeModel)

    /**
     * Método para devolver los datos a la vista
     */
    @WorkerThread
    protected abstract fun transformResultFromApi(it: ApiTypeModel?): ResultTypeModel?

}
