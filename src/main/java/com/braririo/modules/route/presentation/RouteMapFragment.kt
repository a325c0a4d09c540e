/*
 * Draws a fixed route on a Google map. When the base class calls setupMapView, initRoute places
 * two draggable markers at fixed coordinates, draws a polyline decoded from an encoded path and
 * sets the camera. The fragment registers itself as the marker drag listener, so each drag step
 * and each drag end calls showDistance and then updatePolyline.
 */
package com.braririo.modules.route.presentation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.braririo.R
import com.braririo.app.commons.logger
import com.braririo.app.presentation.views.web_views.BaseMapFragment
import com.braririo.kosmo.on
import com.braririo.modules.map_activities.presentation.MapItem
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.PolyUtil

class RouteMapFragment : BaseMapFragment(), GoogleMap.OnMarkerDragListener {

    private var mMarkerA: Marker? = null
    private var mMarkerB: Marker? = null
    /**
     * from and to are lateinit and are assigned only in initRoute, so reading them before
     * setupMapView has run throws UninitializedPropertyAccessException.
     */
    private lateinit var from: LatLng
    private lateinit var to: LatLng
    private var rootView: ViewGroup? = null
    private var destination: MapItem<*>? = null

    override fun contentView(): Int {
        return R.layout.view_base_map
    }

    override fun setupLayout(view: View, layoutInflater: LayoutInflater, permissionsReady: Boolean) {
        super.setupLayout(view, layoutInflater, permissionsReady)

        rootView = on(R.id.rootViewBaseMap, view)
    }

    override fun setupMapView() {
        logger.time("start route page fragment")
        initRoute()
        logger.time("end route page fragment")
    }

    override fun onMapVisible() {

    }

    override fun onBecomesMapVisible() {
        moveToCurrentLocation()
    }

    private fun initRoute() {

        from = LatLng(40.4154029, -3.70879)
        to = LatLng( 40.4173538,   -3.6996337)

        // googleMap is set before setupMapView calls this. The camera is set again at zoom 12
        // after the polyline is added, and that later call decides the view.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(40.4166479,   -3.7055588), 10f))

        // Drags on either marker are delivered to this fragment's callbacks, and draggable(true)
        // on each marker below is what makes them draggable.
        googleMap.setOnMarkerDragListener(this)

        mMarkerA = googleMap.addMarker(MarkerOptions().position(from).draggable(true))
        mMarkerB = googleMap.addMarker(MarkerOptions().position(to).draggable(true))

        showDistance()

        // Se dibuja una ruta fija de ejemplo por el mapa de Madrid
        val decodedPath = PolyUtil.decode("ustuFdjsUZ[DONQpBo@^OXAjBb@RDDW\\gAZaAL?^aB^cBb@qBf@eCLi@LoB@_AAqADaCFaBLqDu@@OA{CWmB|HUz@e@]g@c@yB{C_CkDwAcCw@cAUQBqCD_FIWMGS@aAJqBNsAJIDRn@n@dCFJ\\Tb@Z")

        val polylineOptions = PolylineOptions()
            .addAll(decodedPath)
        googleMap.addPolyline(polylineOptions)

        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(40.4166479,   -3.7055588), 12f))
    }

    override fun onMarkerDragEnd(marker: Marker) {
        showDistance()
        updatePolyline()
    }

    /**
     * This runs on every movement step of a drag, so anything done here repeats many times in one
     * gesture.
     */
    override fun onMarkerDrag(marker: Marker) {
        showDistance()
        updatePolyline()
    }

    override fun onMarkerDragStart(marker: Marker) {

    }

    /**
     * The activity calls this after creating the fragment and before attaching it.
     */
    fun setDestinaion(destination: MapItem<*>) {
        this.destination = destination
    }

    private fun showDistance() {
    }

    private fun updatePolyline() {
    }
}
