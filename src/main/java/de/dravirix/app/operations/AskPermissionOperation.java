/*
 * Script operation that asks the user for a capability named by its first argument (push, gps or
 * use_medialib) and answers with a Flowable of Booleans. Push and gps can first show a custom
 * section dialog by posting a ShowDialogEvent on the bus. The dialog's answer comes back through a
 * PublishSubject registered in StateService under the same key that the dialog receives as
 * publisherName, and the subject is unregistered when the stream ends or is disposed. System
 * permission prompts go through RxPermissions, which needs the script's context to be a
 * FragmentActivity.
 */
package de.dravirix.app.operations;

import android.content.Context;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions3.RxPermissions;

import dagger.Lazy;

import de.dravirix.app.bus.HideDialogEvent;
import de.dravirix.app.bus.ShowDialogEvent;
import de.dravirix.app.bus.SystemSettingEvent;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.services.GpsService;
import de.dravirix.app.services.SharedPreferencesService;
import de.dravirix.app.services.StateService;
import de.dravirix.app.services.TrackingService;
import de.dravirix.app.services.consent.ConsentService;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.Type;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

@OperationName("askPermission")
public class AskPermissionOperation extends AbstractOperation {
    /**
     * The counter is shared by all instances, so each operation object gets its own numbered log
     * tag: the first created logs as AskPermissionOperation_0, the next as
     * AskPermissionOperation_1.
     */
    private static AtomicInteger instanceCounter = new AtomicInteger(0);
    private final String TAG = "AskPermissionOperation_" + instanceCounter.getAndIncrement();

    /**
     * These keys act as the StateService registry key, the dialog's publisherName and the
     * HideDialogEvent id, so each use must see the same value.
     */
    public final String GPS_DIALOG = "gpsDialogResult";
    public final String PUSH_DIALOG = "pushDialogResult";

    /**
     * The GPS and tracking services are created only when get() is first called, which happens on
     * the gps request path and in the two dialog builders.
     */
    @Inject
    Lazy<GpsService> lazyGpsService;

    @Inject
    Lazy<ConsentService> lazyConsentService;

    @Inject
    Lazy<TrackingService> lazyTrackingService;

    @Inject
    ContextService contextService;

    @Inject
    StateService stateService;

    @Inject
    SharedPreferencesService sharedPref;

