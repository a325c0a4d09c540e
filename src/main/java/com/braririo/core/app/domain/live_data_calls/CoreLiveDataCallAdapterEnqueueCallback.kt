/*
 * Receives the Retrofit outcome for a call started by the adapter and posts it as an ApiResponse
 * into that adapter's LiveData. postValue lets this run from any thread.
 */
package com.braririo.core.app.domain.live_data_calls

import androidx.lifecycle.MutableLiveData
import com.braririo.core.app.data.api.responses.ApiResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CoreLiveDataCallAdapterEnqueueCallback<R>(
    private val adapter: CoreLiveDataCallAdapter<R>,
    private val liveData: MutableLiveData<ApiResponse<R>>
) : Callback<R> {

    /**
     * Retrofit calls this for every HTTP response, including error status codes, so this path
     * covers failed server replies as well.
     */
    override fun onResponse(call: Call<R>, response: Response<R>) {
        adapter.logger.d("Request success")
        val apiResponse = ApiResponse(call, response)
        liveData.postValue(apiResponse)
    }

    override fun onFailure(call: Call<R>, throwable: Throwable) {
        if (call.isCanceled) {
            adapter.logger.e("Request was cancelled")
        }
        // Cancellation is logged but still posted as a failure. Internet availability is checked
        // at the moment of failure and passed along with the throwable.
        val apiResponse = ApiResponse<R>(call, throwable, adapter.networkUtils.isInternetAvailable())
        liveData.postValue(apiResponse)
    }
}
