// Stands in for Google Maps' Projection (play-services-maps 17.0.0, which needs Google Play
// services): Web Mercator, as the real map, from the camera and the map view's size when asked;
// the world is 256 dp wide at zoom 0 and doubles with each zoom level (no tilt or bearing).
package com.google.android.gms.maps;

import android.graphics.PointF;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    static final double TILE_DP = 256;

    private final double centerX, centerY, worldPx;
    private final int width, height;

    Projection(CameraPosition camera, int width, int height, float density) {
        double[] center = toWorld(camera.target);
        worldPx = TILE_DP * density * Math.pow(2, camera.zoom);
        centerX = center[0] * worldPx;
        centerY = center[1] * worldPx;
        this.width = width;
        this.height = height;
    }

    public VisibleRegion getVisibleRegion() {
        LatLng southwest = fromScreen(0, height), northeast = fromScreen(width, 0);
        return new VisibleRegion(new LatLngBounds(southwest, northeast));
    }

    PointF toScreen(LatLng point) {
        double[] world = toWorld(point);
        return new PointF((float) (world[0] * worldPx - centerX + width / 2.0), (float) (world[1] * worldPx - centerY + height / 2.0));
    }

    LatLng fromScreen(float x, float y) {
        double worldX = Math.max(0, Math.min(worldPx - 1e-6, centerX + x - width / 2.0));
        return fromWorld(worldX / worldPx, (centerY + y - height / 2.0) / worldPx);
    }

    /** Longitude and latitude to world units: x and y from 0 to 1, y growing southwards. */
    static double[] toWorld(LatLng point) {
        double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(point.latitude))));
        return new double[]{(point.longitude + 180) / 360, 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)};
    }

    static LatLng fromWorld(double x, double y) {
        double latitude = Math.toDegrees(2 * Math.atan(Math.exp((0.5 - y) * 2 * Math.PI)) - Math.PI / 2);
        return new LatLng(latitude, x * 360 - 180);
    }
}
