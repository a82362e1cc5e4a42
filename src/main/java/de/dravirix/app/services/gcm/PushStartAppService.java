package de.dravirix.app.services.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import de.dravirix.app.IntentBuilder;

/**
 * Where a tap on a push notification lands before Android 12: opens the launcher activity with the
 * push's extras and stops.
 */
public class PushStartAppService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as on a restart by the system, starts no activity.
        Intent startIntent = intent != null ? IntentBuilder.buildPushStartIntent(this, intent) : null;
        if (startIntent != null) {
            startActivity(startIntent);
        }
        // Stopping with this start's id does not cut short a newer start. START_NOT_STICKY keeps
        // the system from restarting it without an intent.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
