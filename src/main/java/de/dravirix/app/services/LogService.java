package de.dravirix.app.services;

import android.content.Context;

import de.dravirix.app.utils.CrashlyticsUtils;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The app's remote log, behind de.dravirix.app.utils.Log: entries of level WARN and above go with
 * the crash reports (CrashlyticsUtils, which applies the user's tracking consent), the throwable
 * of an ERROR or ASSERT entry as a non-fatal report.
 */
@Singleton
public class LogService {

    /**
     * Entries below WARN (VERBOSE, DEBUG, INFO) never reach the crash reports.
     */
    private static final int SERVER_LOG_LEVEL = android.util.Log.WARN;

    private final CrashlyticsUtils crashlyticsUtils;

    @Inject
    public LogService(Context applicationContext) {
        // Every serverLog returns at once while this is null, so a missing instance only silences
        // the remote log.
        crashlyticsUtils = CrashlyticsUtils.getInstance(applicationContext);
    }

    public boolean isLevel(int level) {
        return level >= SERVER_LOG_LEVEL;
    }

    public void serverLog(int level, String tag, String msg) {
        serverLog(level, null, tag, msg, null);
    }

    public void serverLog(int level, String tag, String msg, Throwable tr) {
        serverLog(level, null, tag, msg, tr);
    }

    public void serverLog(int level, Map<String, String> dimensions, String tag, String msg) {
        serverLog(level, dimensions, tag, msg, null);
    }

    public void serverLog(int level, Map<String, String> dimensions, String tag, String msg, Throwable tr) {
        if (crashlyticsUtils == null || !isLevel(level)) {
            return;
        }
        // Example: level 5 (WARN), tag "Net", message "slow", dimensions {a=b} give "5/Net: slow
        // {a=b}". Empty dimensions add nothing.
        crashlyticsUtils.log(level + "/" + tag + ": " + msg + (dimensions == null || dimensions.isEmpty() ? "" : " " + dimensions));
        // The throwable of a WARN entry is dropped, though its message is still logged above.
        if (tr != null && level >= android.util.Log.ERROR) {
            crashlyticsUtils.logException(tr);
        }
    }
}
