// Stands in for the Facebook SDK's LoginManager (outside sign-in service): a sign-in asked of it
// ends at once as cancelled, as when the user closes Facebook's dialog, since the service can't
// be reached here.
package com.facebook.login;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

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
        for (FacebookCallback<LoginResult> callback : new ArrayList<>(callbacks)) {
            callback.onCancel();
        }
    }

    /** No Facebook session is kept, so there is none to close. */
    public void logOut() {
    }
}
