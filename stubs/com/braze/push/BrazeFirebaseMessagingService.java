// Stand-in for the Braze SDK's push handling (marketing messages; not served here). No marketing
// server sends to this app, so no message is Braze's: each is left to the app.
package com.braze.push;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

public class BrazeFirebaseMessagingService {

    /** Whether the message was Braze's and has been handled; never here. */
    public static boolean handleBrazeRemoteMessage(Context context, RemoteMessage remoteMessage) {
        return false;
    }
}
