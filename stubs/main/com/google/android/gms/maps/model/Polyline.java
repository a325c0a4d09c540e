// Stands in for Google Maps' Polyline (play-services-maps 17.0.0, which needs Google Play
// services): a line the map keeps (nothing is drawn).
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final List<LatLng> points;

    /** Made by the stand-in's GoogleMap.addPolyline. */
    public Polyline(PolylineOptions options) {
        points = new ArrayList<>(options.points);
    }
}
