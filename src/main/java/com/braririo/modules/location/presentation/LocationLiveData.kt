/*
 * Streams the device position to observers as LocationModel values, backed by the fused location
 * provider. Becoming active or gaining an observer leads to obtainLocation, which requests updates
 * only when both location permissions are held. The client, request, callback and looper are built
 * on first use, cached in the fields and reused on every later request. Each fix reaching the
 * callback is logged and published as the new value, and going inactive removes updates for that
 * same cached callback.
 */
package com.braririo.modules.location.presentation

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.braririo.app.CityGuidesApplication
import com.braririo.app.commons.logger
import com.braririo.modules.map_activities.data.models.LocationModel
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

class LocationLiveData : LiveData<LocationModel>() {

    /**
     * The application context is used so the provider client and the permission checks do not
     * depend on any screen's lifecycle.
     */
    private val context : Context = CityGuidesApplication.application
    private var fusedLocationProviderClient: FusedLocationProviderClient? = null
    private var locationCallback: LocationCallback? = null
    private var locationRequest: LocationRequest? = null
    /**
     * Cached on the first request, so every later request delivers callbacks on that first
     * caller's looper.
     */
    private var looper: Looper?  = null

    override fun onActive() {
        super.onActive()
        obtainLocation()
    }

    override fun onInactive() {
        super.onInactive()
        // Works only because the request path stored the callback; removal matches the exact
        // instance that was registered.
        fusedLocationProviderClient?.removeLocationUpdates(locationCallback!!)
    }

    /**
     * Adding an observer requests updates right away, in addition to the request made from
     * onActive, and both paths pass the same cached callback, request and looper.
     */
    override fun observe(owner: LifecycleOwner, observer: Observer<in LocationModel>) {
        super.observe(owner, observer)
        obtainLocation()
    }

    override fun observeForever(observer: Observer<in LocationModel>) {
        super.observeForever(observer)
        obtainLocation()
    }

    private fun obtainLocation() {
        if (isLocationPermissionGranted()) callLocation()
    }

    @SuppressLint("MissingPermission")
    private fun callLocation() {
        getFusedLocationProviderClient()
                .requestLocationUpdates(getLocationRequest(), getLocationCallback(), getLooper())
    }

    private fun getLooper(): Looper {
        // Looper.myLooper() returns the calling thread's looper, so the first request has to come
        // from a thread that has one, normally the main thread.
        if (looper == null) looper = Looper.myLooper()
        return looper!!
    }

    private fun getLocationRequest(): LocationRequest {
        if (locationRequest == null) locationRequest = buildLocationRequest()
        return locationRequest!!
    }

    @SuppressLint("MissingPermission")
    private fun buildLocationRequest() : LocationRequest {
        return LocationRequest().apply {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            // Both intervals are in milliseconds: a fix is requested about every 10 s, and fixes
            // are never delivered faster than every 5 s.
            interval = 10000
            fastestInterval = 5000
        }
    }

    private fun isLocationPermissionGranted(): Boolean {
        // Both permissions must be granted; if either is denied nothing is requested and observers
        // receive no value.
        return (isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)
                && isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION))
    }

    private fun getFusedLocationProviderClient(): FusedLocationProviderClient {
        if (fusedLocationProviderClient == null) {
            fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
        }
        return fusedLocationProviderClient!!
    }

    private fun getLocationCallback(): LocationCallback {
        if (locationCallback == null) {
            locationCallback = buildLocationCallback()
        }
        return locationCallback!!
    }

    private fun buildLocationCallback(): LocationCallback {
        return object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult?) {
                val location = locationResult!!.lastLocation
                val locationModel = LocationModel(
                    location.latitude,
                    location.longitude
                )
                logger.d(locationModel.toString())
                // Assigning value calls setValue, which is allowed here because callbacks run on
                // the cached looper, normally the main one.
                value = locationModel
            }
        }
    }

    private fun isPermissionGranted(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }

}
