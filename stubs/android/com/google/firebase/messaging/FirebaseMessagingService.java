// Stand-in for Firebase Messaging's service base class (the Firebase libraries are not served here):
// the two callbacks an app overrides. Nothing delivers tokens or messages to it on this host; tests
// call the callbacks directly.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    /** Called with a new registration token for this device. */
    public void onNewToken(String token) {
    }

    /** Called for each message that arrives while the app is running. */
    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
