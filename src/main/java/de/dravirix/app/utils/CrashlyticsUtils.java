/*
 * Wraps Firebase Crashlytics as the LoggingService. The client, the singleton and a tracking flag
 * are statics shared by every instance. The flag is read from the "TRACKING_PREFS" preference
 * (default true) on construction and changed by enableTracking. It gates log, logException and
 * setString, while clearLog, logWithoutConsent, setUserIdentifier and setCustomerKey ignore it.
 * Because the fields are static, constructing any instance resets the flag for all users.
 */
package de.dravirix.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dravirix.moa.core.api.logging.LoggingService;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class CrashlyticsUtils implements LoggingService
{
    /**
     * Cached instance returned by getInstance; it stays null until a build succeeds.
     */
    private static CrashlyticsUtils crashlyticsUtils;
    private static FirebaseCrashlytics crashlytics;
    private final static String TAG = CrashlyticsUtils.class.getSimpleName();
    /**
     * Static, so enableTracking and each constructor call change it for every holder.
     */
    private static boolean isTracking;

    public CrashlyticsUtils(Context context)
    {
        try
        {
            if (context != null)
            {
                // A null context counts as consent, so tracking is on.
                isTracking = isTrackingEnabled(context);
            }
            else
            {
                isTracking = true;
            }

            try
            {
                crashlytics = FirebaseCrashlytics.getInstance();
                if(crashlytics != null)
                {
                    // Collection is enabled whatever the flag says; the flag only gates this
                    // class's own logging calls.
                    crashlytics.setCrashlyticsCollectionEnabled(true);
                }
            }
            catch(Exception e)
            {
                android.util.Log.e(TAG, "Init FirebaseCrashlytics", e);
            }
        }
        catch(Exception e)
        {
            android.util.Log.e(TAG, "init Fabric ", e);
        }
    }

    /**
     * Returns null when not running on Android before any instance exists, or when the rebuild
     * throws before assignment.
     */
    static public CrashlyticsUtils getInstance(Context context)
    {
        try
        {
            // Rebuilds only on Android and only while the client or the instance is missing. The
            // new instance then keeps the tracking flag read from the stored preference.
            if(Log.isRunningOnAndroid() && (crashlytics == null || crashlyticsUtils == null))
            {
                crashlytics = FirebaseCrashlytics.getInstance();
                crashlyticsUtils = new CrashlyticsUtils(context);
                // Set each time the instance is rebuilt, regardless of the tracking flag.
                crashlytics.setCustomKey("AppApi", "105");
             }
        }
        catch(Exception e)
        {
            Log.e(TAG, "init crashlyticsUtils ", e);
        }

        return crashlyticsUtils;
    }

    /**
     * Silently drops the throwable when tracking is off or the client is missing.
     */
    public void logException(Throwable e)
    {
        if(isTracking)
        {
            if(crashlytics != null)
            {
                crashlytics.recordException(e);
            }
        }
    }

    /** The SDKs' and the wallet UI's reports of a caught exception: a log line, then the exception. */
    @Override
    public void logExceptionMapping(String tag, String message, Throwable throwable)
    {
        log(tag + ": " + message);
        logException(throwable);
    }

    public void log(String s)
    {
        if(isTracking)
        {
            if(crashlytics != null)
            {
                crashlytics.log(s);
            }
        }
    }

    /**
     * Deletes pending reports whatever the tracking flag says.
     */
    public void clearLog()
    {
            if(crashlytics != null)
            {
                crashlytics.deleteUnsentReports();
            }
    }

    /**
     * Writes to the log even when tracking is disabled.
     */
    public void logWithoutConsent(String s)
    {
        if(crashlytics != null)
        {
            crashlytics.log(s);
        }
    }

    public void setString(String key, String s)
    {
        if(isTracking)
        {
            if(crashlytics != null)
            {
                crashlytics.setCustomKey(key, s);
            }
        }
    }

    public void setUserIdentifier(String s)
    {
        if(crashlytics != null)
        {
            crashlytics.setUserId(s);
        }
    }

    public void setCustomerKey(String s, String s1)
    {
        if(crashlytics != null)
        {
            crashlytics.setCustomKey(s, s1);
        }
    }

    /**
     * Changes the flag in memory only; the stored preference is not written, so the next
     * construction rereads it.
     */
    public void enableTracking(boolean b)
    {
        isTracking = b;
    }

    private boolean isTrackingEnabled(Context context)
    {
        boolean ret = false;
        if(context != null)
        {
            SharedPreferences prefs = context.getSharedPreferences("TRACKING_PREFS", Context.MODE_PRIVATE);
            // A missing key counts as enabled.
            ret = prefs.getBoolean("PREFS_TRACKING_ENABLED", true);
        }
        return ret;
    }
}
