/*
 * Turns a requested position into a stream of nearby pages. setRequestData stores the position in
 * requestData. The switch map then swaps its source for the repository's LiveData for that
 * position, so nearbyPages observers follow only the latest request.
 */
package com.braririo.modules.nearby.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.braririo.app.domain.view_models.BaseKtViewModel
import com.braririo.core.app.domain.models.CoreResource
import com.braririo.modules.nearby.data.NearbyPagesRepository

class NearbyPagesViewModel : BaseKtViewModel() {
    
    
    inner class RequestData(
        internal val latitude: Double,
        internal val longitude: Double
    )
    
    private val requestData: MutableLiveData<RequestData?> = MutableLiveData()
    
    /**
     * This must stay below requestData, because property initializers run in declaration order and
     * switchMap would otherwise get a null source.
     */
    val nearbyPages = initSwitchMap(NearbyPagesRepository())
    
    private fun initSwitchMap(repository: NearbyPagesRepository): LiveData<CoreResource<List<LocationPageModel>>> =
        Transformations.switchMap(requestData) { input ->
            if (input == null) {
                // Returning null drops the previous source, and nothing new is emitted.
                null
            } else {
                repository.getNearbyPages(
                    currentLatitude = input.latitude, currentLongitude = input.longitude
                )
            }
        }
    
    fun setRequestData(latitude: Double, longitude: Double) {
        // Uses setValue, so it must be called on the main thread.
        requestData.value = RequestData(
            latitude = latitude, longitude = longitude
        )
    }
}
