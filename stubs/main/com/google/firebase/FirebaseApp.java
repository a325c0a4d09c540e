// Stand-in for Firebase's FirebaseApp (com.google.firebase, the crash-reporting backend's entry):
// one default app whose get(FirebaseCrashlytics.class) hands out the crash-report stand-in.
package com.google.firebase;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class FirebaseApp {

    private static final FirebaseApp DEFAULT = new FirebaseApp();

    private final FirebaseCrashlytics crashlytics = new FirebaseCrashlytics();

    public static FirebaseApp getInstance() {
        return DEFAULT;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(Class<T> component) {
        if (component == FirebaseCrashlytics.class) return (T) crashlytics;
        throw new IllegalArgumentException("No component " + component.getName());
    }
}
