package de.dravirix.app.utils;

import android.content.Context;

import de.dravirix.app.DravirixApplication;

/**
 * The process's handler of uncaught exceptions: it reports the crash, sets KEY_APP_CRASHED in the
 * "DravirixApplication" preferences, so that the next start of the app opens StartActivity anew,
 * and hands the exception on to the handler that was installed before (which ends the process).
 */
public class ExceptionHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = ExceptionHandler.class.getSimpleName();
    static final String PREFERENCES = "DravirixApplication";
    static final String KEY_APP_CRASHED = "KEY_APP_CRASHED";

    private final Thread.UncaughtExceptionHandler previousHandler;

    private ExceptionHandler(Thread.UncaughtExceptionHandler previousHandler) {
        this.previousHandler = previousHandler;
    }

    public static void initExceptionHandler() {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // A second call must not wrap this handler around itself, or every crash would be reported
        // and flagged twice.
        if (!(current instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(current));
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            // Any failure in this block, including an unset context, is only logged, so the
            // previous handler still receives the exception.
            Context context = DravirixApplication.applicationContext;
            CrashlyticsUtils crashlyticsUtils = CrashlyticsUtils.getInstance(context);
            if (crashlyticsUtils != null) {
                crashlyticsUtils.logException(throwable);
            }
            // commit, not apply: the process ends right after this handler.
            context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
                    .putBoolean(KEY_APP_CRASHED, true).commit();
        } catch (Exception e) {
            android.util.Log.e(TAG, "uncaughtException", e);
        }
        // With no handler installed before, nothing more runs after the report and the flag.
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        }
    }
}
