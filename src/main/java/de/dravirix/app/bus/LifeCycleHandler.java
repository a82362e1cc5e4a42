package de.dravirix.app.bus;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import de.dravirix.app.utils.CrashlyticsUtils;

/**
 * Follows the app through its lifecycle for the crash reports: the start and stop of the whole
 * app (from ProcessLifecycleOwner, through DravirixApplication) and each activity that is
 * resumed, as log lines of the crash report.
 */
public class LifeCycleHandler implements Application.ActivityLifecycleCallbacks {

    private static LifeCycleHandler instance;

    private final Application application;

    private LifeCycleHandler(Application application) {
        this.application = application;
    }

    /** The process's handler, registered for the activity callbacks of the given application. */
    public static synchronized LifeCycleHandler getInstanceAndRegister(Application application) {
        // A second call drops the registration of the earlier handler first, so each resume is
        // logged once and not once per call.
        if (instance != null) {
            instance.application.unregisterActivityLifecycleCallbacks(instance);
        }
        instance = new LifeCycleHandler(application);
        // From here on, every activity resumed in this application reaches onActivityResumed.
        application.registerActivityLifecycleCallbacks(instance);
        return instance;
    }

    public void setApplicationStart() {
        log("application start");
    }

    public void setApplicationStop() {
        log("application stop");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        log("resumed " + activity.getClass().getSimpleName());
    }

    /**
     * The callbacks below are required by the interface and log nothing.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    private void log(String message) {
        // getInstance may give null; the message is then dropped instead of failing inside a
        // lifecycle callback.
        CrashlyticsUtils crashlyticsUtils = CrashlyticsUtils.getInstance(application);
        if (crashlyticsUtils != null) {
            crashlyticsUtils.log(message);
        }
    }
}
