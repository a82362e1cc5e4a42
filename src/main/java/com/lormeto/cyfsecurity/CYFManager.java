/*
 * Coordinates a set of signal collectors (motion, orientation, touch, keystroke, activity
 * lifecycle, system and device info, and a DCI web loader) and turns their output into one encoded
 * sensor-data string. Each initialize method sets a static flag and calls onInitSuccess, which
 * notifies the SDK listener once every required piece is ready; onInitFailure and onInitSuccess
 * share one flag, so only the first outcome is reported. getSensorData guards buildSensorData.
 * That method either returns a cached PowCache payload while few sensor events exist, or gathers
 * every collector's data into ordered key/value pairs for SensorDataBuilder.buildN. After a full
 * build it clears touch, text and log state, resets the sensors once they pass a threshold, and
 * restarts the motion and orientation listeners on the handler thread.
 */
package com.lormeto.cyfsecurity;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

import app.util.ActivityLifecycleTracker;
import app.util.CrashLogger;
import app.util.DeviceInfoCollector;
import app.util.DciWebLoader;
import app.util.Base64Encoder;
import app.util.FeistelCipher;
import app.util.KeystrokeMonitor;
import app.util.LogBuffer;
import app.util.Logger2;
import app.util.MotionCollector;
import app.util.PerformanceProbe;
import app.util.PowCache;
import app.util.PowChallenge;
import app.util.PowSolverBase;
import app.util.SensorCallback;
import app.util.SensorCollector;
import app.util.SessionState;
import app.util.StringDecoder;
import app.util.SystemInfoCollector;
import app.util.TouchMotionTracker;
import app.util.TouchWindowCallback;
import app.util.Triple;
import app.util.ViewHelper;

public class CYFManager implements SensorCallback {

    /**
     * Sensor-event floor for the cached path: when both motion and orientation counts are below it
     * and PowCache is valid, buildSensorData returns the cached payload instead of building a new
     * one.
     */
    private final static int MIN_EVENT_COUNT = 32;

    private final static int MAX_EVENT_COUNT = 128;

    /**
     * Once either sensor collector reports at least this many events, buildSensorData resets both
     * sensor collectors after the build.
     */
    private final static int RESET_EVENT_THRESHOLD = 128;

    /**
     * When either sensor reaches this count, buildSensorData builds a second payload from map2 and
     * stores it in PowCache.
     */
    private static final int MIN_SENSOR_EVENTS_FOR_SIGNAL = 32;

    /**
     * Used by canRefreshDSC when the DCI loader reports no positive interval of its own; 3600
     * seconds is one hour.
     */
    private static final int DEFAULT_REFRESH_INTERVAL_SECONDS = 3600;

    /**
     * Static and shared by every instance. checkRep adds one hash per window it has not seen
     * before, and nothing in this class removes entries.
     */
    private static final ArrayList<Integer> windowHashes = new ArrayList<>();

    /**
     * Set by whichever of onInitSuccess or onInitFailure first reaches the listener, so the
     * listener gets at most one init callback per instance.
     */
    private boolean sdkInitNotified;

    private KeystrokeMonitor textChangeManager = null;

    private MotionCollector motionManager = null;

    private SensorCollector orientationManager = null;

    private TouchMotionTracker touchManager = null;

    private ActivityLifecycleTracker backgroundEventManager = null;

    private DeviceInfoCollector deviceInfoManager = null;

    private DciWebLoader dciManager = null;

    private SystemInfoCollector systemInfoManager = null;

    /**
     * These initialization flags are static while the collector fields are per instance, so once
     * one instance initializes a collector, later instances skip creating their own and leave that
     * field null.
     */
    private static boolean systemInfoInitialized = false;

    private static boolean backgroundEventInitialized = false;

    private static boolean additionalManagerInitialized = false;

    private static boolean dciInitialized = false;

    /**
     * Ensures at most one delayed Timer refresh is pending from the cached path of buildSensorData
     * at any time.
     */
    private AtomicBoolean sensorDataRefreshScheduled = new AtomicBoolean(false);

    /**
     * Created lazily inside buildSensorData. restartListenersIfVisible posts to it, so a build
     * must create it before that method first runs.
     */
    private Handler mainHandler = null;

    /**
     * Appended at the end of sd3 in every full build; buildSensorData sets it to 12 when the DCI
     * server-side signal hash differs from the one cached in PowCache.
     */
    private int dciStatus;

