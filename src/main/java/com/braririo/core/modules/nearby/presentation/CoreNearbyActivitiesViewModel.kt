/*
 * Turns a coordinate pair into a live stream of nearby activity results. Callers push coordinates
 * through setRequestData. switchMap then runs the subclass's getNearbyActivities for each new pair
 * and exposes only the newest source as nearbyActivities. Subclasses supply the lookup and can use
 * the shared repository.
 */
package com.braririo.core.modules.nearby.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.braririo.core.app.domain.models.CoreResource
import com.braririo.core.app.domain.view_models.CoreBaseKtViewModel
import com.braririo.core.modules.location_activity.data.CoreLocationActivityModel
import com.braririo.core.modules.nearby.data.CoreNearbyActivitiesRepository

abstract class CoreNearbyActivitiesViewModel :
    CoreBaseKtViewModel() {

    protected val repository = CoreNearbyActivitiesRepository()

    private val requestData = MutableLiveData<RequestData>()

    val nearbyActivities =
        Transformations.switchMap(requestData) {
            getNearbyActivities(it.latitude, it.longitude)
        }

    abstract fun getNearbyActivities(lat: Double, lng: Double): LiveData<CoreResource<List<CoreLocationActivityModel>>>

    //region Request data
    fun setRequestData(latitude: Double, longitude: Double) {
        // setValue must run on the main thread. Each call builds a new RequestData, so even
        // repeated coordinates start a fresh lookup.
        requestData.value = RequestData(latitude, longitude)
    }

    inner class RequestData(internal val latitude: Double,
                            internal val longitude: Double)
    //endregion
}
