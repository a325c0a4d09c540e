// Stands in for Google Maps' Marker (play-services-maps 17.0.0, which needs Google Play services):
// a marker the map keeps (nothing is drawn); where its image sits around its point (its anchor, by
// default the bottom centre as on the real map) decides where a tap hits it.
package com.google.android.gms.maps.model;

public final class Marker {
    /** Size of the default marker image in dp (a marker made without a bitmap). */
    private static final float DEFAULT_WIDTH_DP = 27f, DEFAULT_HEIGHT_DP = 43f;

    private final Runnable onRemove;
    private LatLng position;
    private String title;
    private String snippet;
    private BitmapDescriptor icon;
    private final boolean draggable;
    private Object tag;
    private boolean visible = true;
    private boolean infoWindowShown;
    private float anchorU = 0.5f, anchorV = 1f;

    /** Made by the stand-in's GoogleMap.addMarker, which passes how to take the marker off the map. */
    public Marker(MarkerOptions options, Runnable onRemove) {
        this.onRemove = onRemove;
        position = options.position;
        title = options.title;
        snippet = options.snippet;
        icon = options.icon;
        draggable = options.draggable;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setAnchor(float anchorU, float anchorV) {
        this.anchorU = anchorU;
        this.anchorV = anchorV;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void remove() {
        infoWindowShown = false;
        onRemove.run();
    }

    /**
     * For the stand-in's map: whether a tap at (dx, dy) px from the marker's point on screen falls
     * on its image.
     */
    public boolean covers(float dx, float dy, float density) {
        float left = -anchorU * width(density), top = -anchorV * height(density);
        return visible && left <= dx && dx <= left + width(density) && top <= dy && dy <= top + height(density);
    }

    /**
     * For the stand-in's map: whether a tap at (dx, dy) px from the marker's point falls on its
     * shown info window of the given size, which stands centred above the marker's image.
     */
    public boolean infoWindowCovers(float dx, float dy, float density, int windowWidth, int windowHeight) {
        float top = -anchorV * height(density);
        return infoWindowShown && Math.abs(dx) <= windowWidth / 2f && top - windowHeight <= dy && dy <= top;
    }

    private float width(float density) {
        return icon != null && icon.bitmap != null ? icon.bitmap.getWidth() : DEFAULT_WIDTH_DP * density;
    }

    private float height(float density) {
        return icon != null && icon.bitmap != null ? icon.bitmap.getHeight() : DEFAULT_HEIGHT_DP * density;
    }
}
