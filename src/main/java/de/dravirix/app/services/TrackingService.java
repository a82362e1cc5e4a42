package de.dravirix.app.services;

import android.content.Context;
import android.os.Bundle;

import com.dravirix.moa.core.api.analytics.delegate.NativeAnalyticsTracker;
import com.google.firebase.analytics.FirebaseAnalytics;

import de.dravirix.app.utils.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The app's tracking: each event, screen and user property of the app, the wallet UI and the SDKs
 * goes to Firebase Analytics and to the app's log. Serves as the SDKs' TrackingService and
 * NativeAnalyticsTracker (bound in Koin) and as the Dagger service.
 */
@Singleton
public class TrackingService implements com.dravirix.moa.addon.api.tracking.TrackingService, NativeAnalyticsTracker {

    private static final String TAG = TrackingService.class.getSimpleName();

    private final FirebaseAnalytics firebaseAnalytics;

    @Inject
    public TrackingService(Context applicationContext) {
        // This is the process-wide analytics instance, taken with the application context.
        firebaseAnalytics = FirebaseAnalytics.getInstance(applicationContext);
    }

    @Override
    public void logEvent(String eventName, Map<String, ?> params) {
        // Each event also goes to the app log, with its parameters as text.
        Log.i(TAG, "event " + eventName + " " + params);
        firebaseAnalytics.logEvent(eventName, toBundle(params));
    }

    @Override
    public void logScreen(String screenName, Map<String, ?> params) {
        Log.i(TAG, "screen " + screenName + " " + params);
        Bundle bundle = toBundle(params);
        // This is put after the params, so a screen-name parameter among them is overwritten by
        // screenName.
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
        // Screens are sent as Firebase's standard screen_view event.
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    @Override
    public void setUserProperty(String key, String value) {
        Log.i(TAG, "user property " + key + "=" + value);
        firebaseAnalytics.setUserProperty(key, value);
    }

    /** The tracking of a click: the hit's name and the page it is on. */
    public Map<String, String> createClickTrackingWithHitName(String hitName, String pageName) {
        Map<String, String> tracking = new HashMap<>();
        tracking.put("hitName", hitName);
        tracking.put("pageName", pageName);
        return tracking;
    }

    /** The tracking of a screen by its name. */
    public Map<String, String> createScreenTracking(String screenName) {
        Map<String, String> tracking = new HashMap<>();
        tracking.put("screenName", screenName);
        return tracking;
    }

    /**
     * A click of a control that carries its click tracking (its keys and values are the event's
     * parameters), with the labels of what the click did; a control without tracking sends none.
     */
    public void track(Map<String, String> clickTracking, List<String> labels) {
        if (clickTracking == null) {
            return;
        }
        // The map is copied, so the label does not go into the caller's map. A "label" key in the
        // tracking is overwritten.
        Map<String, Object> params = new HashMap<>(clickTracking);
        // Example: labels ["buy", "ok"] give "buy_ok", and an empty list gives "". labels must not
        // be null.
        params.put("label", String.join("_", labels));
        logEvent("click", params);
    }

    /** An event that a web page sends through the app. */
    public void trackEvent(String eventName, Map<String, Object> params) {
        logEvent(eventName, params);
    }

    /** The user's choice to allow (true) or refuse the app's tracking. */
    public void setTrackingEnabled(boolean enabled) {
        firebaseAnalytics.setAnalyticsCollectionEnabled(enabled);
    }

    public void trackEnableDisableTracking(boolean enabled) {
        // Null parameters reach toBundle, which sends an empty bundle.
        logEvent(enabled ? "tracking_enabled" : "tracking_disabled", null);
    }

    /** Numbers and booleans keep their type, null values are left out, the rest goes as text. */
    private static Bundle toBundle(Map<String, ?> params) {
        Bundle bundle = new Bundle();
        if (params == null) {
            return bundle;
        }
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            Object value = entry.getValue();
            // Integer and Long go as long, every other Number (Short, Float, Double, ...) as
            // double.
            if (value instanceof Long || value instanceof Integer) {
                bundle.putLong(entry.getKey(), ((Number) value).longValue());
            } else if (value instanceof Number) {
                bundle.putDouble(entry.getKey(), ((Number) value).doubleValue());
            } else if (value instanceof Boolean) {
                bundle.putBoolean(entry.getKey(), (Boolean) value);
            } else if (value != null) {
                bundle.putString(entry.getKey(), value.toString());
            }
        }
        return bundle;
    }
}
