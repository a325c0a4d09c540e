/*
 * Tells Retrofit which service methods use the LiveData adapter: only return types of the form
 * LiveData<ApiResponse<T>>. For these it produces an adapter whose response type is T.
 */
package com.braririo.core.app.domain.live_data_calls

import androidx.lifecycle.LiveData
import com.braririo.core.app.commons.network.CoreNetworkUtilsImpl
import com.braririo.core.app.data.api.responses.ApiResponse
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit

class CoreLiveDataCallAdapterFactory constructor(private val networkUtils: CoreNetworkUtilsImpl) : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null lets Retrofit try the other registered factories for return types that
        // are not LiveData.
        if (getRawType(returnType) != LiveData::class.java) {
            return null
        }

        // For LiveData<ApiResponse<User>>, observableType is ApiResponse<User> and bodyType
        // becomes User. A raw LiveData return type would fail this cast.
        val observableType = getParameterUpperBound(0, returnType as ParameterizedType)
        val rawObservableType = getRawType(observableType)
        if (rawObservableType != ApiResponse::class.java) {
            throw IllegalArgumentException("type must be a resource")
        }

        if (observableType !is ParameterizedType) {
            throw IllegalArgumentException("resource must be parameterized")
        }

        val bodyType = getParameterUpperBound(0, observableType)

        // The Any type argument is erased at runtime; Retrofit converts the body using bodyType.
        return CoreLiveDataCallAdapter<Any>(bodyType, networkUtils)
    }
}
