// Stands in for Google Places SDK (com.google.android.libraries.places:places 2.x), an outside
// service that needs an API key and the network: the client it gives finds no places.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {

    private Places() {
    }

    public static PlacesClient createClient(Context context) {
        return new PlacesClient();
    }
}
