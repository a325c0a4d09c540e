// Stands in for the Google sign-in screen of Google Play services (play-services-auth), which
// needs the Play services app and a Google account on the device: this one signs in its one plain
// account at once and answers with that account's ID token, in the form the app's server
// stand-in exchanges ("google:<email>").
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class SignInHubActivity extends Activity {

    public static final String EXTRA_ID_TOKEN = "idToken";

    private static final String ACCOUNT = "google.user@example.com";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_ID_TOKEN, "google:" + ACCOUNT));
        finish();
    }
}
