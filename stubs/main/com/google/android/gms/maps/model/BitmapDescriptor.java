// Stands in for Google Maps' BitmapDescriptor (play-services-maps 17.0.0, which needs Google Play
// services): a marker's image, kept as the bitmap (or the default marker's hue) it was made from.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    final Bitmap bitmap;
    final float hue;

    BitmapDescriptor(Bitmap bitmap, float hue) {
        this.bitmap = bitmap;
        this.hue = hue;
    }
}
