// Stand-in for the Braze SDK (marketing messages; not served here, and its servers are not
// reached): it keeps the push token it is handed, so that no marketing push is registered anywhere.
package com.braze;

import android.content.Context;
import android.util.Log;

public class Braze {

    private static Braze instance;

    private volatile String registeredPushToken;

    private Braze() {
    }

    public static synchronized Braze getInstance(Context context) {
        if (instance == null) {
            instance = new Braze();
        }
        return instance;
    }

    public void setRegisteredPushToken(String token) {
        registeredPushToken = token;
        Log.i("Braze", "push token registered: " + token);
    }
}
