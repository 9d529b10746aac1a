// Stand-in for Firebase Cloud Messaging's com.google.firebase.messaging.FirebaseMessagingService (Firebase is not
// served here): a plain Service whose onMessageReceived / onNewToken subclasses override; messages are handed to
// onMessageReceived directly.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
