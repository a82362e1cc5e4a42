package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Firebase Crashlytics (crash reporting to Google's servers, which need the product's
 * Firebase project): the members CrashlyticsUtils calls. It keeps the report that would be sent
 * (log lines, custom keys, user id, recorded exceptions) in memory and writes each entry to
 * logcat under the tag "Crashlytics"; nothing leaves the device.
 */
public class FirebaseCrashlytics {

    private static final String TAG = "Crashlytics";
    private static FirebaseCrashlytics instance;

    /**
     * This setting lives only in memory and starts false, so nothing is recorded until it is
     * enabled. Crashlytics keeps the value it is given across app runs.
     */
    private boolean collectionEnabled;
    private final List<String> unsentReports = new ArrayList<>();
    private final Map<String, String> customKeys = new LinkedHashMap<>();
    private String userId;

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public synchronized void recordException(Throwable throwable) {
        add("non-fatal: " + Log.getStackTraceString(throwable));
    }

    public synchronized void log(String message) {
        add(message);
    }

    public synchronized void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }

    public synchronized void setUserId(String identifier) {
        userId = identifier;
    }

    public synchronized void deleteUnsentReports() {
        unsentReports.clear();
    }

    private void add(String entry) {
        if (collectionEnabled) {
            unsentReports.add(entry);
            Log.i(TAG, "user=" + userId + " keys=" + customKeys + " " + entry);
        }
    }
}
