// Stands in for Google Maps' OnMapReadyCallback (play-services-maps 17.0.0, which needs Google
// Play services): called once the map can be used.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
