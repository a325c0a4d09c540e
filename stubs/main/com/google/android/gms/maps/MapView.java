// Stands in for Google Maps' MapView (play-services-maps 17.0.0: without Google Play services it
// only shows a "needs Google Play services" text and never calls back). A plain FrameLayout with
// one GoogleMap, handed to each getMapAsync callback on the main thread (then it reports the
// camera idle once, as a loaded map does); it draws a plain background in the map type's colour
// and turns a tap into the map's marker or map click.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.LatLng;

public class MapView extends FrameLayout {
    private static final String STATE = "com.google.android.gms.maps.MapView";

    private final GoogleMap map = new GoogleMap(this);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean destroyed, loaded;
    private float downX, downY;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        showMapType(GoogleMap.MAP_TYPE_NORMAL);
    }

    /** Once the first callback has run, the map reports its camera idle, as Google Maps does once loaded. */
    public void getMapAsync(final OnMapReadyCallback callback) {
        handler.post(() -> {
            if (destroyed) return;
            callback.onMapReady(map);
            if (!loaded) map.reportIdle();
            loaded = true;
        });
    }

    /** Takes back the camera and map type kept by onSaveInstanceState. */
    public void onCreate(Bundle savedInstanceState) {
        Bundle state = savedInstanceState == null ? null : savedInstanceState.getBundle(STATE);
        if (state == null) return;
        map.setMapType(state.getInt("mapType"));
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(
                new LatLng(state.getDouble("latitude"), state.getDouble("longitude")), state.getFloat("zoom")));
    }

    public void onSaveInstanceState(Bundle outState) {
        Bundle state = new Bundle();
        state.putInt("mapType", map.getMapType());
        state.putDouble("latitude", map.getCameraPosition().target.latitude);
        state.putDouble("longitude", map.getCameraPosition().target.longitude);
        state.putFloat("zoom", map.getCameraPosition().zoom);
        outState.putBundle(STATE, state);
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onLowMemory() {
    }

    /** After this no getMapAsync callback runs. */
    public void onDestroy() {
        destroyed = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop) {
                map.tap(event.getX(), event.getY());
            }
        }
        return true;
    }

    void showMapType(int type) {
        setBackgroundColor(type == GoogleMap.MAP_TYPE_NORMAL ? Color.rgb(0xE8, 0xE4, 0xDC) : Color.rgb(0x4A, 0x5A, 0x44));
    }
}
