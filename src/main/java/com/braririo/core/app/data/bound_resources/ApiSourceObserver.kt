/*
 * Receives the API response LiveData that a DbApiBoundWitchCacheResource created, and sends its
 * first response to that resource's success, network-error or unknown-error handler.
 */
package com.braririo.core.app.data.bound_resources

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.braririo.core.app.data.api.responses.ApiResponse

internal class ApiSourceObserver<DbTypeModel, CacheTypeModel, ApiTypeModel, ResultTypeModel>(private val resource: DbApiBoundWitchCacheResource<DbTypeModel, CacheTypeModel, ApiTypeModel, ResultTypeModel>,
                                                                                             private val apiSource: LiveData<ApiResponse<ApiTypeModel>>) : Observer<ApiResponse<ApiTypeModel>> {

    @Override
    override fun onChanged(response: ApiResponse<ApiTypeModel>?) {

        // Removing the source first means only the first emitted response is handled.
        resource.result.removeSource(apiSource)

        if (response!!.isSuccessful()) {
            resource.onApiSuccessResponse(response)
        } else if (response.isErrorFromNetworkConnection()) {
            // Connection failures are queued on the resource for a later retry.
            resource.onApiErrorResponse(response)
        } else {
            resource.onUnknownError(response)
        }

    }
}
