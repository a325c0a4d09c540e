/*
 * Tracks device location per activity through the fused location client, keying all state by each
 * activity's uniqueName. Three companion maps hold the activity, its client and its current
 * callback, so they are shared by every instance, not only the one from getInstance. Callers must
 * register through locationProviderSupport before startTrack, or prepareUpdates does nothing.
 * startTrack builds a fresh request, lets the options adjust it through setSmallDisplacement, then
 * registers a callback that passes each lastLocation to the activity's locationChanged.
 * cleanLocationProviderSupport stops updates before dropping the activity and client entries.
 */
package com.braririo.core.app.data.providers

import android.os.Looper
import com.braririo.core.app.presentation.BaseActivity
import com.braririo.kosmo.uniqueName
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

class LocationProviderImpl : AbsLocationProvider<LocationRequest> {

  companion object {
    private var instance: LocationProviderImpl? = null

    val activitiesMap: MutableMap<String, BaseActivity> = mutableMapOf()
    private val providersMap: MutableMap<String, FusedLocationProviderClient> = mutableMapOf()
    private val callbackMap: MutableMap<String, LocationCallback> = mutableMapOf()

    /**
     * Creates the instance on the first call and returns that same one on later calls.
     */
    fun getInstance(): LocationProviderImpl {
      if (instance == null) {
        instance = LocationProviderImpl()
      }
      return instance!!
    }
  }

  /**
   * Assigned only in startTrack, so calling setSmallDisplacement before any startTrack throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var locationRequest: LocationRequest

  override fun <T : BaseActivity> locationProviderSupport(activity: T) {
    // Registers again when either map lacks the key and replaces both entries; an activity already
    // in both keeps its existing client.
    if (!activitiesMap.containsKey(activity.uniqueName()) || !providersMap.containsKey(activity.uniqueName())) {
      activitiesMap[activity.uniqueName()] = activity
      providersMap[activity.uniqueName()] = LocationServices.getFusedLocationProviderClient(activity)
    }
  }

  override fun <T : BaseActivity> cleanLocationProviderSupport(activity: T) {
    // This must run while the client is still mapped, because stopUpdates needs all three entries
    // to remove the callback.
    stopUpdates(activity)
    if (activitiesMap.containsKey(activity.uniqueName())) {
      activitiesMap.remove(activity.uniqueName())
    }
    if (providersMap.containsKey(activity.uniqueName())) {
      providersMap.remove(activity.uniqueName())
    }
  }

  override fun <T : BaseActivity> startTrack(activity: T, options: (LocationProviderRequest) -> Unit) {
    locationRequest = buildLocationRequest()
    // The caller's options (e.g. the displacement) apply to this request before it starts.
    options(this)
    prepareUpdates(activity, locationRequest)
  }

  override fun <T : BaseActivity> stopTrack(activity: T) {
    stopUpdates(activity)
  }

  override fun setSmallDisplacement(displacement: Float) {
    locationRequest.smallestDisplacement = displacement
  }

  override fun <T : BaseActivity> prepareUpdates(activity: T, locationRequest: LocationRequest) {
    if (activitiesMap.containsKey(activity.uniqueName()) && providersMap.containsKey(activity.uniqueName())) {
      // Starting again for the same activity removes the earlier callback first, so each activity
      // has at most one active callback.
      if (callbackMap.containsKey(activity.uniqueName())) {
        stopUpdates(activity)
      }
      callbackMap[activity.uniqueName()] = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult?) {
          super.onLocationResult(locationResult)
          locationResult?.let {
            // The activity is looked up when a result arrives, so a result that comes after its
            // entry is removed is dropped.
            activitiesMap[activity.uniqueName()]?.locationChanged(locationResult.lastLocation)
          }
        }
      }
      // Callbacks are delivered on the main looper.
      providersMap[activity.uniqueName()]?.requestLocationUpdates(locationRequest, callbackMap[activity.uniqueName()], Looper.getMainLooper())
    }
  }

  override fun <T : BaseActivity> stopUpdates(activity: T) {
    // Does nothing unless all three entries exist; removing the callback entry makes a second call
    // a no-op.
    if (activitiesMap.containsKey(activity.uniqueName())
      && providersMap.containsKey(activity.uniqueName())
      && callbackMap.containsKey(activity.uniqueName())
    ) {
      providersMap[activity.uniqueName()]?.removeLocationUpdates(callbackMap[activity.uniqueName()])
      callbackMap.remove(activity.uniqueName())
    }
  }

  override fun buildLocationRequest(): LocationRequest = LocationRequest.create()

}