    /**
     * Starts at -1 so that the first increment yields 0, and 0 % 5 == 0 triggers a key refresh on
     * the very first call.
     */
    private int encryptCallCounter = -1;

    /**
     * Time of the last DCI create or reconfigure; canRefreshDSC measures from it, and null means
     * the loader has never been configured.
     */
    private Date lastDciConfigDate = null;

    /**
     * Guards creation of the single KeystrokeMonitor that both setTextListener overloads share.
     */
    private boolean textListenerSet = false;

    /**
     * When cleared through setDCIManagerInitialNotRequired, onInitSuccess stops waiting for the
     * DCI loader before notifying success.
     */
    private boolean dciInitRequired = true;

    private void restartListenersIfVisible() {
        // Restarts the motion and orientation listeners on the handler thread while an activity is visible.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // When no activity is visible, the listeners are left as they are and the
                // key-refresh counter does not advance.
                if (CYFMonitor.isActivityVisible()) {
                    // Both listeners are stopped before either is started, so each start runs on a
                    // stopped collector. The key-refresh counter advances once per visible
                    // restart.
                    stopMotionListener();
                    stopOrientationListener();
                    maybeRefreshEncryptKey();
                    startMotionListener();
                    startOrientationListener();
                }
            }
        });
    }

    /**
     * Packs cs into the high 32 bits and ec into the low 32 bits, then passes that long and
     * duration to FeistelCipher.encode. Example: cs=3, ec=-1 gives 0x00000003FFFFFFFF; the
     * 0xFFFFFFFFL mask keeps a negative ec from sign-extending over cs. The state checks do not
     * change num1.
     */
    private static long encodeSensorValues(int cs, int ec, int duration) {

        // combining data into two int
        long num1 = (((long) cs) << 32) | ((long) ec & 0xFFFFFFFFL);

        // state counter checks; with the initial counter values they fall through
        int value = stateValue;
        // With stateValue at its initial 9543, this test is false and the block is skipped.
        if (value <= 9542) {
            int current;
            do {
                current = stateValue;
            } while (current + 65 != 15);
            while (true) {
                stateValue += current;
            }
        }
        // The initial stateIndex of 1688 equals 0x698, so the XOR is zero and this block is
        // skipped.
        if ((stateIndex ^ 0x698) != 0) {
            if ((value ^ 0x2547) != 0) {
                while (true) {
                    int current = stateValue;
                    int step = current + 26;
                    if (step != 26) {
                        if (step == 122) {
                            while (true) {
                                stateValue = (stateValue >> 19) % 19;
                            }
                        }
                        if (step != 140) {
                            if (step != 216) {
                                continue;
                            }
                            while (true) {
                                stateValue = stateValue * 7070 + current;
                            }
                        }
                        stateValue = current * 22;
                    }
                    stateValue ^= 0x134e;
                }
            }
            while (true) {
                int index = stateIndex;
                int step = index + 13;
                if ((stateValue ^ 0x2547) != 0) {
                    int current;
                    do {
                        current = stateValue;
                    } while (current + 78 != 88);
                    while (true) {
                        stateValue = (stateValue >> 44) + current;
                    }
                }
                if (step != 5) {
                    if (step != 157) {
                        continue;
                    }
                    while (true) {
                        stateIndex = stateIndex % 25 * 13;
                    }
                }
                stateIndex = index % 20;
            }
        }

        // Feistel Cipher Encoding
        return (FeistelCipher.encode(num1,duration));

    }
    /**
     * encodeSensorValues and checkRep read these public mutable counters, and their values decide
     * which branches those checks take, so changing them changes control flow in both methods.
     */
    public static int stateValue = 9543;
    public static int stateIndex = 1688;
    private static final String keyOne = "";
    private static final String keyTwo = "";



    /**
     * Reports whether a window was seen before, comparing identity hashes by a linear scan. A
     * match returns true; otherwise the hash is recorded and false is returned, so a second call
     * with the same window returns true. Two distinct windows with equal hashes also count as a
     * repeat.
     */
    synchronized static boolean checkRep(Window window) {

        int hashCode = window.hashCode();

        for (int i = 0; i < windowHashes.size(); i++) {
            if (hashCode == windowHashes.get(i)) {
                return true;
            }

            // state counter check; with the initial counter value it falls through
            if (stateIndex <= 1687) {
                while (true) {
                    int index = stateIndex;
                    int step = index + 39;
                    if (step != 48) {
                        if (step == 151) {
                            while (true) {
                                stateIndex = (stateIndex ^ 0x7c1) + index + index;
                            }
                        }
                        if (step != 345) {
                            continue;
                        }
                    } else {
                        stateIndex = index ^ 0xb4b;
                    }
                    while (true) {
                        stateIndex = stateIndex % 109 * 7;
                    }
                }
            }

        }
        // Reached only when no stored hash matched, including the empty-list case on the first
        // call.
        windowHashes.add(hashCode);

        return false;

    }


    /**
     * Does nothing when application or dciManager is null. The timestamp is written before
     * configure, so canRefreshDSC restarts its interval even when configure throws.
     */
    private synchronized void reconfigureDciManager(Application application, String apiKey, String scriptUrl) {

        try {
            if (application != null && dciManager != null) {
                lastDciConfigDate = new Date();
                dciManager.configure(application, apiKey, scriptUrl);
            }
        } catch (Exception e) {
            CrashLogger.logException(e);
        }
    }

    private void resetMotionOrientation() {
        try {
            // Orientation is reset first; if it throws, for example because the collector was
            // never created, motion is not reset in that call.
            orientationManager.reset();
            motionManager.reset();
        } catch (Exception e) {
            CrashLogger.logException(e);
        }


    }

    /**
     * Clears per-build state after a full build. The touch and keystroke collectors are
     * null-checked because they are created lazily and may not exist yet.
     */
    private void resetAllManagers() {

        try {

            if (touchManager != null)
                touchManager.reset();

            if (textChangeManager != null)
                textChangeManager.reset();

            LogBuffer.reset();
            SessionState.reset();

        } catch (Exception e) {
            CrashLogger.logException(e);
        }


    }

    /**
     * Refreshes the key on every fifth call, starting with the first: counter values 0, 5 and 10
     * correspond to calls 1, 6 and 11. encryptKeyN runs on a new thread rather than the handler
     * thread that calls this.
     */
    private void maybeRefreshEncryptKey() {

        encryptCallCounter++;

        if (encryptCallCounter % 5 == 0) {
            try {

                new Thread(new Runnable() {
                    @Override
                    public void run() {

                        SensorDataBuilder.getInstance().encryptKeyN();

                    }
                }).start();

            } catch (Exception e) {

            }
        }
    }

    public void enableBackgroundTouchEvent() {

        // A static call, so the setting is not tied to this instance.
        TouchWindowCallback.enableBackgroundTouchEvent();

    }

    /**
     * Runs once, for the first non-null application. If the collector throws, the flag stays false
     * so a later call can retry, and the failure goes to onInitFailure.
     */
    public synchronized void initializeSystemInfoManager(Application application) {

        if (!systemInfoInitialized && application != null) {

            try {

                systemInfoManager = new SystemInfoCollector();
                systemInfoManager.setAll(application);
                systemInfoInitialized = true;
                onInitSuccess();
            } catch (Exception e) {

                CrashLogger.logException(e);
                onInitFailure(e.getMessage());


            }

        }

    }

    /**
     * Three cases. The first call with a non-null application creates the loader and records the
     * time. Any call after initialization goes to reconfigureDciManager. A null application before
     * initialization does nothing.
     */
    public synchronized void initializeDCIManager(Application application, String apiKey, String scriptUrl) {

        if (application != null && !dciInitialized) {

            if (dciManager != null)
                return;

            lastDciConfigDate = new Date();

            dciManager = new DciWebLoader(application, apiKey, scriptUrl);

            dciInitialized = true;
            onInitSuccess();


        } else if (dciInitialized){
           reconfigureDciManager(application,apiKey,scriptUrl);
        }
    }


    /**
     * Like initializeSystemInfoManager: a throwing constructor leaves the flag false and reports
     * through onInitFailure.
     */
    public synchronized void initializeAdditionalManager(Application application) {

        try {
            if (!additionalManagerInitialized && application != null) {
                deviceInfoManager = new DeviceInfoCollector(application);

                additionalManagerInitialized = true;
                onInitSuccess();

            }
        } catch (Exception e) {

            CrashLogger.logException(e);
            onInitFailure(e.getMessage());


        }
    }

    /**
     * Idempotent. This instance is passed as the SensorCallback, so the collector can reach
     * onInitSuccess and onInitFailure.
     */
    public synchronized void createMotionListener(Application application) {

        if (motionManager != null)
            return;

        motionManager = new MotionCollector(application, this);

    }

    public synchronized void createOrientationListener(Application application) {

        if (orientationManager != null)
            return;

        orientationManager = new SensorCollector(application, this);

    }


    /**
     * Attaches the shared KeystrokeMonitor to every EditText among the views
     * ViewHelper.getAllChild returns. The monitor is created on the first EditText found, and the
     * context of later calls is ignored once it exists; a group with no EditText creates nothing.
     */
    public void setTextListener(final ViewGroup viewGroup, final Context context) {

        try {

            ArrayList<View> editTextList = ViewHelper.getAllChild(viewGroup);

            for (int i = 0; i < editTextList.size(); i++) {
                View view = editTextList.get(i);

                if (view instanceof EditText) {

                    if (!textListenerSet) {
                        textChangeManager = new KeystrokeMonitor(context);
                        textListenerSet = true;
                    }

                    textChangeManager.listen((EditText) view);
                }

            }

        } catch (Exception e) {

            Logger2.e(StringDecoder.decode(""), StringDecoder.decode(""), e);

            CrashLogger.logException(e);

        }

    }

    /**
     * Same lazy creation as the ViewGroup overload, so both feed one monitor.
     */
    public void setTextListener(final EditText editText, final Context context) {

        if (!textListenerSet) {
            textChangeManager = new KeystrokeMonitor(context);
            textListenerSet = true;
        }
        textChangeManager.listen(editText);

    }

    public void setTouchListener(Window window) {

        try {
            // One tracker is created on first use and reused for every window passed in
            // afterwards.
            if (touchManager == null) {
                touchManager = new TouchMotionTracker();
            }

            touchManager.listen(window);
        } catch (Exception e) {

            Logger2.e(StringDecoder.decode(""), StringDecoder.decode(""), e);

            CrashLogger.logException(e);

        }


    }

    public void startOrientationListener() {
        try {
            // If createOrientationListener has not run, the resulting exception is caught and also
            // reported as an init failure.
            orientationManager.start();
        } catch (Exception e) {
            onInitFailure(e.getMessage());
            Logger2.e(StringDecoder.decode(""), StringDecoder.decode(""), e);

            CrashLogger.logException(e);

        }
    }

    public synchronized void startMotionListener() {

        try {
            motionManager.start();
        } catch (Exception e) {
            onInitFailure(e.getMessage());
            Logger2.e(StringDecoder.decode(""), StringDecoder.decode(""), e);

            CrashLogger.logException(e);

        }
    }

    public synchronized void stopOrientationListener() {

        try {
            // Failures here are only logged and never reported to the listener, unlike the start
            // methods.
            orientationManager.stop();
        } catch (Exception e) {

            Logger2.e(StringDecoder.decode(""), StringDecoder.decode(""), e);

            CrashLogger.logException(e);

        }
    }

    public synchronized void stopMotionListener() {

        try {
            motionManager.stop();
        } catch (Exception e) {
            Logger2.e(StringDecoder.decode(""), StringDecoder.decode(""), e);

            CrashLogger.logException(e);

        }
    }

    /**
     * Called from getSensorData, which holds the lock and has already checked that motionManager
     * and orientationManager are non-null. It reads both unguarded.
     */
    String buildSensorData() {

        Logger2.i(StringDecoder.decode(""), StringDecoder.decode("") + Thread.currentThread());


        long buildStartTime = SystemClock.uptimeMillis();


        // The session key is filled from PerformanceProbe only while it still matches the decoded
        // comparison string; later builds reuse it.
        if (LogBuffer.sessionKey.equals(StringDecoder.decode(""))) {


            LogBuffer.sessionKey = PerformanceProbe.measurePerformance();

        }


        if (mainHandler == null) {
            // Uses the calling thread's looper, or the main looper on a thread without one, such
            // as the Timer thread.
            Looper looper = Looper.myLooper();
            if (looper == null) {
                looper = Looper.getMainLooper();
            }
            mainHandler = new Handler(looper);
        }


        String sd = StringDecoder.decode("");

        String systemDeviceInfo = StringDecoder.decode("");

        String newDeviceInfo = "";

        String commonDeviceInfo = StringDecoder.decode("");

        String androidDeviceInfo = StringDecoder.decode("");

        String clientMode = "";

        long timeTaken;


        if (CYFMonitor.sdkListener != null)
            clientMode = "";


        // Cached path: while both sensors have fewer than 32 events and PowCache holds a valid
        // entry, the stored payload is reused and no collector is reset.
        if (motionManager.getTotalEventsCount() < MIN_EVENT_COUNT && orientationManager.getTotalEventsCount() < MIN_EVENT_COUNT && PowCache.getInstance().isValid()) {


            String sd1 = PowCache.getInstance().get();

            // compareAndSet lets only one caller schedule the refresh. The flag is cleared after
            // getSensorData returns, which also catches its own exceptions, so a later cached call
            // can schedule again.
            if (sensorDataRefreshScheduled.compareAndSet(false, true)) {
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {

                        getSensorData();

                        sensorDataRefreshScheduled.compareAndSet(true, false);

                    }
                }, 5000);

            }

            String ssSignal = PowCache.getInstance().getServerSignal();

            // Same tail as a full build: solver data, challenge token and server signal follow the
            // payload.
            String d = sd1 + "" + PowSolverBase.getInstance().getSensorData() + "" + PowChallenge.getInstance().getToken() + "" + ssSignal;

            restartListenersIfVisible();


            return d;

        }


        // When the system-info collector is absent, sd and the two device-info strings keep their
        // defaults.
        if (systemInfoManager != null) {
            sd = systemInfoManager.getSensorData();
            systemDeviceInfo = systemInfoManager.getDeviceInfo();
            newDeviceInfo = systemInfoManager.getNewDeviceInfo();
        }

        if (deviceInfoManager != null) {

            try {
                // Each getter is wrapped separately, so one throwing getter does not lose the
                // other value.
                commonDeviceInfo = deviceInfoManager.getCommonDeviceInfo() != null ? deviceInfoManager.getCommonDeviceInfo() : "";
            } catch (Exception e) {
                // keeps the default value
            }


            try {
                androidDeviceInfo = deviceInfoManager.getAndroidSpecificDeviceInfo() != null ? deviceInfoManager.getAndroidSpecificDeviceInfo() : "";
            } catch (Exception e) {
                // keeps the default value
            }
        }

        // Contains a fresh random int and half the session start time, so two builds within one
        // session still differ.
        String deviceSensorData = sd + "" + Base64Encoder.stringToInt(sd) + "" + String.valueOf(new Random().nextInt()) + ""
                + String.valueOf(SessionState.startTimeMillis / 2L);


        Triple orientationSensorData;
        Triple motionSensorData;


        orientationSensorData = orientationManager.getSensorData();

        motionSensorData = motionManager.getSensorData();

        String oe = orientationManager.getBackgroundEvent();
        String me = motionManager.getBackgroundEvent();


        // Wall-clock milliseconds since session start, unlike buildStartTime, which uses uptime.
        timeTaken = System.currentTimeMillis() - SessionState.startTimeMillis;


        // Defaults used when a collector is absent: empty events and a count of 0, so the sums
        // below are unaffected.
        Pair<String, Long> tmc = new Pair("", 0L);


        if (touchManager != null) {
            tmc = touchManager.getSensorData();

        }

        Pair<String, Long> tc2 = new Pair("", 0L);

        if (textChangeManager != null) {

            tc2 = textChangeManager.getSensorData();

        }

        String tcEvents = tc2.first;

        String tmcEvents = tmc.first;

        String logBuffer = LogBuffer.pendingData;

        String bgeEvenString = "";
        if (backgroundEventManager != null) {
            bgeEvenString = backgroundEventManager.getEventString();
        }


        String orientationManagerState = StringDecoder.decode("");

        // The unreliable state takes precedence over the unavailable state, and an exception gives
        // its own value.
        try {
            if (orientationManager.isDataUnreliable()) {
                orientationManagerState = StringDecoder.decode("");

            } else if (!orientationManager.isDataAvailable()) {
                orientationManagerState = StringDecoder.decode("");
            }
        } catch (Exception e) {
            orientationManagerState = StringDecoder.decode("");
        }


        String motionManagerState = StringDecoder.decode("");
        try {
            if (motionManager.isDataUnreliable()) {
                motionManagerState = StringDecoder.decode("");
            } else if (!motionManager.isDataAvailable()) {
                motionManagerState = StringDecoder.decode("");


            }
        } catch (Exception e) {
            motionManagerState = StringDecoder.decode("");

        }

        String managerState = orientationManagerState + "" + motionManagerState + "" + StringDecoder.decode("");

        // 1 when building off the main looper, such as from the Timer thread.
        int isWorkerThread = Looper.myLooper() != Looper.getMainLooper() ? 1 : 0;
        int isRepeatedWindow = TouchWindowCallback.isBackgroundProcess() ? 1 : 0;

        // Sum of the four collectors' second values. Example: orientation 5, motion 7, text 0 and
        // touch 3 give 15.
        long mtc = (Long) orientationSensorData.second + (Long) motionSensorData.second + tc2.second + tmc.second;

        // Measured in whole milliseconds, so the microsecond value is always a multiple of 1000.
        long buildDurationMicros = (SystemClock.uptimeMillis() - buildStartTime) * 1000;

        long textEventsCount = textChangeManager != null ? textChangeManager.getTotalEventsCount() : 0L;

        long touchEventsCount = touchManager != null ? touchManager.getTotalTouchEventsCount() : 0L;

        // ec is the text and touch totals plus both sensors' third values. The int casts keep only
        // the low 32 bits of each long.
        long encodeValue = encodeSensorValues((int) mtc, (int) (textEventsCount + touchEventsCount + (Long) orientationSensorData.third + (Long) motionSensorData.third), (int) timeTaken);

        String sd3 = "";

        String backgroundProcess = isWorkerThread + "" + isRepeatedWindow;


        // The field order in sd3 is fixed. getDciStatus reads the status before the server-signal
        // check below, so a status of 12 set there appears in the next build.
        sd3 = tc2.second + "" + tmc.second + "" + orientationSensorData.second + ""
                + motionSensorData.second + "" + mtc + "" + timeTaken + "" + textEventsCount
                + "" + touchEventsCount + "" + orientationSensorData.third + ""
                + motionSensorData.third + "" + SessionState.lastEventTime * 1000L + ""
                + buildDurationMicros + "" + SessionState.sessionIndex +
                "" + encodeValue + "" + SessionState.startTimeMillis + "" + getDciStatus();


        // sd4 and sd5 share sd3 and differ only in their suffix; sd4 goes into map and sd5 into
        // map2.
        String sd4 = sd3 + StringDecoder.decode("");

        String sd5 = sd3 + StringDecoder.decode("");

        // Each sensor Triple carries a Pair of strings in first, a long in second and a long count
        // in third; the casts depend on that layout.
        String ce = (String) ((Pair) orientationSensorData.first).first;
        String mce = (String) ((Pair) orientationSensorData.first).second;

        String me2 = (String) ((Pair) motionSensorData.first).first;
        String me3 = (String) ((Pair) motionSensorData.first).second;

        ArrayList<Pair<String, String>> arrayList = new ArrayList<Pair<String, String>>();


        // Every payload list starts with this pair, then the JS signals when present, then the
        // ordered fields.
        arrayList.add(new Pair("", StringDecoder.decode("")));

        if (dciManager != null && dciManager.getJsSignals() != null)
            arrayList.add(new Pair(StringDecoder.decode(""), dciManager.getJsSignals()));

        String serverSideSignal = "";
        if (getDciManager() != null && getDciManager().getServerSideSignal() != null) {
              serverSideSignal = getDciManager().getServerSideSignal();

            // A hash differing from PowCache's last one marks status 12, which stays until
            // setDciStatus is called again.
            String ssHash = Base64Encoder.hashStringSHA256(serverSideSignal);
            if (!ssHash.equals(PowCache.getInstance().getLastSSHash()))
                setDciStatus(12);
        }


        // LinkedHashMap keeps insertion order, which becomes the field order when the loader
        // supplies none.
        Map<String, Pair<String, String>> map = new LinkedHashMap<>();
        map.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), ""));
        map.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), ""));
        map.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), ""));
        map.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), deviceSensorData));
        map.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), managerState));
        map.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), logBuffer));
        map.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), bgeEvenString));
        map.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), newDeviceInfo));
        map.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), tcEvents));
        map.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), LogBuffer.sessionKey));
        map.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), sd4));
        map.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), tmcEvents));
        map.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), LogBuffer.pendingTag));
        map.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), mce));
        map.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), oe));
        map.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), ce));
        map.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), me3));
        map.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), me));
        map.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), me2));
        map.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), backgroundProcess));
        map.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), systemDeviceInfo));
        map.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), commonDeviceInfo));
        map.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), androidDeviceInfo));
        map.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), clientMode));


        // Mirrors map entry for entry except that sd5 replaces sd4.
        Map<String, Pair<String, String>> map2 = new LinkedHashMap<>();
        map2.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), ""));
        map2.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), ""));
        map2.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), ""));
        map2.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), deviceSensorData));
        map2.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), managerState));
        map2.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), logBuffer));
        map2.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), bgeEvenString));
        map2.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), newDeviceInfo));
        map2.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), tcEvents));
        map2.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), LogBuffer.sessionKey));
        map2.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), sd5));
        map2.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), tmcEvents));
        map2.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), LogBuffer.pendingTag));
        map2.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), mce));
        map2.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), oe));
        map2.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), ce));
        map2.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), me3));
        map2.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), me));
        map2.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), me2));
        map2.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), backgroundProcess));
        map2.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), systemDeviceInfo));
        map2.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), commonDeviceInfo));
        map2.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), androidDeviceInfo));
        map2.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), clientMode));


        String arrayOfKeys[] = null;

        if (dciManager != null && dciManager.getOrder() != null) {

            arrayOfKeys = dciManager.getOrder();
        }

        // With a loader-supplied order, keys missing from map are skipped and a key listed twice
        // is appended twice.
        if (arrayOfKeys != null) {
            for (String key : arrayOfKeys) {

                if (map.containsKey(key) && map.get(key) != null) {

                    arrayList.add(map.get(key));

                }

            }
        } else {
            Collection c = map.values();
            Iterator itr = c.iterator();

            while (itr.hasNext()) {
                arrayList.add((Pair<String, String>) itr.next());
            }

        }

        long endToEndTime = SystemClock.uptimeMillis() - buildStartTime;
        Logger2.i(StringDecoder.decode(""), StringDecoder.decode("") + endToEndTime + StringDecoder.decode(""));

        // Returns early without resetting collectors, caching or restarting listeners.
        if (SensorDataBuilder.getInstance().isLoadLibraryFailure) {

            return StringDecoder.decode("");

        }

        sd = SensorDataBuilder.getInstance().buildN(arrayList);


        // Builds a second payload from map2 and caches it in PowCache with the server signal, then
        // restores sd to the first payload for the return value.
        if ((Long) orientationSensorData.third >= MIN_SENSOR_EVENTS_FOR_SIGNAL || (Long) motionSensorData.third >= MIN_SENSOR_EVENTS_FOR_SIGNAL) {

            String sensorData2 = sd;


            ArrayList<Pair<String, String>> arrayList2;

            arrayList2 = new ArrayList<Pair<String, String>>();

            arrayList2.add(new Pair("", StringDecoder.decode("")));

            if (dciManager != null && dciManager.getJsSignals() != null)
                arrayList2.add(new Pair(StringDecoder.decode(""), dciManager.getJsSignals()));

            if (arrayOfKeys != null) {


                for (String key : arrayOfKeys) {

                    if (map2.containsKey(key) && map2.get(key) != null) {
                        arrayList2.add(map2.get(key));
                    }
                }

            } else {

                Collection c = map2.values();
                Iterator itr = c.iterator();

                while (itr.hasNext()) {

                    arrayList2.add((Pair<String, String>) itr.next());
                }

            }
            if (SensorDataBuilder.getInstance().isLoadLibraryFailure) {
                sd = null;
            } else {

                sd = SensorDataBuilder.getInstance().buildN(arrayList2);

            }
            // When the library failed to load, null is what gets cached.
            PowCache.getInstance().put(sd,serverSideSignal);
            sd = sensorData2;

        }

        sd += "" + PowSolverBase.getInstance().getSensorData() + "" + PowChallenge.getInstance().getToken() + "" + serverSideSignal;

        // Touch, text, log and session state are cleared after every full build; the sensors only
        // once either reaches 128 events.
        resetAllManagers();
        if ((Long) orientationSensorData.third >= RESET_EVENT_THRESHOLD || (Long) motionSensorData.third >= RESET_EVENT_THRESHOLD) {
            resetMotionOrientation();
        }

        restartListenersIfVisible();

        return sd;


    }

    /**
     * Holds the instance lock for the whole build, so the Timer refresh and app callers never
     * build at the same time. Returns the decoded default when a sensor collector is missing or
     * the build throws.
     */
    synchronized String getSensorData() {

        Logger2.i(StringDecoder.decode(""), StringDecoder.decode(""));
        String data = StringDecoder.decode("");

        try {

            if (motionManager == null || orientationManager == null) {

                Logger2.e(StringDecoder.decode(""), StringDecoder.decode(""));
                return data;

            }

            data = buildSensorData();

        } catch (Exception e) {

            Logger2.e(StringDecoder.decode(""), StringDecoder.decode(""), e);

            CrashLogger.logException(e);

        }

        Logger2.i(StringDecoder.decode(""), StringDecoder.decode("") + data);

        return data;
    }


    public synchronized void setDciStatus(int status) {

      dciStatus = status;
    }

    public synchronized int getDciStatus() {

        return dciStatus;
    }

    KeystrokeMonitor getTextChangeManager() {
        return textChangeManager;
    }

    MotionCollector getMotionManager() {
        return motionManager;
    }

    SensorCollector getOrientationManager() {
        return orientationManager;
    }

    TouchMotionTracker getTouchManager() {
        return touchManager;
    }


    DciWebLoader getDciManager() {
        return dciManager;
    }

    /**
     * True when more seconds than the refresh interval have passed since the last DCI
     * configuration. Example: with the default 3600, a configuration 3601 s ago returns true and
     * one exactly 3600 s ago returns false. Returns false when the loader was never configured.
     */
    public synchronized Boolean canRefreshDSC() {

        if (lastDciConfigDate == null)
            return false;

        Date currentDate = new Date();

        Integer dciRefreshInterval = DEFAULT_REFRESH_INTERVAL_SECONDS;

        if (dciManager != null && dciManager.getRefreshInterval() > 0)
            dciRefreshInterval = dciManager.getRefreshInterval();


        long duration = (currentDate.getTime() - lastDciConfigDate.getTime()) / 1000;


        if (duration > dciRefreshInterval) {
            return true;
        } else {
            return false;
        }

    }

    @Override
    public void onInitFailure(String reason) {

        // Shares sdkInitNotified with onInitSuccess, so a failure after a reported success, or a
        // second failure, is not passed on.
        if (CYFMonitor.sdkListener != null && !sdkInitNotified) {

            sdkInitNotified = true;
            CYFMonitor.sdkListener.onSDKInitFailure(reason);

        }
    }

    @Override
    public void onInitSuccess() {

        if (CYFMonitor.sdkListener != null && !sdkInitNotified) {

            // Success needs both sensor collectors to have captured their minimum events, plus the
            // lifecycle, system-info and device-info initializations; each initialize method calls
            // this again, so the last one to finish triggers it.
            if (motionManager != null && orientationManager != null && motionManager.updateHasMinEventCaptured() && orientationManager.updateHasMinEventCaptured() && backgroundEventInitialized && systemInfoInitialized && additionalManagerInitialized) {
                // Equivalent to !dciInitRequired || dciInitialized.
                if ((dciInitRequired && dciInitialized) || !dciInitRequired) {
                    CYFMonitor.sdkListener.onSDKInitSuccess();
                    sdkInitNotified = true;
                }

            }
        }
    }

    /**
     * Takes effect only if called before the onInitSuccess call that would otherwise find
     * everything but DCI ready.
     */
    public void setDCIManagerInitialNotRequired() {

        this.dciInitRequired = false;
    }

    /**
     * Registers the tracker for activity lifecycle callbacks once per process, given the static
     * flag. mainApplication must be non-null, since nothing here catches the exception.
     */
    public synchronized void initializeBackgroundEventManager(Application mainApplication){

        if (!backgroundEventInitialized) {

            backgroundEventManager = new ActivityLifecycleTracker();
            mainApplication.registerActivityLifecycleCallbacks(backgroundEventManager);
            backgroundEventInitialized = true;
            onInitSuccess();

        }

    }

}
