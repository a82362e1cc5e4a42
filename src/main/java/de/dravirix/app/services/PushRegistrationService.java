package de.dravirix.app.services;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import dagger.Lazy;

import de.dravirix.app.R;
import de.dravirix.app.bus.RefreshPageEvent;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.database.DatabaseService;
import de.dravirix.app.database.dao.ApplicationInfoDAO;
import de.dravirix.app.database.pojo.ApplicationInfo;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.scripting.parser.ExpressionParser;
import de.dravirix.app.scripting.runtime.DefaultEnvironment;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.StringUtil;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.sql.SQLException;
import java.util.HashMap;

import javax.inject.Inject;

/**
 * Service fuer die Push-Registierung
 */
public class PushRegistrationService {

    private static final String TAG = PushRegistrationService.class.getSimpleName();
    private static final String DEFAULT_PUSH_ENABLED = "DefaultPush";
    private static final String PUSH_KEY = "pushKey";

    @Inject
    Context context;

    @Inject
    Lazy<DataLoader> lazyDataLoader;

    @Inject
    DatabaseService databaseService;

    @Inject
    ContextService contextService;

    @Inject
    L10NService l10NService;

    @Inject
    StateService stateService;

    @Inject
    RxBus rxBus;

    @Inject
    DefaultEnvironment environment;

