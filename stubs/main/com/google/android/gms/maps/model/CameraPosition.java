// Stands in for Google Maps' CameraPosition (play-services-maps 17.0.0, which needs Google Play
// services): where the camera looks and how far it is zoomed in.
package com.google.android.gms.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
