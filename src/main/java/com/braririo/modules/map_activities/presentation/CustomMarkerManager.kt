/*
 * Extends the map-utils ClusterManager so that each marker click is first reported to a
 * caller-supplied callback and then handed to the normal cluster click handling.
 */
package com.braririo.modules.map_activities.presentation

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.collections.MarkerManager

class CustomMarkerManager<T : ClusterItem> : ClusterManager<T>,
        GoogleMap.OnMarkerClickListener {

    /**
     * Defaults to a no-op, and both constructors replace it.
     */
    private var onMarkerClickListener: (Marker) -> Unit = { }

    constructor(
            context: Context,
            map: GoogleMap,
            onMarkerClick: ((Marker) -> Unit)
    ) : super(context, map) {
        onMarkerClickListener = onMarkerClick
    }

    constructor(
            context: Context,
            map: GoogleMap,
            markerManager: MarkerManager,
            onMarkerClick: ((Marker) -> Unit)
    ) : super(context, map, markerManager) {
        onMarkerClickListener = onMarkerClick

    }


    /**
     * The callback runs before clustering sees the click. The value from super decides whether the
     * map's default centering and info window are consumed.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        onMarkerClickListener(marker)
        return super.onMarkerClick(marker)
    }
}
