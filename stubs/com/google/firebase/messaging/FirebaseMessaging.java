// Stand-in for Firebase Cloud Messaging's entry point (firebase-messaging, not served here). The
// real push token is issued by Google's servers; this one makes a random token once per process
// and hands it out as a finished Task (play-services-tasks, the real library).
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private final String token = UUID.randomUUID().toString().replace("-", "");

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** The device's push token. */
    public Task<String> getToken() {
        return Tasks.forResult(token);
    }
}