    /**
     * Fields are injected from the application component at construction, so the component must
     * already exist when an instance is created.
     */
    public AskPermissionOperation() {
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    @Override
    public Object execute(Expression[] args, Environment stack) throws ScriptingException {
        // Takes one or two arguments: the capability type and an optional options map. Options
        // stays null when absent, and every read of it below checks for that.
        checkArgs(args, 1, 2);
        final String type = toString(args[0].evaluate(stack));
        final Map<String, Object> options = args.length > 1 ? toObject(args[1].evaluate(stack)) : null;
        // The catch block returns this, so any synchronous failure gives the script a single
        // false.
        Flowable<Boolean> fallback = Flowable.just(Boolean.FALSE);
        final Context context = getContext(stack);

        // This try covers only the synchronous setup. The lambdas run when the returned stream is
        // subscribed, so their errors reach the subscriber instead.
        try {
            // The cast throws ClassCastException when the context is not a FragmentActivity, and
            // the catch block logs that case separately.
            final RxPermissions rxPermissions = new RxPermissions((FragmentActivity) context);
            switch (type) {
                case "push":
                    // If push is already enabled, the answer is true without asking.
                    if (stateService.isPushEnable()) {
                        return Flowable.just(Boolean.TRUE);
                    }

                    // With avoidCustomView the dialog is skipped: a settings refresh is posted and
                    // the answer is false at once, whatever the user later does.
                    if (options != null ? Type.asBool(options.get("avoidCustomView"), false) : false) {
                        bus.post(new SystemSettingEvent("refresh()"));
                        return Flowable.just(Boolean.FALSE);
                    }

                    // The cooldown in milliseconds between two push dialogs, read once per call
                    // and captured by the lambda below.
                    final Long hours = contextService.getPushActivationHoursInMillis();

                    return sharedPref.getPushActivateDate()
                            .flatMap(timePushRequested -> {
                                // The dialog is shown when no request was ever stored (time zero
                                // or less) or when the cooldown has passed, and the current time
                                // is stored before true is emitted. For example, with a cooldown
                                // of 86,400,000 and a stored time T, the dialog shows again only
                                // once now exceeds T + 86,400,000; before that the answer is
                                // false.
                                if (timePushRequested <= 0 || timePushRequested + hours < System.currentTimeMillis()) {
                                    return sharedPref
                                            .putPushActivateDate(System.currentTimeMillis())
                                            .flatMap(res -> Observable.just(true));
                                } else {
                                    return Observable.just(false);
                                }
                            })
                            .flatMap(showPushDialog -> {
                                // The subject is serialized, so results pushed to it from
                                // different threads are delivered one at a time.
                                if (showPushDialog) {
                                    showSectionDialogPush(options);

                                    final Subject<HashMap<String, Object>> publishSubjectPush = PublishSubject
                                            .<HashMap<String, Object>>create()
                                            .toSerialized();

                                    stateService.addPublishSubject(publishSubjectPush, PUSH_DIALOG);

                                    // The subject is never completed here, so the stream ends only
                                    // when it is completed elsewhere or disposed, and each dialog
                                    // answer yields one Boolean after hiding the dialog.
                                    return publishSubjectPush.map(result -> {
                                                bus.post(new HideDialogEvent(PUSH_DIALOG, true, true));

                                                // Only a true result posts the settings refresh.
                                                final Boolean wasActivated = (Boolean) result.get("result");
                                                if (wasActivated != null && wasActivated.booleanValue()) {
                                                    bus.post(new SystemSettingEvent("refresh()"));
                                                }

                                                // False when the result map has no "result"
                                                // key.
                                                return wasActivated != null && wasActivated.booleanValue();
                                            })
                                            .doFinally (() -> {
                                                // This runs on completion, error or disposal, so the
                                                // registry never keeps the key past the stream's
                                                // life.
                                                stateService.removePublishSubject(PUSH_DIALOG);
                                            });
                                } else {
                                    return Observable.just(false);
                                }
                            }).toFlowable(BackpressureStrategy.LATEST);
                case "gps":
                    // With showCustomView the custom dialog comes first; without it, the system
                    // permission prompt is requested directly.
                    if (options != null ? Type.asBool(options.get("showCustomView"), false) : false) {
                        // If both fine and coarse location are already granted, the answer is true
                        // and nothing is shown.
                        if (rxPermissions.isGranted(android.Manifest.permission.ACCESS_FINE_LOCATION) && rxPermissions.isGranted(android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
                            return Flowable.just(Boolean.TRUE);
                        }
                        showSectionDialogGPS();

                        final Subject<HashMap<String, Object>> publishSubjectGps = PublishSubject
                                .<HashMap<String, Object>>create()
                                .toSerialized();

                        stateService.addPublishSubject(publishSubjectGps, GPS_DIALOG);

                        return publishSubjectGps
                                .flatMap(result -> {
                                    // This uses flatMap rather than map because a yes answer
                                    // starts a permission request whose own Observable supplies
                                    // the Boolean; a no answer gives false without prompting.
                                    bus.post(new HideDialogEvent(GPS_DIALOG, true, true));

                                    final Boolean allowGPS = (Boolean) result.get("result");
                                    if (allowGPS != null && allowGPS.booleanValue()) {
                                        return isGrantedGPS(rxPermissions);
                                    } else  {
                                        return Observable.just(false);
                                    }
                                })
                                .doFinally (() -> {
                                    stateService.removePublishSubject(GPS_DIALOG);
                                }).toFlowable(BackpressureStrategy.LATEST);
                    } else {
                        return isGrantedGPS(rxPermissions).toFlowable(BackpressureStrategy.LATEST);
                    }
                case "use_medialib":
                    String mediaPermission;
                    // API 33 split storage access into per-media permissions, so newer devices ask
                    // for audio access and older ones for general external storage reading.
                    if (Build.VERSION.SDK_INT < 33){
                        mediaPermission = android.Manifest.permission.READ_EXTERNAL_STORAGE;
                    }
                    else{
                        mediaPermission = android.Manifest.permission.READ_MEDIA_AUDIO;
                    }
                    // RxPermissions emits true only when the permission is granted, and the
                    // flatMap passes that Boolean through unchanged.
                    return rxPermissions
                            .request(mediaPermission)
                            .flatMap(isGranted -> {
                                if (isGranted) {
                                    return Observable.just((Boolean.TRUE));
                                } else {
                                    return Observable.just((Boolean.FALSE));
                                }
                            })
                            .toFlowable(BackpressureStrategy.LATEST);
            }

            // This is reached only for types without a case, because every case returns; the
            // script gets false.
            Log.w(TAG, "permission type '" + type + "' not implemented !");
            return Flowable.just(Boolean.FALSE);

        } catch (Exception| AssertionError ex) {
            // A ClassCastException is treated as the activity cast failing, so only the context's
            // class is logged; other errors are logged with their stack trace.
            if (ex instanceof ClassCastException) {
                Log.e(TAG, "This context is not an activity! Class: " + context.getClass());
            } else {
                Log.e(TAG, "", ex);
            }
            return fallback;
        }
    }

    /**
     * Requests every permission GpsService reports as needed. RxPermissions emits true only when
     * all of them are granted, and errors are logged and still passed on to the subscriber.
     */
    private Observable<Boolean> isGrantedGPS(RxPermissions rxPermission) {
        return rxPermission
                .request(lazyGpsService.get().getNeededPermissions())
                .flatMap(isGranted -> {
                    if (isGranted) {
                        return Observable.just(Boolean.TRUE);
                    } else {
                        return Observable.just(Boolean.FALSE);
                    }
                })
                .doOnError(ex -> {
                    Log.e(TAG, "doOnError GPS permission", ex);
                });
    }

    /**
     * Builds the push dialog: content names the section macro, and params carries the texts, the
     * tracking maps and two buttons whose values are false for no and true for yes.
     */
    private void showSectionDialogPush(Map<String, Object> options) {
        final Map<String, String> tagYes = lazyTrackingService.get().createClickTrackingWithHitName("overlay_activate_push-notifications_yes", "overlay_activate_push-notifications");
        final Map<String, String> tagNo = lazyTrackingService.get().createClickTrackingWithHitName("overlay_activate_push-notifications_no", "overlay_activate_push-notifications");

        final Map<String, Object> content = new HashMap<>();
        content.put("sectionMacroName", "common publish dialog");

        // Copies the caller's options so that map is left unchanged; any option sharing a key with
        // a fixed entry below is overwritten.
        Map<String, Object> params = options == null ? new HashMap<>() : new HashMap<>(options);
        params.put("resourceName", "push_animation");
        params.put("title", l10NService.getString("ux_activate_push_title_android"));
        params.put("text", l10NService.getString("ux_activate_push_text_android"));
        params.put("androidVertical", "androidVertical");
        params.put("dialogCenter", "dialogCenter");
        params.put("pageTracking", lazyTrackingService.get().createScreenTracking("overlay_activate_push-notifications"));

        Map<String, Object> button1 = new HashMap<>();
        // This must match the key the result subject is registered under in execute.
        params.put("publisherName", PUSH_DIALOG);

        button1.put("text", l10NService.getString("ux_activate_push_button_no"));
        button1.put("value", false);
        params.put("button1", button1);
        params.put("button1Tracking", tagNo);

        final Map<String, Object> button2 = new HashMap<>();
        button2.put("text", l10NService.getString("ux_activate_push_button_yes_disabled_android"));
        button2.put("value", true);
        params.put("button2", button2);
        params.put("button2Tracking", tagYes);
        content.put("params", params);

        bus.post(new ShowDialogEvent("sectionDialog", content));
    }

    /**
     * Same layout as the push dialog, but it takes no options and uses location texts and tracking
     * names; the button labels reuse push localization keys.
     */
    private void showSectionDialogGPS() {
        final Map<String, String> tagYes = lazyTrackingService.get().createClickTrackingWithHitName("overlay_activate_current-location_yes", "overlay_activate_current-location");
        final Map<String, String> tagNo = lazyTrackingService.get().createClickTrackingWithHitName("overlay_activate_current-location_no", "overlay_activate_current-location");

        final Map<String, Object> content = new HashMap<>();
        content.put("sectionMacroName", "common publish dialog");

        Map<String, Object> params = new HashMap<>();
        params.put("publisherName", GPS_DIALOG);
        params.put("resourceName", "location");
        params.put("title", l10NService.getString("ux_app_activate_location_title"));
        params.put("text", l10NService.getString("ux_app_activate_location_text"));
        params.put("androidVertical", "androidVertical");
        params.put("dialogCenter", "dialogCenter");
        params.put("pageTracking", lazyTrackingService.get().createScreenTracking("overlay_activate_current-location"));

        Map<String, Object> button1 = new HashMap<>();
        button1.put("text", l10NService.getString("ux_activate_push_button_no"));
        button1.put("value", false);
        params.put("button1", button1);
        params.put("button1Tracking", tagNo);

        Map<String, Object> button2 = new HashMap<>();
        button2.put("text", l10NService.getString("ux_activate_push_button_yes"));
        button2.put("value", true);
        params.put("button2", button2);
        params.put("button2Tracking", tagYes);

        content.put("params", params);

        bus.post(new ShowDialogEvent("sectionDialog", content));
    }
}
