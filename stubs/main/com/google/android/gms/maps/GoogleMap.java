// Stands in for Google Maps' GoogleMap (play-services-maps 17.0.0, which needs Google Play
// services, absent here): it keeps the markers, lines, map type, zoom bounds, camera and listeners
// the app gives it, moves the camera at once (and reports it idle on the main thread afterwards),
// and turns a tap on its MapView into an info-window, marker or map click. It draws no map.
package com.google.android.gms.maps;

import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_HYBRID = 4;

    public interface OnMapClickListener { void onMapClick(LatLng point); }
    public interface OnMarkerClickListener { boolean onMarkerClick(Marker marker); }
    public interface OnInfoWindowClickListener { void onInfoWindowClick(Marker marker); }
    public interface OnInfoWindowLongClickListener { void onInfoWindowLongClick(Marker marker); }
    public interface OnCameraIdleListener { void onCameraIdle(); }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);
        void onMarkerDrag(Marker marker);
        void onMarkerDragEnd(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);
        View getInfoContents(Marker marker);
    }

    public interface CancelableCallback {
        void onFinish();
        void onCancel();
    }

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f);
    private float minZoom = 2f, maxZoom = 21f;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean indoorEnabled = true, myLocationEnabled;
    private boolean idlePending;
    private OnMapClickListener onMapClick;
    private OnMarkerClickListener onMarkerClick;
    private OnInfoWindowClickListener onInfoWindowClick;
    private OnInfoWindowLongClickListener onInfoWindowLongClick;
    private OnCameraIdleListener onCameraIdle;
    private OnMarkerDragListener onMarkerDrag;
    private InfoWindowAdapter infoWindowAdapter;

    GoogleMap(MapView view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        final Marker[] marker = new Marker[1];
        marker[0] = new Marker(options, () -> markers.remove(marker[0]));
        markers.add(marker[0]);
        return marker[0];
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        return polyline;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(camera, view.getWidth(), view.getHeight(), density());
    }

    public void moveCamera(CameraUpdate update) {
        moveTo(update.apply(density()));
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void animateCamera(CameraUpdate update, int durationMs, final CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) handler.post(callback::onFinish);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMinZoomPreference(float zoom) {
        minZoom = zoom;
        if (maxZoom < minZoom) maxZoom = minZoom;
        camera = clamped(camera);
    }

    public void setMaxZoomPreference(float zoom) {
        maxZoom = zoom;
        if (minZoom > maxZoom) minZoom = maxZoom;
        camera = clamped(camera);
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int type) {
        mapType = type;
        view.showMapType(type);
    }

    public boolean setIndoorEnabled(boolean enabled) {
        indoorEnabled = enabled;
        return true;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setOnMapClickListener(OnMapClickListener listener) { onMapClick = listener; }
    public void setOnMarkerClickListener(OnMarkerClickListener listener) { onMarkerClick = listener; }
    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) { onInfoWindowClick = listener; }
    public void setOnInfoWindowLongClickListener(OnInfoWindowLongClickListener listener) { onInfoWindowLongClick = listener; }
    public void setOnCameraIdleListener(OnCameraIdleListener listener) { onCameraIdle = listener; }
    public void setOnMarkerDragListener(OnMarkerDragListener listener) { onMarkerDrag = listener; }
    public void setInfoWindowAdapter(InfoWindowAdapter adapter) { infoWindowAdapter = adapter; }

    /**
     * A tap at (x, y) px in the map view: the top marker under it is clicked; if no listener takes
     * the click, the map does what Google Maps does (centres on it, shows its info window when it
     * has a title). A tap on a shown info window is an info-window click; a tap elsewhere closes
     * the info windows and is a map click.
     */
    void tap(float x, float y) {
        Projection projection = getProjection();
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            if (!marker.isInfoWindowShown()) continue;
            View window = infoWindow(marker);
            window.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            PointF point = projection.toScreen(marker.getPosition());
            if (marker.infoWindowCovers(x - point.x, y - point.y, density(), window.getMeasuredWidth(), window.getMeasuredHeight())) {
                if (onInfoWindowClick != null) onInfoWindowClick.onInfoWindowClick(marker);
                return;
            }
        }
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            PointF point = projection.toScreen(marker.getPosition());
            if (!marker.covers(x - point.x, y - point.y, density())) continue;
            if (onMarkerClick == null || !onMarkerClick.onMarkerClick(marker)) {
                moveTo(new CameraPosition(marker.getPosition(), camera.zoom));
                if (marker.getTitle() != null && !marker.getTitle().isEmpty()) marker.showInfoWindow();
            }
            return;
        }
        for (Marker marker : new ArrayList<>(markers)) marker.hideInfoWindow();
        if (onMapClick != null) onMapClick.onMapClick(projection.fromScreen(x, y));
    }

    /** The info window's view as the adapter makes it, or Google Maps' default: the title and snippet. */
    private View infoWindow(Marker marker) {
        View window = infoWindowAdapter == null ? null : infoWindowAdapter.getInfoWindow(marker);
        if (window == null && infoWindowAdapter != null) window = infoWindowAdapter.getInfoContents(marker);
        if (window != null) return window;
        TextView text = new TextView(view.getContext());
        text.setText(marker.getSnippet() == null ? marker.getTitle() : marker.getTitle() + "\n" + marker.getSnippet());
        return text;
    }

    private CameraPosition clamped(CameraPosition position) {
        return new CameraPosition(position.target, Math.max(minZoom, Math.min(maxZoom, position.zoom)));
    }

    private void moveTo(CameraPosition position) {
        camera = clamped(position);
        reportIdle();
    }

    /** Calls the camera-idle listener on the main thread, once for the moves made until then. */
    void reportIdle() {
        if (idlePending) return;
        idlePending = true;
        handler.post(() -> {
            idlePending = false;
            if (onCameraIdle != null) onCameraIdle.onCameraIdle();
        });
    }

    private float density() {
        return view.getResources().getDisplayMetrics().density;
    }
}
