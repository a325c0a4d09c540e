/*
 * Adapts a Retrofit Call into a LiveData of ApiResponse that starts the request lazily, the first
 * time the LiveData gains an active observer. The factory supplies the body type reported to
 * Retrofit. The enqueue callback posts the wrapped result into the LiveData, using the logger and
 * network utilities exposed here.
 */
package com.braririo.core.app.domain.live_data_calls

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.braririo.core.app.commons.logger.Logger
import com.braririo.core.app.commons.logger.LoggerImpl
import com.braririo.core.app.commons.network.CoreNetworkUtilsImpl
import com.braririo.core.app.data.api.responses.ApiResponse
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean
import retrofit2.Call
import retrofit2.CallAdapter

class CoreLiveDataCallAdapter<R> constructor(
    private val responseType: Type,
    val networkUtils: CoreNetworkUtilsImpl
) : CallAdapter<R, LiveData<ApiResponse<R>>> {
    val logger: Logger = LoggerImpl()

    override fun responseType(): Type {
        return responseType
    }

    /**
     * Each adapt call returns a new LiveData bound to one Call. The posted result stays in it, so
     * an observer that reattaches later receives the last ApiResponse without a new request.
     */
    override fun adapt(call: Call<R>): LiveData<ApiResponse<R>> {
        return object : MutableLiveData<ApiResponse<R>>() {
            private val started = AtomicBoolean(false)

            override fun onActive() {
                super.onActive()
                // A call can only be enqueued once, so only the first activation starts it
                if (started.compareAndSet(false, true)) {
                    call.enqueue(CoreLiveDataCallAdapterEnqueueCallback(this@CoreLiveDataCallAdapter, this))
                }
            }
        }
    }
}
