/*
 * Routes the single response of an AuthTokenApiDbBoundWithCacheResource's API call to that
 * resource's internal handlers, detaching apiSource from the resource's result first so that later
 * emissions are ignored.
 */
package com.braririo.core.app.data.bound_resources

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.braririo.core.app.data.api.responses.ApiResponse

@Suppress("SameParameterValue", "UNCHECKED_CAST", "MemberVisibilityCanBePrivate")
internal class FetchFromNetworkApiObserver<CacheTypeModel, DbTypeModel, ApiTypeModel, ResultTypeModel> constructor(
    private val resource: AuthTokenApiDbBoundWithCacheResource<CacheTypeModel, DbTypeModel, ApiTypeModel, ResultTypeModel>,
    private val apiSource : LiveData<ApiResponse<ApiTypeModel>>,
) : Observer<ApiResponse<ApiTypeModel>> {


    override fun onChanged(response: ApiResponse<ApiTypeModel>) {
        resource.result.removeSource(apiSource)

        if(response.isSuccessful){
            resource.onApiSuccessResponse(response)
        }else if(response.isErrorFromNetworkConnection){
            resource.onErrorNetwork(response)
        }else{
            // Example: an error response whose errorMessage is null or empty goes to
            // onUnknownError; one with any text goes to onApiErrorResponse.
            if(!response.errorMessage.isNullOrEmpty()){
                resource.onApiErrorResponse(response)
            }else{
                resource.onUnknownError(response)
            }
        }

    }
}
