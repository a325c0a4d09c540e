// Stands in for the Facebook SDK's callback manager (outside sign-in service): it takes the results
// of the SDK's own screens; the stand-in opens none, so no result is ever one of its.
package com.facebook;

import android.content.Intent;

public final class CallbackManager {

    private CallbackManager() {
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public static final class Factory {
        private Factory() {
        }

        public static CallbackManager create() {
            return new CallbackManager();
        }
    }
}
