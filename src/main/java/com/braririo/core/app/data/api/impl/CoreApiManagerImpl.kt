/*
 * Builds one Retrofit service per interface class and keeps it in a map. Each service gets its own
 * OkHttpClient, and all of them share one disk cache. Every client chains the response-treatment,
 * header and logging interceptors in that order. Because the treatment interceptor is outermost,
 * logging sees the body before it is transformed. The class also keeps a list of bound resources
 * queued for retry.
 */
package com.braririo.core.app.data.api.impl

import android.os.Handler
import android.os.Looper
import com.braririo.core.CoreManager
import com.braririo.core.app.commons.coreGson
import com.braririo.core.app.commons.logger.LoggerImpl
import com.braririo.core.app.commons.network.CoreNetworkUtilsImpl
import com.braririo.core.app.data.api.CoreAcceptLanguageHeaderInterceptor
import com.braririo.core.app.data.api.CoreApiBraririo
import com.braririo.core.app.data.api.CoreApiEndPoint
import com.braririo.core.app.data.bound_resources.abs.AbsBoundResource
import com.braririo.core.app.data.bound_resources.abs.AbsBoundResourceRetryCall
import com.braririo.core.app.domain.live_data_calls.CoreLiveDataCallAdapterFactory
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

abstract class CoreApiManagerImpl(private val isDebug: Boolean, private val userAgent: String) : ApiManager() {

    //region Variables
    private val timeoutSeconds = 30L
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes.
     */
    private val cacheSize = 10 * 1024 * 1024 // 10 MB
    /** One cache for every Retrofit instance; offline requests are answered from it. */
    private val cache by lazy { Cache(File(CoreManager.contextLambda().cacheDir, "http"), cacheSize.toLong()) }
    /**
     * Holds resources of any result type. Duplicates are allowed, and each add appends one more
     * entry.
     */
    private val enqueueSources = mutableListOf<AbsBoundResource<*>>()
    private val logger = LoggerImpl()

    /**
     * Keyed by the interface's simple class name, so two interfaces with the same simple name
     * would share one entry.
     */
    private val retroInstancesMap = mutableMapOf<String, Any>()
    //endregion

    //region Getters
    open val coreApiEndPoint: CoreApiEndPoint get() = getInstance(CoreApiEndPoint::class.java, urlEndPoint = CoreManager.urlUtils.apiUrl)
    /**
     * A getter rather than a stored value, so each access does a map lookup through getInstance.
     */
    val coreApiBraririo: CoreApiBraririo get() = getInstance(CoreApiBraririo::class.java, urlEndPoint = CoreManager.urlUtils.apiBraririoUrl)
    //endregion

    //region Overrides
    @Suppress("UNCHECKED_CAST")
    override fun <RetroType> getInstance(clazz: Class<RetroType>, urlEndPoint: String) = retroInstancesMap.run {
        // The URL is used only the first time a class is requested. Later calls with a different
        // urlEndPoint return the instance that was already built.
        if (containsKey(clazz.simpleName)) {
            get(clazz.simpleName)
        } else {
            put(clazz.simpleName, buildRetrofitInstance(clazz, urlEndPoint) as Any)
            get(clazz.simpleName)
        }
    } as RetroType

    override fun <ResultTypeModel> enqueueSource(absBoundResource: AbsBoundResource<ResultTypeModel>) {
        enqueueSources.add(absBoundResource)
    }

    override fun <ResultTypeModel> removeEnqueueSource(absBoundResource: AbsBoundResource<ResultTypeModel>) {
        // remove drops only the first equal entry.
        if (enqueueSources.isNotEmpty()) {
            enqueueSources.remove(absBoundResource)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <ApiTypeModel, ResultTypeModel> getEnqueueSources(): List<AbsBoundResourceRetryCall<ApiTypeModel, ResultTypeModel>> {
        // Returns a new list. An element that is not an AbsBoundResourceRetryCall throws
        // ClassCastException here.
        return enqueueSources.map { it as AbsBoundResourceRetryCall<ApiTypeModel, ResultTypeModel> }.toList()
    }
    //endregion

    //region Aux functions
    private fun <RetroType> buildRetrofitInstance(clazz: Class<RetroType>, urlEndPoint: String) = Retrofit.Builder().run {
        // Application interceptors run in the order they are added, so the treatment interceptor
        // wraps the header and logging ones.
        val client = OkHttpClient.Builder()
                .addInterceptor(buildListResponsesInterceptor())
                .addInterceptor(CoreAcceptLanguageHeaderInterceptor(isDebug, userAgent))
                .addInterceptor(buildLoggingInterceptor())
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .callTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .cache(cache)
                .build()

        // Retrofit rejects a base URL that does not end in "/".
        baseUrl(urlEndPoint)
                .addConverterFactory(GsonConverterFactory.create(coreGson))
                .addCallAdapterFactory(CoreLiveDataCallAdapterFactory(CoreManager.networkUtils as CoreNetworkUtilsImpl))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
                .build()
                .create(clazz)
    }

    /**
     * The level is BODY even when isDebug is false. Messages are still produced but are then
     * dropped.
     */
    private fun buildLoggingInterceptor() = HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
        override fun log(message: String) {
            if (isDebug) {
                // A message over 100,000 characters is cut to its first 5,000 characters.
                if (message.length > 100000) {
                    logger.i("API", "*****.....¯\\_(ツ)_/¯ Too big response\".....*****")
                    logger.i("API", message.substring(0, 5000))
                } else {
                    logger.i("API", message)
                }
            }
        }
    }).setLevel(HttpLoggingInterceptor.Level.BODY)
    //endregion
}
