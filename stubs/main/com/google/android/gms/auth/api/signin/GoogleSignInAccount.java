// Stands in for GoogleSignInAccount of Google Play services (play-services-auth): the account the
// sign-in screen stand-in (SignInHubActivity) signed in, with the ID token the app's server
// exchanges.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {

    private final String idToken;

    GoogleSignInAccount(String idToken) {
        this.idToken = idToken;
    }

    public String getIdToken() {
        return idToken;
    }
}
