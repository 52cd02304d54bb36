// Stand-in for Firebase Cloud Messaging: only the members this app calls; topic subscriptions complete at once, with no network, and a test or runner delivers messages itself.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Base of the app's push service. A message is delivered either by calling
 * onMessageReceived(new RemoteMessage.Builder(to).addData(...).build()) on the created service, or
 * by starting the service with an intent of action ACTION_MESSAGE (or ACTION_RECEIVE) whose extras
 * are the message's Bundle.
 * The call happens on the thread that starts the service.
 */
public class FirebaseMessagingService extends Service {
    public static final String ACTION_MESSAGE = "com.google.firebase.MESSAGING_EVENT";
    public static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String action = intent.getAction();
            if (ACTION_MESSAGE.equals(action) || ACTION_RECEIVE.equals(action)) {
                onMessageReceived(new RemoteMessage(intent.getExtras()));
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
