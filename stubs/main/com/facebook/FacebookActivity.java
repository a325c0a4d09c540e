// Stands in for the Facebook SDK's sign-in screen (com.facebook.android:facebook-login), an outside
// service that needs an app id and the network: this one signs in its one plain account at once
// and answers with that account's access token, in the form the app's server stand-in exchanges
// ("facebook:<email>").
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class FacebookActivity extends Activity {

    public static final String EXTRA_ACCESS_TOKEN = "accessToken";

    private static final String ACCOUNT = "facebook.user@example.com";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_ACCESS_TOKEN, "facebook:" + ACCOUNT));
        finish();
    }
}