    public PushRegistrationService() {
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    /**
     * Push-Schlüssel registrieren.
     *
     * @param pushKey Streng zum speichern.
     */
    public void pushRegistration(String pushKey, boolean synchToServerByForceFlag) {
        // A null key is only logged and ignored; an empty key is also ignored, but silently, and
        // neither touches the stored key.
        if (pushKey == null) {
            Log.w(TAG, "PushRegistration key is null !!!");
            return;
        }

        if (StringUtil.isNotEmpty(pushKey)) {
            // save FirebasePush-Token to db
            storePushKeyToDB(pushKey);

            // from ContextService
            String pushRegisterUrl = contextService.getUrl("pushRegister");

            // There is no Push-Register-Url configured so return as soon as possible
            if ("pushRegister".equals(pushRegisterUrl) || StringUtil.isEmpty(pushRegisterUrl)) {
                Log.i(TAG, "No Push register url configured !");
            } else if (synchToServerByForceFlag) {
                HashMap<String, Object> pushParams = createPushParamMap(pushKey);
                lazyDataLoader.get()
                        .postDataToServer(pushRegisterUrl, pushParams)
                        .subscribeOn(Schedulers.newThread())
                        .subscribe(this::onPostOk, this::onPostError);
            }
        }
    }

    /**
     * call back for success from push server
     */
    void onPostOk(Object obj) {
    }

    /**
     * call back for error from push server
     */
    void onPostError(Throwable error) {
        // On a failed post the stored key is cleared, so the next check sees no registered key and
        // does not treat the device as registered.
        storePushKeyToDB("");
    }

    /**
     * build the push parameter for server
     * @param pushKey is empty string in case it is an UnRegister Request
     */
    public HashMap<String, Object> createPushParamMap(String pushKey) {
        // is this a register or a unregister post
        HashMap pushParams = contextService.getObject("pushRegisterBody", new HashMap().getClass());
        if (StringUtil.isEmpty(pushKey)) {
            pushParams = contextService.getObject("pushUnregisterBody", new HashMap().getClass());
        }
        // With neither body configured, a minimal map with entity "push_key" is built.
        if (pushParams == null) {
            pushParams = new HashMap();
            pushParams.put("entity", "push_key");
        }
        // The key and the set flag overwrite any same-named entries from the configured body; set
        // is true only for a non-empty key.
        pushParams.put("pushKey", pushKey);
        if (StringUtil.isEmpty(pushKey)) {
            pushParams.put("set", false);
        } else {
            pushParams.put("set", true);
        }
        return pushParams;
    }

    /**
     * Prüft einmalig die GCM Nachrichten Push-Einstellung und schreibt sie in Shared Preferences.
     */
    public void updateLocalPushSetting() {
        // Runs on an io thread and never emits or completes, so the subscriber's success callback
        // is never called; only errors are logged.
        Flowable.create(emitter -> {
                    if (!emitter.isCancelled()) {
                        boolean pushRights = getPushRights();
                        saveLocalPushSetting(pushRights);
                    }
                }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .subscribe(regData -> {
                }, error -> Log.w(TAG, "updateLocalPushSetting", error));
    }

    /**
     * Prüft die GCM Nachrichten Push-Einstellung gegen die lokal gespeicherte Einstellung.
     * Im Falle einer Abweichung wird je nach dem ein Push-Token angefordert oder das Löschen des
     * Push-Token durchgeführt. <br>
     * Sobald ein Push-Token vorhanden ist schreibt setNotificationToken das Token zum Server.
     */
    public void checkAndUpdatePushSettingChanges(String postExecString) {
        // Fires a change action only when the system push permission differs from the last stored
        // value, then always stores the current value.
        Flowable.create(emitter -> {
                    if (!emitter.isCancelled()) {
                        // aktuelle Einstellung holen
                        boolean pushRights = getPushRights();
                        // lokale Einstellung holen und mit aktueller vergleichen
                        SharedPreferences pref = context.getSharedPreferences(
                                DEFAULT_PUSH_ENABLED, Context.MODE_PRIVATE);

                        // gab es schon einmal eine Abfrage und gespeicherte Einstellungen
                        boolean preRights;
                        // With no stored value, the previous state is taken as the opposite of the
                        // current one. This forces the register or unregister step on the very
                        // first check.
                        if (pref.contains(DEFAULT_PUSH_ENABLED)) {
                            preRights = pref.getBoolean(DEFAULT_PUSH_ENABLED, false);
                        } else {
                            // initialen Push erzwingen
                            preRights = !pushRights;
                        }

                        if (pushRights != preRights) {
                            if (pushRights) {
                                // Returns at once; the token is fetched and registered
                                // asynchronously, so the refresh or post action below can run
                                // before registration ends.
                                initPushInBackground(); // Push_key is set in the background
                            } else {
                                pushUnregistration();
                            }

                            // With an empty post action the page is just refreshed; otherwise the
                            // expression is evaluated instead of the refresh.
                            if (StringUtil.isEmpty(postExecString)) {
                                // ohne post Aktion nur die Seite neu laden
                                this.rxBus.post(new RefreshPageEvent());
                            } else {
                                // post Aktion
                                doPostExec(postExecString);
                            }
                        }
                        saveLocalPushSetting(pushRights); // und neue Einstellung persistieren
                    }
                }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .subscribe(regData -> {
                }, error -> Log.w(TAG, "updateLocalPushSetting", error));
    }

    private void doPostExec(String postExecString) {
        // Parse and evaluation failures are logged with the expression and not rethrown.
        try {
            ExpressionParser expressionParser = new ExpressionParser(postExecString);
            expressionParser.parse().evaluate(environment);
        } catch (Exception e) {
            Log.e(TAG, "expStr :'" + postExecString + "'", e);
        }
    }

    /**
     * Prüft die globale Einstellung, holt ein Firebase Push-Token ab und liefert es,
     * bzw. einen leeren String, wenn kein Token geholt werden konnte.
     *
     * @return String
     */
    public Flowable<String> initPushAndGetPushToken() {
        // Each path emits exactly one value, an empty string on any failure, but never calls
        // onComplete. Callers must take the first item rather than wait for completion.
        return Flowable.create(emitter -> {
                    if (!emitter.isCancelled()) {

                        String pushSenderId = context.getString(R.string.gcm_sender_id);

                        // Clears the stored setting before reading the current rights, so this
                        // call resets the state that the change check relies on.
                        removeLocalPushSetting();

                        boolean pushRights = getPushRights();

                        saveLocalPushSetting(pushRights);

                        if (pushRights) {
                            if (StringUtil.isEmpty(pushSenderId)) {
                                Log.w(TAG, "no gcm sender id !");
                                // The stored setting is removed again so a later change check
                                // treats the state as unknown and retries.
                                removeLocalPushSetting();
                                emitter.onNext("");
                            } else {
                                try {
                                    if (checkPlayServices()) {
                                        // The result arrives on the Task callback, after the
                                        // create lambda has already returned.
                                        FirebaseMessaging.getInstance().getToken()
                                                .addOnCompleteListener(new OnCompleteListener<String>() {
                                                    @Override
                                                    public void onComplete(Task<String> task) {
                                                        if (!task.isSuccessful()) {
                                                            Log.e(TAG, "Fetching FCM registration token failed", task.getException());
                                                            emitter.onNext("");
                                                        } else {
                                                            // Get new FCM registration token
                                                            String token = task.getResult();
                                                            token = !StringUtil.isEmpty(token) ? token : "";
                                                            // send new FCM registration token to app for registration in the backend
                                                            emitter.onNext(token);
                                                        }
                                                    }
                                                });
                                    } else {
                                        emitter.onNext("");
                                    }
                                } catch (Exception e) {
                                    // On this product the failure is logged at warning level,
                                    // elsewhere at error level.
                                    if ("calypso".equals(Build.PRODUCT)) {
                                        Log.w(TAG, "gcmSenderId=" + pushSenderId, e);
                                    } else {
                                        Log.e(TAG, "gcmSenderId=" + pushSenderId, e);
                                    }
                                    removeLocalPushSetting();
                                    emitter.onNext("");
                                }
                            }
                        } else {
                            emitter.onNext("");
                        }
                    }
                },
                BackpressureStrategy.BUFFER);
    }

    /**
     * Creates a notification channel with the given data only if the channel does not exist yet.
     * @param context        context to get the system service
     * @param channelId      id for channel e.g. "Weekly Notifications" for push use
     * @param channelName    name to display for the channel to the user
     * @param vibratePattern null for a channel with default importance, else the vibrate pattern
     */
    @TargetApi(Build.VERSION_CODES.O)
    public static void createNotificationChannel(Context context, String channelId,
                                                 String channelName,
                                                 long[] vibratePattern) {

        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // no channel found?  => create channel
        if (mNotificationManager.getNotificationChannel(channelId) == null) {
            NotificationChannel channel;
            // Null vibration gives default importance; any pattern gives high importance with
            // vibration turned on.
            if (null == vibratePattern) {
                channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
                // system default rules
            } else {
                channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH); // vibrate
                channel.setVibrationPattern(vibratePattern);
                channel.enableVibration(true);
            }
            // Register the channel with the system
            mNotificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Returns the NotificationChannel object with the global default channel id from resources.
     * @return  channel or null
     */
    private NotificationChannel getPusNotificationChannel() {
        final String channelId = context.getResources().getString(R.string.default_notification_channel_id);
        try {
            return ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotificationChannel(channelId);
        } catch (Exception e) {
            Log.e(TAG, "check Push channel null", e);
        }
        return null;
    }

    /**
     * Check the device to make sure it has the Google Play Services APK. If
     * it doesn't, display a notification that allows users to resolve the error,
     * if it is user resolvable.
     */
    private boolean checkPlayServices() {
        try {
            GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
            int resultCode = apiAvailability.isGooglePlayServicesAvailable(context);
            if (resultCode != ConnectionResult.SUCCESS) {
                if (apiAvailability.isUserResolvableError(resultCode)) {
                    Log.w(TAG, "Error register GCM " + resultCode);
                    apiAvailability.showErrorNotification(context, resultCode);
                } else {
                    Log.w(TAG, "GoogleApiAvailability is not supported for this device.");
                }
                return false;
            }
        } catch (Exception e) {
            Log.e(TAG, "checkPlayServices", e);
            return false;
        }
        return true;
    }

    /**
     * Prüft ob der Nutzer dieser App Push gestattet hat.
     *
     * @return wahr wenn dieser App Push genehmigt wurde. Die Methode berücksichtigt auch die
     * Einstellung des Push-Kanals.
     */
    private boolean getPushRights() {
        boolean pushOK = false;
        try {
            //  Notifications are enabled for this application -- this is just the default
            pushOK = NotificationManagerCompat.from(context).areNotificationsEnabled();

            //  ensure channel
            if (pushOK) {
                final String psuhChannelName = l10NService.getString(R.string.ux_default_push_channel);
                final String channelId = context.getResources().getString(R.string.default_notification_channel_id);
                createNotificationChannel(context, channelId, psuhChannelName, null);

                // App-level notifications can be on while the channel's importance is set to none;
                // the channel decides in that case.
                pushOK = isPushChannelEnabled();
            }
        } catch (Exception e) {
            Log.e(TAG, "check areNotificationsEnabled ", e);
        }

        stateService.setPushEnable(pushOK);
        return pushOK;
    }

    /**
     * Returns True if the channel from resources is missing or its importance is not 0.
     *
     * @return bool
     */
    private boolean isPushChannelEnabled() {
        // A missing channel counts as enabled; only importance NONE disables it.
        boolean pushOK = true;

        NotificationChannel channel = getPusNotificationChannel();

        if (channel != null) {
            int option = channel.getImportance();
            pushOK = option != NotificationManager.IMPORTANCE_NONE;
        }
        return pushOK;
    }

    /**
     * call async firebase and do push registration
     */
    private void initPushInBackground() {

        String pushSenderId = context.getString(R.string.gcm_sender_id);

        // Without a sender id no token is fetched and the stored setting is cleared, so the next
        // check retries.
        if (StringUtil.isEmpty(pushSenderId)) {
            Log.w(TAG, "no gcm sender id !");
            removeLocalPushSetting();
        } else {
            try {
                //  get token
                FirebaseMessaging.getInstance().getToken()
                        .addOnCompleteListener(new OnCompleteListener<String>() {
                            @Override
                            public void onComplete(Task<String> task) {
                                if (!task.isSuccessful()) {
                                    Log.w(TAG, "Fetching FCM registration token failed", task.getException());
                                    removeLocalPushSetting();
                                    return;
                                }
                                // Get new FCM registration token
                                String token = task.getResult();
                                if (StringUtil.isNotEmpty(token)) {
                                    // Forces the server post, unlike a plain local store.
                                    pushRegistration(token, true);
                                } else {
                                    removeLocalPushSetting();
                                }
                            }
                        });

            } catch (Exception e) {
                if ("calypso".equals(Build.PRODUCT)) {
                    Log.w(TAG, "initPushInBackground gcmSenderId=" + pushSenderId, e);
                } else {
                    Log.e(TAG, "initPushInBackground gcmSenderId=" + pushSenderId, e);
                }
                removeLocalPushSetting();
            }
        }
    }

    /**
     * Entfernt Push vom Server.
     */
    private void pushUnregistration() {
        try {
            String pushRegisterUrl = contextService.getUrl("pushUnregister");
            // Nothing is cleared or posted when no unregister URL is configured. Post results and
            // errors are ignored.
            if (!StringUtil.isEmpty(pushRegisterUrl)) {
                storePushKeyToDB("");
                HashMap<String, Object> pushParams = createPushParamMap("");
                lazyDataLoader.get()
                        .postDataToServer(pushRegisterUrl, pushParams)
                        .subscribeOn(Schedulers.newThread())
                        .subscribe(aVoid -> {
                        }, error -> {
                        });
            }
        } catch (Exception e) {
            Log.e(TAG, "Unregister ", e);
        }
    }

    // save FirebasePush-Token to db
    private void storePushKeyToDB(String pushKey) {
        try {
            ApplicationInfoDAO applicationInfoDao = databaseService.getApplicationInfoDAO();
            if (applicationInfoDao != null) {
                ApplicationInfo applicationInfo = applicationInfoDao.getLastRecordSet();
                if (applicationInfo != null) {
                    // Writes only when the value changes. Only the last record is updated, and
                    // nothing happens if that record is absent or the table is not updatable.
                    if (applicationInfo.getC2dmRegistrationCode() == null
                            || !applicationInfo.getC2dmRegistrationCode().equals(pushKey)) {
                        applicationInfo.setC2dmRegistrationCode(pushKey);
                        if (applicationInfoDao.isUpdatable()) {
                            applicationInfoDao.update(applicationInfo);
                        } else {
                            Log.w(TAG, "ApplicationInfo-Table isn't updateable");
                        }
                    }
                }
            }
        } catch (SQLException sqle) {
            Log.w(TAG, "setC2DMRegistrationCode failed", sqle);
        }
    }

    /**
     * Löscht lokale merkbare Abbildung für vorhandene Push-Rechte.
     */
    private void removeLocalPushSetting() {
        // Removing the key, not writing false, is what makes the next change check treat the state
        // as first-time.
        context.getSharedPreferences(DEFAULT_PUSH_ENABLED, Context.MODE_PRIVATE)
                .edit()
                .remove(DEFAULT_PUSH_ENABLED)
                .apply();
    }

    /**
     * Merkt sich lokal die Push-Rechte.
     *
     * @param pushEnable wahr oder falsch
     */
    private void saveLocalPushSetting(boolean pushEnable) {
        context.getSharedPreferences(DEFAULT_PUSH_ENABLED, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(DEFAULT_PUSH_ENABLED, pushEnable)
                .apply();
    }
}
