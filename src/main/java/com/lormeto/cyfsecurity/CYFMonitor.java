package com.lormeto.cyfsecurity;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import org.json.JSONObject;

import app.util.ActivityTracker;
import app.util.ApiManager;
import app.util.NetworkChecker;
import app.util.PowSolverBase;
import app.util.ViewHierarchyListener;

/**
 * The device-signal SDK's entry point. {@link #initialize} sets the SDK up once for the
 * application: a CYFManager with its system-info, additional, background-event and web-view (DCI)
 * managers and its motion and orientation listeners, an ActivityTracker that starts the sensors
 * and the touch and keystroke capture while an activity is visible and stops them when none is,
 * the DCI parameters and the proof-of-work parameters from the SDK's server. {@link #getSensorData}
 * builds the sensor data that goes with a protected API call.
 */
public class CYFMonitor {

    /** Hears once whether the set-up succeeded (every manager ready and enough samples in) or failed. */
    public interface SDKListener {
        void onSDKInitSuccess();

        void onSDKInitFailure(String reason);
    }

    static SDKListener sdkListener;

    private static CYFManager manager;

    private static Application application;

    private static String baseUrl;

    private static volatile boolean activityVisible;

    /**
     * Sets the SDK up for the application, once; baseUrl is the SDK's server, listener may be null.
     */
    public static synchronized void initialize(Application application, String baseUrl, SDKListener listener) {
        if (CYFMonitor.application == application) {
            return;
        }
        CYFMonitor.application = application;
        CYFMonitor.baseUrl = baseUrl;
        sdkListener = listener;
        manager = new CYFManager();
        manager.createMotionListener(application);
        manager.createOrientationListener(application);
        manager.initializeSystemInfoManager(application);
        manager.initializeAdditionalManager(application);
        manager.initializeBackgroundEventManager(application);
        manager.initializeDCIManager(application, baseUrl, null);
        application.registerActivityLifecycleCallbacks(new ActivityTracker());
        fetchDciParams(application);
        PowSolverBase.getInstance().initialize(application, baseUrl, null);
    }

    /** The sensor data for a protected call, or null before the SDK is set up. */
    public static String getSensorData() {
        CYFManager current = manager;
        return current == null ? null : current.getSensorData();
    }

    public static CYFManager getManager() {
        return manager;
    }

    static boolean isActivityVisible() {
        return activityVisible;
    }

    public static void setActivityVisible(boolean visible) {
        activityVisible = visible;
    }

    /**
     * An activity became visible: capture its touches (its window once) and the keystrokes of its
     * text fields, also of those added later, and start the sensors.
     */
    public static void _startCollectingSensorData(Activity activity) {
        Window window = activity.getWindow();
        if (!CYFManager.checkRep(window)) {
            manager.setTouchListener(window);
        }
        View content = activity.findViewById(android.R.id.content);
        if (content instanceof ViewGroup) {
            manager.setTextListener((ViewGroup) content, activity);
            ((ViewGroup) content).setOnHierarchyChangeListener(new ViewHierarchyListener());
        }
        manager.startMotionListener();
        manager.startOrientationListener();
    }

    /** No activity is visible any more: stop the sensors. */
    public static void _stopCollectingSensorData() {
        manager.stopMotionListener();
        manager.stopOrientationListener();
    }

    /** The app came to the foreground: fetch the DCI parameters anew once their refresh interval has passed. */
    public static void _refreshDSCSignal(Application application) {
        if (manager.canRefreshDSC()) {
            fetchDciParams(application);
        }
    }

    /**
     * Fetches the DCI parameters; the answer is the server-side signal with which the DCI web page
     * is loaded again. On failure the DCI status tells whether the device was offline.
     */
    private static void fetchDciParams(final Application application) {
        manager.setDciStatus(13);
        ApiManager.get(baseUrl, new ApiManager.CYFAPIManagerCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                manager.initializeDCIManager(application, baseUrl, result.toString());
            }

            @Override
            public void onFailure(String reason) {
                manager.setDciStatus(NetworkChecker.getInstance().hasInternet(application) ? 2 : 4);
            }
        });
    }
}
