// Stands in for Google Maps' CameraUpdate (play-services-maps 17.0.0, which needs Google Play
// services): a camera move, either to a point and zoom or to fit bounds in a size in pixels.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {
    private final LatLng target;
    private final float zoom;
    private final LatLngBounds bounds;
    private final int width, height, padding;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int width, int height, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.width = width;
        this.height = height;
        this.padding = padding;
    }

    /** The camera after this move, on a screen of the given density. */
    CameraPosition apply(float density) {
        if (bounds == null) return new CameraPosition(target, zoom);
        // The bounds' span in world units (0..1 at zoom 0), fitted into the area inside the padding.
        double[] sw = Projection.toWorld(bounds.southwest), ne = Projection.toWorld(bounds.northeast);
        double spanX = Math.max(ne[0] - sw[0], 1e-9), spanY = Math.max(sw[1] - ne[1], 1e-9);
        double fitX = Math.max(width - 2 * padding, 1) / (Projection.TILE_DP * density * spanX);
        double fitY = Math.max(height - 2 * padding, 1) / (Projection.TILE_DP * density * spanY);
        float fitZoom = (float) (Math.log(Math.min(fitX, fitY)) / Math.log(2));
        return new CameraPosition(Projection.fromWorld((sw[0] + ne[0]) / 2, (sw[1] + ne[1]) / 2), fitZoom);
    }
}
