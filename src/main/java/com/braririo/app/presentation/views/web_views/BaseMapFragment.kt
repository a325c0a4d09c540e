/*
 * Hosts a Google MapView inside a fragment, forwarding lifecycle callbacks to it and giving
 * subclasses camera and map-type helpers. The fragment asks for fine and coarse location
 * permissions, and setupLayout finds the MapView, creates it with the state kept from onCreateView
 * and requests the map asynchronously. Once the map arrives it is configured, stored in googleMap
 * and passed to onMapViewCreated, which marks the map ready and calls setupMapView. Location
 * updates are cached so the current-location helpers can move the camera later, and every camera
 * helper needs googleMap to be set first.
 */
package com.braririo.app.presentation.views.web_views

import android.Manifest
import android.annotation.SuppressLint
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

import com.braririo.R
import com.braririo.core.app.commons.checkLocationPermissions
import com.braririo.core.app.commons.permissions.PermissionModel
import com.braririo.core.app.presentation.fragments.CoreBaseFragment
import com.braririo.modules.map_activities.data.models.LocationModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng

abstract class BaseMapFragment : CoreBaseFragment() {

    /**
     * Zoom bounds applied as map preferences in initMapView; DEFAULT_ZOOM of 14 is the level used
     * by the helpers that take no zoom.
     */
    interface MapZoom {
        companion object {
            const val MIN_ZOOM = 0f
            const val MAX_ZOOM = 20f
            const val DEFAULT_ZOOM = 14f
        }
    }

    /**
     * Assigned in setupLayout; because it is lateinit, any lifecycle forward that runs before then
     * throws UninitializedPropertyAccessException.
     */
    protected lateinit var mapView: MapView
    protected lateinit var googleMap: GoogleMap
    protected var lastLatLng: LatLng? = null

    /**
     * Kept from onCreateView because MapView.onCreate is only called later, in setupLayout.
     */
    private var savedInstanceState: Bundle? = null
    private var permissionsReady = false
    /**
     * Becomes true in onMapViewCreated and is never cleared; it gates onBecomesMapVisible so the
     * subclass is not told the map is visible before it exists.
     */
    private var animateCamera = false
    private var lastMapLocation: Location? = null
    private var isVisibleForUser: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this.savedInstanceState = savedInstanceState
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * A MapView must receive its host's lifecycle events, so each of these overrides forwards its
     * event to mapView and then calls super.
     */
    override fun onStart() {
        mapView.onStart()
        super.onStart()
    }

    override fun onResume() {
        mapView.onResume()
        super.onResume()
    }

    override fun onPause() {
        mapView.onPause()
        isVisibleForUser = false
        super.onPause()
    }

    override fun onStop() {
        mapView.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        mapView.onDestroy()
        super.onDestroy()
    }

