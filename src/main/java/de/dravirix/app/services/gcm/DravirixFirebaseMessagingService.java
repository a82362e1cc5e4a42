/*
 * Turns incoming Firebase data messages into system notifications and forwards refreshed push
 * tokens. onCreate injects dependencies and registers the default notification channel.
 * onMessageReceived first lets Braze claim its own messages, then reads the title, text and image
 * URLs from the data map, builds a tap intent carrying the whole map plus a local id, downloads
 * any images, and posts the notification under that id. getNextNotifId keeps a counter in default
 * shared preferences that supplies both the notification id and the PendingIntent request code.
 * onNewToken passes each new token to Braze and to the push registration service.
 */
package de.dravirix.app.services.gcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.preference.PreferenceManager;

import androidx.core.app.NotificationCompat;

import com.braze.Braze;
import com.braze.push.BrazeFirebaseMessagingService;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import de.dravirix.app.IntentBuilder;
import de.dravirix.app.R;
import de.dravirix.app.activities.NotificationTrampolineActivity;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.loader.UserAgentInterceptor;
import de.dravirix.app.services.PushRegistrationService;
import de.dravirix.app.utils.ApplicationInitializationHelper;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.StringUtil;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.inject.Inject;

public class DravirixFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Preference key holding the last notification id handed out; only getNextNotifId reads and
     * writes it.
     */
    private static final String PREFERENCE_LAST_NOTIF_ID = "PREFERENCE_LAST_NOTIF_ID";

    /**
     * Keys that onMessageReceived looks up in the push data map.
     */
    private static final String MESSAGE = "message";
    private static final String MESSAGE_LONG = "message_long";
    private static final String COLLAPSE_KEY = "collapse_key";
    private static final String TITLE = "title";
    private static final String IMAGE_URL = "imageURL";
    private static final String BIG_IMAGE_URL = "big_imageURL";

    private static final String TAG = DravirixFirebaseMessagingService.class.getSimpleName();

    @Inject
    IntentBuilder intentBuilder;
    @Inject
    L10NService l10NService;
    @Inject
    PushRegistrationService pushRegistrationService;

    public DravirixFirebaseMessagingService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // If injection fails, the component is initialized from the application context and
        // injection is tried once more; a second failure is only logged, so the injected fields
        // stay null.
        try {
            Injector.INSTANCE.getApplicationComponent().inject(this);
        } catch (Exception e) {
            Log.e(TAG,"init dagger", e);
            try {
                Injector.INSTANCE.initializeApplicationComponent(getApplicationContext());
                Injector.INSTANCE.getApplicationComponent().inject(this);
            } catch (Exception ex) {
                Log.e(TAG,"init 2 dagger", ex);
            }
        }
        // Channel setup runs here and again before every notification, so the channel exists
        // before the builder refers to its id.
        createNotificationChannel(getApplicationContext());
    }

    /**
     * Registers the default channel with a localized name from l10NService and the id from
     * resources; any exception, including one from a null context or a missing service, is logged
     * and swallowed.
     */
    private void createNotificationChannel(Context context) {
        try {
            // When no component exists yet, application initialization runs first, provided a
            // context was given.
            if (Injector.INSTANCE.getApplicationComponent() == null) {
                android.util.Log.e(TAG, "No ApplicationComponent init..!");
                if (context != null) {
                    ApplicationInitializationHelper.initApplication(context);
                } else {
                    android.util.Log.e(TAG, "No getApplicationContext");
                }
            }

            String channelName = l10NService.getString(R.string.ux_default_push_channel);
            String channelId = context.getResources().getString(R.string.default_notification_channel_id);

            PushRegistrationService.createNotificationChannel(context, channelId, channelName, null);
        } catch (Exception e) {
            Log.e(TAG,"create notification channel", e);
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Messages the Braze SDK reports as handled stop here, so only other pushes build a
        // notification below.
        if (BrazeFirebaseMessagingService.handleBrazeRemoteMessage(this, remoteMessage)) {
            return;
        }

        Map<String, String> dataMap = remoteMessage.getData();

        // The collapse_key value is the fallback title and a non-empty title entry replaces it,
        // e.g. collapse_key "news" with title "Sale" gives "Sale".
        String title = dataMap.get(COLLAPSE_KEY);
        String titleInDataMap = dataMap.get(TITLE);
        if(!StringUtil.isEmpty(titleInDataMap)) {
            title = titleInDataMap;
        }

        String msg = dataMap.get(MESSAGE);

        String messageBig;
        // A missing message_long becomes the empty string, so the later length and emptiness
        // checks need no null guard.
        if (dataMap.get(MESSAGE_LONG) == null) {
            messageBig = "";
        } else {
            messageBig = dataMap.get(MESSAGE_LONG);
        }

        String imageURL = dataMap.get(IMAGE_URL);
        String bigImage = dataMap.get(BIG_IMAGE_URL);

        Intent startIntent;
        // From Android 12 (S) on, taps open the trampoline activity; older versions route them to
        // PushStartAppService through a service PendingIntent.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            startIntent = new Intent(getApplicationContext(), NotificationTrampolineActivity.class);
            startIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP + Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else {
            startIntent = new Intent(getApplicationContext(), PushStartAppService.class);
            startIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        // All push data plus the local id travel as extras, so the opened component sees the
        // original payload.
        intentBuilder.copyPushMap2IntentExtras(dataMap, startIntent);

        // The same id serves as request code and notification id, so each notification gets its
        // own PendingIntent and extras instead of FLAG_UPDATE_CURRENT overwriting an earlier one.
        int notifId = DravirixFirebaseMessagingService.getNextNotifId(getBaseContext());
        intentBuilder.addLocalPushId(startIntent, notifId);

        PendingIntent pendingIntent ;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Intent mainIntent = getApplicationContext().getPackageManager()
                    .getLaunchIntentForPackage(getApplicationContext().getPackageName());
            // With a launcher intent, getActivities builds a back stack with the launcher activity
            // under the trampoline activity; without one, only the trampoline is started.
            if (mainIntent != null) {
                mainIntent.setPackage(null);
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                Intent[] intents = {mainIntent, startIntent};
                List<Intent> intentList = Arrays.asList(mainIntent, startIntent);
                intentList.toArray();
                pendingIntent = PendingIntent.getActivities(getApplicationContext(), notifId, intents,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(getApplicationContext(), notifId, startIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            }
        } else {
            pendingIntent = PendingIntent.getService(getApplicationContext(), notifId, startIntent,
                    PendingIntent.FLAG_IMMUTABLE);
        }

        String channelId = getResources().getString(R.string.default_notification_channel_id);
        createNotificationChannel(getApplicationContext());

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, channelId);
        mBuilder.setSmallIcon(R.drawable.ic_order_notification);
        boolean hasLargeIcon = false;
        // A failed or empty download leaves hasLargeIcon false, so the app icon is set further
        // down.
        if (imageURL != null && !imageURL.isEmpty()) {
            try {
                Bitmap bm = getBitmapfromUrl(imageURL);
                if (bm != null) {
                    mBuilder.setLargeIcon(bm);
                    hasLargeIcon = true;
                }
            } catch (Exception e) {
                Log.e(TAG,"load " + imageURL, e);
            }
        }
        // falls back to the long text style when no big picture could be set
        boolean hasBigPicture = false;
        if (bigImage != null && !bigImage.isEmpty()) {
            try {
                Bitmap bm = getBitmapfromUrl(bigImage);
                if (bm != null) {
                    // Setting the big large icon to null hides the large icon while the
                    // notification is expanded.
                    mBuilder.setStyle(
                            new NotificationCompat.BigPictureStyle()
                                    .bigPicture(bm)
                                    .bigLargeIcon((Bitmap) null));
                    hasBigPicture = true;
                }
            } catch (Exception e) {
                Log.e(TAG,"load bigImageUrl :" + bigImage, e);
            }
        }
        // Long text gets its own expanded style only above 32 characters, e.g. a 40-character
        // message_long does and a 32-character one does not; a big picture always takes
        // precedence.
        if (!hasBigPicture && messageBig != null && messageBig.length() > 32) {
            mBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(messageBig));
        }
        if (!hasLargeIcon) {
            mBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.dravirix_icon));
        }

        // Content text prefers message_long and falls back to message only when the long text is
        // empty.
        mBuilder.setContentTitle(title)
                .setContentText(StringUtil.isEmpty(messageBig) ? msg : messageBig)
                .setColor(getBaseContext().getResources().getColor(R.color.foregroundAbyss))
                .setContentIntent(pendingIntent);

        Notification notification = mBuilder.build();
        // The notification is removed when tapped and plays the default sound.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.defaults |= Notification.DEFAULT_SOUND;

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(notifId, notification);
    }

    @Override
    public void onNewToken(String tkn) {
        super.onNewToken(tkn);
        try {
            Braze.getInstance(this).setRegisteredPushToken(tkn);
            pushRegistrationService.pushRegistration(tkn, false);

        } catch (Exception e) {
            Log.e(TAG,"Refreshed push token : " + tkn, e);
        }
    }

    /**
     * Increments the stored counter and returns it, e.g. a stored 41 is saved and returned as 42,
     * and a fresh install returns 1. A result that would reach Integer.MAX_VALUE is stored and
     * returned as 0, so ids cycle from 0 up to MAX_VALUE minus 1. If preferences fail, a random
     * int is returned and nothing is stored.
     */
    public static int getNextNotifId(Context context) {
        try {
            SharedPreferences prfs = PreferenceManager.getDefaultSharedPreferences(context);
            int lastNotifId = prfs.getInt(PREFERENCE_LAST_NOTIF_ID, 0);
            lastNotifId++;
            if (lastNotifId == Integer.MAX_VALUE) {
                lastNotifId = 0;
            }
            prfs.edit().putInt(PREFERENCE_LAST_NOTIF_ID, lastNotifId).apply();
            return lastNotifId;
        }catch (Exception e) {
            Log.e(TAG,"create notifaction id", e);
            return new Random().nextInt(); // returns a random integer
        }
    }

    /**
     * Downloads the URL over a Firebase Performance instrumented connection with the app's user
     * agent and decodes the body. It returns null for a null or empty URL, and any network or
     * decoding exception is logged and also yields null; decodeStream itself returns null for data
     * it cannot decode.
     */
    public Bitmap getBitmapfromUrl(String imageUrl)
    {
        if(imageUrl != null && !imageUrl.isEmpty()) {
            try {
                URL url = new URL(imageUrl);
                HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                connection.addRequestProperty("User-Agent", UserAgentInterceptor.userAgent);
                connection.setDoInput(true);
                connection.connect();
                InputStream input = connection.getInputStream();
                Bitmap bitmap = BitmapFactory.decodeStream(input);
                return bitmap;
            } catch (Exception e) {
                Log.e(TAG,"load image " + imageUrl, e);
                return null;
            }
        }
        else {
            return null;
        }
    }
}
