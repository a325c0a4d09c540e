// Stands in for Google Maps' UiSettings (play-services-maps 17.0.0, which needs Google Play
// services): the map's controls and gestures switched on or off (the stand-in draws no controls).
package com.google.android.gms.maps;

/**
 * The flags are only stored: this stub draws no controls and still turns any tap into a click,
 * whereas the real map shows or hides its controls and takes or ignores gestures by these
 * settings.
 */
public final class UiSettings {
    private boolean indoorLevelPickerEnabled = true, myLocationButtonEnabled = true, compassEnabled = true,
            zoomControlsEnabled = false, rotateGesturesEnabled = true, scrollGesturesEnabled = true,
            tiltGesturesEnabled = true, zoomGesturesEnabled = true;

    public boolean isIndoorLevelPickerEnabled() { return indoorLevelPickerEnabled; }
    public void setIndoorLevelPickerEnabled(boolean enabled) { indoorLevelPickerEnabled = enabled; }
    public boolean isMyLocationButtonEnabled() { return myLocationButtonEnabled; }
    public void setMyLocationButtonEnabled(boolean enabled) { myLocationButtonEnabled = enabled; }
    public boolean isCompassEnabled() { return compassEnabled; }
    public void setCompassEnabled(boolean enabled) { compassEnabled = enabled; }
    public boolean isZoomControlsEnabled() { return zoomControlsEnabled; }
    public void setZoomControlsEnabled(boolean enabled) { zoomControlsEnabled = enabled; }
    public boolean isRotateGesturesEnabled() { return rotateGesturesEnabled; }
    public void setRotateGesturesEnabled(boolean enabled) { rotateGesturesEnabled = enabled; }
    public boolean isScrollGesturesEnabled() { return scrollGesturesEnabled; }
    public void setScrollGesturesEnabled(boolean enabled) { scrollGesturesEnabled = enabled; }
    public boolean isTiltGesturesEnabled() { return tiltGesturesEnabled; }
    public void setTiltGesturesEnabled(boolean enabled) { tiltGesturesEnabled = enabled; }
    public boolean isZoomGesturesEnabled() { return zoomGesturesEnabled; }
    public void setZoomGesturesEnabled(boolean enabled) { zoomGesturesEnabled = enabled; }

    public void setAllGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = scrollGesturesEnabled = tiltGesturesEnabled = zoomGesturesEnabled = enabled;
    }
}