    override fun onLowMemory() {
        mapView.onLowMemory()
        super.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        mapView.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    @LayoutRes
    protected abstract fun contentView(): Int

    override fun onCreateFragment() {
        withViews(contentView())
        withPermissions(
            PermissionModel(Manifest.permission.ACCESS_FINE_LOCATION),
            PermissionModel(Manifest.permission.ACCESS_COARSE_LOCATION)
        )
    }

    override fun setupLayout(view: View, layoutInflater: LayoutInflater, permissionsReady: Boolean) {
        this.permissionsReady = permissionsReady
        mapView = view.findViewById(R.id.viewContentMap) as MapView
        mapView.onCreate(savedInstanceState)

        initMapView()
    }

    protected abstract fun setupMapView()

    override fun onBecomesVisible() {
        super.onBecomesVisible()

        isVisibleForUser = true
        // If the fragment becomes visible before the map is ready, the call is skipped, and
        // nothing in this class repeats it once the map arrives.
        if (animateCamera) {
            onBecomesMapVisible()
        }
    }

    protected abstract fun onMapVisible()

    protected abstract fun onBecomesMapVisible()

    override fun locationChanged(location: Location) {
        super.locationChanged(location)
        // Stored for moveToCurrentLocation and hasLastLocation; lastLatLng is refreshed from it
        // here and again in the current-location helpers.
        lastMapLocation = location
        location?.let {
            lastLatLng = LatLng(it.latitude, it.longitude)
        }
    }

    @SuppressLint("MissingPermission")
    private fun initMapView() {
        // The map arrives asynchronously; the first callback sets zoom limits, gestures and indoor
        // maps, then requests the map again to hand it to onMapViewCreated.
        mapView.getMapAsync { googleMapCallback ->
            with(googleMapCallback) {
                setMinZoomPreference(MapZoom.MIN_ZOOM)
                setMaxZoomPreference(MapZoom.MAX_ZOOM)
                setIndoorEnabled(true)
                uiSettings.apply {
                    isIndoorLevelPickerEnabled = true
                    // Hides the built-in my-location button while the location layer itself can
                    // still be enabled below.
                    isMyLocationButtonEnabled = false
                    isCompassEnabled = true
                    isRotateGesturesEnabled = true
                    isScrollGesturesEnabled = true
                    isTiltGesturesEnabled = true
                    isZoomGesturesEnabled = true
                }

                // The location layer is turned on only when the activity confirms the requested
                // permissions; if the fragment has no activity when the map arrives, a
                // NullPointerException is thrown instead.
                activity?.let {
                    if (it.checkLocationPermissions(
                            permissions
                        )
                    ) {
                        isMyLocationEnabled = true
                    }
                } ?: throw NullPointerException()

                googleMap = this
                mapView.getMapAsync {
                    this@BaseMapFragment.onMapViewCreated(it)
                }
            }
        }
    }

    fun onMapViewCreated(googleMap: GoogleMap) {
        this.googleMap = googleMap
        animateCamera = true
        setupMapView()
    }

    /**
     * Jumps without animation; for example moveToLatLng(35.9, 14.5, 10f) centres that point at
     * zoom 10.
     */
    protected fun moveToLatLng(lat: Double, lng: Double, zoom: Float) {
        googleMap.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(lat, lng),
                zoom
            )
        )
    }

    protected fun moveToCurrentLocation() {
        // Does nothing until locationChanged has supplied a location.
        lastMapLocation?.let { mapLocation ->
            lastLatLng = LatLng(mapLocation.latitude, mapLocation.longitude)

            googleMap.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    lastLatLng!!,
                    MapZoom.DEFAULT_ZOOM
                )
            )
        }
    }

    protected fun moveAndAnimateToCurrentLocation() {
        lastMapLocation?.let { mapLocation ->
            lastLatLng = LatLng(mapLocation.latitude, mapLocation.longitude)

            googleMap.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    lastLatLng!!,
                    MapZoom.DEFAULT_ZOOM
                )
            )
        }
    }

    protected fun moveAndAnimateToLocation(location: LocationModel) {
        moveAndAnimateToLocation(LatLng(location.latitude, location.longitude))
    }

    protected fun moveAndAnimateToLocation(lat: Double, lng: Double, zoom: Float) {
        moveAndAnimateToLocation(LatLng(lat, lng), zoom)
    }

    /**
     * JvmOverloads gives Java callers a one-argument form; leaving out zoom uses DEFAULT_ZOOM, as
     * the LocationModel overload does.
     */
    @JvmOverloads
    protected fun moveAndAnimateToLocation(latLng: LatLng, zoom: Float = MapZoom.DEFAULT_ZOOM) {
        googleMap.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                latLng,
                zoom
            )
        )
    }

    protected fun hasLastLocation(): Boolean = lastMapLocation != null

    protected fun setMapType(mapType: Int) {
        // 0 selects normal, 1 hybrid and 2 satellite; any other value leaves the current map type
        // unchanged.
        when (mapType) {
            0 -> googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
            1 -> googleMap.mapType = GoogleMap.MAP_TYPE_HYBRID
            2 -> googleMap.mapType = GoogleMap.MAP_TYPE_SATELLITE
        }
    }

    protected fun setVisibleForUser() {
        this.isVisibleForUser = true
    }
}
