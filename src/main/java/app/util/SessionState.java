package app.util;

import android.os.SystemClock;

public class SessionState {
    /**
     * Set when the class loads and again by reset, so it holds the load time until reset first
     * runs.
     */
    public static long startTimeMillis = System.currentTimeMillis();
    public static String sensorDataFieldName = StringDecoder.decode("");
    /**
     * Stays 0 until reset stores SystemClock.uptimeMillis, which leaves out deep sleep, next to
     * the wall-clock start.
     */
    public static long uptimeStart = 0;
    public static long lastEventTime = 0;
    static int eventCounter = 0;
    static int actionCounter = 0;
    public static int sessionIndex = -1;
    public static final String SDK_VERSION = "";

    public static final String PLATFORM_ANDROID = "";
    public static final String PLATFORM_REACT_NATIVE = "";
    public static final String PLATFORM_FLUTTER = "";
    public static final String PLATFORM_CORDOVA = "";

    public static final int KEY_TYPE_PASSWORD_OR_OTHERS = 0;
    public static final int KEY_TYPE_PASTE = 1;
    public static final int KEY_TYPE_AUTO_COMPLETE = 2;
    public static final int KEY_TYPE_SPACE = 3;
    public static final int KEY_TYPE_BACKSPACE = 4;
    public static final int KEY_TYPE_SHIFT = 5;

    public static final String FLAG_ORI_DISABLED = "";
    public static final String PREF_NAME = "";
    private static final String unusedStringC = "";

    SessionState() {
    }

    /**
     * Logs an info line first, then restamps both start times; the counters and sessionIndex are
     * left as they are.
     */
    public static void reset() {
        Logger2.i(StringDecoder.decode(""), StringDecoder.decode(""));
        uptimeStart = SystemClock.uptimeMillis();
        startTimeMillis = System.currentTimeMillis();
    }
}
