package de.dravirix.app;

import android.content.Context;
import android.content.Intent;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/** Builds the intents of the app's entries from outside: a tap on a push notification. */
@Singleton
public class IntentBuilder {

    /** The id of the notification that a tap comes from. */
    public static final String EXTRA_LOCAL_PUSH_ID = "localPushId";

    @Inject
    public IntentBuilder() {
    }

    /** Puts each entry of the push's data into the intent, as a text extra under its key. */
    public void copyPushMap2IntentExtras(Map<String, String> pushMap, Intent intent) {
        // Copies every entry, including null values. An empty map adds nothing.
        for (Map.Entry<String, String> entry : pushMap.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
    }

    public void addLocalPushId(Intent intent, int notifId) {
        // Stored as an int, so it must be read back with getIntExtra.
        intent.putExtra(EXTRA_LOCAL_PUSH_ID, notifId);
    }

    /**
     * What a tap on a notification opens: the app's launcher activity, brought to the front of its
     * task, with the push's extras; null when the app has no launcher activity.
     */
    public static Intent buildPushStartIntent(Context context, Intent pushIntent) {
        // Null when the package has no launcher activity. The method then returns null.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            if (pushIntent.getExtras() != null) {
                // The push's extras go on top of the launch intent's, so a push key wins over a
                // launch extra with the same name.
                intent.putExtras(pushIntent.getExtras());
            }
            // NEW_TASK allows starting from any context. CLEAR_TOP with SINGLE_TOP reuses a
            // running launcher activity, which receives the extras in onNewIntent instead of being
            // recreated.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        return intent;
    }
}
