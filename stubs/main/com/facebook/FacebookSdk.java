// Stands in for the Facebook SDK (com.facebook.android:facebook-login), an outside sign-in service
// that needs an app id and the network: its sign-in screen is the stand-in FacebookActivity.
package com.facebook;

public final class FacebookSdk {

    /** The SDK's own request codes start here (CallbackManagerImpl.RequestCodeOffset). */
    private static final int REQUEST_CODE_OFFSET = 0xface;
    private static final int REQUEST_CODE_COUNT = 100;

    private FacebookSdk() {
    }

    public static int getCallbackRequestCodeOffset() {
        return REQUEST_CODE_OFFSET;
    }

    public static boolean isFacebookRequestCode(int requestCode) {
        return requestCode >= REQUEST_CODE_OFFSET && requestCode < REQUEST_CODE_OFFSET + REQUEST_CODE_COUNT;
    }
}
