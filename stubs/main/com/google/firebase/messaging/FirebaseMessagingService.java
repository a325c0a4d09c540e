// Stand-in for Firebase Cloud Messaging's service (com.google.firebase.messaging, a push backend
// that needs a google-services setup): a plain Service; no push backend delivers anything here,
// so onNewToken and onMessageReceived run only when something hands them a token or message.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
