// Stand-in for Firebase Cloud Messaging's message (firebase-messaging, not served here): the data
// of a push message, made by the messaging service stand-in from its intent's text extras.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private final Map<String, String> data = new HashMap<>();

    public RemoteMessage(Bundle extras) {
        if (extras != null) {
            for (String key : extras.keySet()) {
                if (extras.get(key) instanceof String) {
                    data.put(key, extras.getString(key));
                }
            }
        }
    }

    /** The message's data, by key. */
    public Map<String, String> getData() {
        return Collections.unmodifiableMap(data);
    }
}
