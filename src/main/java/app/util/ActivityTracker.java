package app.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.lormeto.cyfsecurity.CYFMonitor;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    private int visibleActivityCount = 0;
    private int startedActivityCount = 0;

    static {
        initStrings(false);
    }

    private static final String logTag = "";
    static String pausedPrefix;
    static String destroyedPrefix;
    static String resumedPrefix;
    static String activityLogTag;
    static String createdPrefix;


    public static void initStrings(boolean regenerateKey) {

        if (regenerateKey) {
            ActivityTracker.initStrings(false);
        }
        pausedPrefix = StringDecoder.xorDecode("");
        destroyedPrefix = StringDecoder.xorDecode("");
        resumedPrefix = StringDecoder.xorDecode("");
        activityLogTag = StringDecoder.xorDecode("");
        createdPrefix = StringDecoder.xorDecode("");
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Logger2.i(activityLogTag, createdPrefix + activity.getLocalClassName());
    }


    @Override
    public void onActivityDestroyed(Activity activity) {
        Logger2.i(activityLogTag, destroyedPrefix + activity.getLocalClassName());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Logger2.i(activityLogTag, pausedPrefix + activity.getLocalClassName());
        visibleActivityCount--;
        if (visibleActivityCount == 0) {
            CYFMonitor._stopCollectingSensorData();
            CYFMonitor.setActivityVisible(false);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

        Logger2.i(activityLogTag, resumedPrefix + activity.getLocalClassName());
        if (visibleActivityCount == 0) {
            CYFMonitor._startCollectingSensorData(activity);
            CYFMonitor.setActivityVisible(true);
        }
        visibleActivityCount++;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }


    @Override
    public void onActivityStarted(Activity activity) {

        if (startedActivityCount == 0) {
            CYFMonitor._refreshDSCSignal(activity.getApplication());
        }

        startedActivityCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivityCount--;
    }
}
