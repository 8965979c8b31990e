package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Stand-in for Firebase Messaging's service (not served here): an Android Service whose two callbacks the
 * app overrides; a test or the start hands it a RemoteMessage or a new token. */
public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    /** Handles an intent passed on by a component; no messaging runtime runs here, so nothing is done. */
    public void a(Intent intent) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
