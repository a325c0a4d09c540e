// Stands in for LocationServices of Google Play services (play-services-location), whose fused
// location client talks to the Play services app, absent here: it hands out the stand-in
// FusedLocationProviderClient, which asks the platform's LocationManager. Only what the app calls;
// the rest of play-services-location (LocationRequest, LocationCallback, LocationResult, ...) stays
// the real library.
package com.google.android.gms.location;

import android.app.Activity;
import android.content.Context;

public class LocationServices {

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient(activity);
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
