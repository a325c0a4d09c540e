// Stands in for the Facebook SDK's LoginManager (outside sign-in service): a sign-in asked of it
// opens the SDK's sign-in screen (the stand-in FacebookActivity) for a result, which the
// activity hands to its CallbackManager and that one to the callback registered with it.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookActivity;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class LoginManager {

    private static LoginManager instance;

    private final List<FacebookCallback<LoginResult>> callbacks = new ArrayList<>();
    private final List<CallbackManager> managers = new ArrayList<>();

    private LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) instance = new LoginManager();
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        managers.add(callbackManager);
        callbacks.add(callback);
    }

    public void unregisterCallback(CallbackManager callbackManager) {
        int index = managers.indexOf(callbackManager);
        if (index >= 0) {
            managers.remove(index);
            callbacks.remove(index);
        }
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        activity.startActivityForResult(new Intent(activity, FacebookActivity.class), FacebookSdk.getCallbackRequestCodeOffset());
    }

    /** The sign-in screen's result: a success with its access token, else a cancel. */
    public boolean onActivityResult(CallbackManager callbackManager, int requestCode, int resultCode, Intent data) {
        int index = managers.indexOf(callbackManager);
        if (index < 0 || requestCode != FacebookSdk.getCallbackRequestCodeOffset()) return false;
        String token = resultCode == Activity.RESULT_OK && data != null ? data.getStringExtra(FacebookActivity.EXTRA_ACCESS_TOKEN) : null;
        if (token == null) callbacks.get(index).onCancel();
        else callbacks.get(index).onSuccess(new LoginResult(new AccessToken(token)));
        return true;
    }

    /** No Facebook session is kept, so there is none to close. */
    public void logOut() {
    }
}
