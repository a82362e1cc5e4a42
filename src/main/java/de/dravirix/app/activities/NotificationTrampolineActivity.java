package de.dravirix.app.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import de.dravirix.app.IntentBuilder;

/**
 * Where a tap on a push notification lands from Android 12 on (a notification may no longer start
 * a service that starts an activity): hands the push's extras on to the launcher activity, which
 * the notification has put under it, and closes without showing anything.
 */
public class NotificationTrampolineActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes its own intent, so the push's extras reach the launcher activity.
        Intent startIntent = IntentBuilder.buildPushStartIntent(this, getIntent());
        if (startIntent != null) {
            // Without a launcher activity nothing opens, but this screen still closes.
            startActivity(startIntent);
        }
        // Finishes in every case, so no empty screen remains in the task.
        finish();
    }
}
