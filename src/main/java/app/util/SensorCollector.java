package app.util;

import android.app.Application;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

public class SensorCollector implements Observer {
    public static int r_d = 4557;
    public static int plc = 5952;
    private static final String TAG = "";
    static String backgroundErrorMsg;
    static String computeErrorMsg;
    static String elapsedPrefix;
    static String elapsedSuffix;
    static String logTag;
    static String rotationFailMsg;
    static String sampleCountPrefix;
    static String sensorReadErrorMsg;
    static String sensorWaitErrorMsg;
    static String startFailMsg;
    static String startLogMsg;
    static String updateErrorMsg;
    private AtomicBoolean computing;
    private ArrayList<SensorSample> events;
    private ArrayList<Pair<Integer, Long>> backgroundEvents;
    private SensorCallback callback;
    private boolean dataAvailable;
    private boolean minEventsReached;
    private Future<Triple<Pair<String, String>, Long, Long>> pendingResult;
    private SensorSampler sensorSource;
    private long startTime;

    static {
        initStrings(false);
    }

    public SensorCollector(final Application application, SensorCallback callback) {
        this.events = new ArrayList<SensorSample>();
        this.backgroundEvents = new ArrayList<Pair<Integer, Long>>();
        this.computing = new AtomicBoolean(false);
        Logger2.i(SensorCollector.logTag, SensorCollector.startLogMsg);
        this.startTime = SystemClock.uptimeMillis();
        this.sensorSource = new SensorSampler(application, callback);
        this.callback = callback;
    }

    public static void initStrings(boolean reload) {
        if (reload) {
            initStrings(false);
        }
        SensorCollector.rotationFailMsg = StringDecoder.xorDecode("");
        SensorCollector.elapsedPrefix = StringDecoder.xorDecode("");
        SensorCollector.elapsedSuffix = StringDecoder.xorDecode("");
        SensorCollector.startLogMsg = StringDecoder.xorDecode("");
        SensorCollector.sensorReadErrorMsg = StringDecoder.xorDecode("");
        SensorCollector.updateErrorMsg = StringDecoder.xorDecode("");
        SensorCollector.sampleCountPrefix = StringDecoder.xorDecode("");
        SensorCollector.backgroundErrorMsg = StringDecoder.xorDecode("");
        SensorCollector.sensorWaitErrorMsg = StringDecoder.xorDecode("");
        SensorCollector.startFailMsg = StringDecoder.xorDecode("");
        SensorCollector.computeErrorMsg = StringDecoder.xorDecode("");
        SensorCollector.logTag = StringDecoder.xorDecode("");
    }

    private Triple<Pair<String, String>, Long, Long> computeSensorData() {
        final long zero = 0L;
        if (this.events.size() <= 1) {
            return new Triple<Pair<String, String>, Long, Long>(new Pair<String, String>("", ""), zero, zero);
        }
        if (!this.computing.compareAndSet(false, true)) {
            return null;
        }
        try {
            final long uptimeMillis = SystemClock.uptimeMillis();
            final int sampleCount = (int)MathUtil.prevPowerOfTwo(this.events.size());
            final float[] azimuths = new float[sampleCount];
            final float[] pitches = new float[sampleCount];
            final float[] rolls = new float[sampleCount];
            final float[] timeDeltas = new float[sampleCount];
            long time = this.startTime;
            final Iterator<SensorSample> iterator = this.events.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                final SensorSample sensorSample = iterator.next();
                final float[] rotationMatrix = new float[9];
                final float[] inclinationMatrix = new float[9];
                if (SensorManager.getRotationMatrix(rotationMatrix, inclinationMatrix, sensorSample.getgData(), sensorSample.getmData())) {
                    final float[] orientation = new float[3];
                    SensorManager.getOrientation(rotationMatrix, orientation);
                    final float negatedAzimuth = (float)Math.toDegrees(orientation[0]) * -1.0f;
                    float azimuth;
                    if ((azimuth = negatedAzimuth) < 0.0f) {
                        azimuth = negatedAzimuth + 360.0f;
                    }
                    final float pitch = (float)Math.toDegrees(orientation[1]) * -1.0f;
                    final float roll = (float)Math.toDegrees(orientation[2]);
                    azimuths[index] = azimuth;
                    pitches[index] = pitch;
                    rolls[index] = roll;
                    final long max = Math.max(0L, sensorSample.getTime() - time);
                    long timeDelta;
                    if (sensorSample.isBackground_event() && index != 0) {
                        timeDelta = Math.max(0L, sensorSample.getTime_diff());
                        this.backgroundEvents.add(new Pair<Integer, Long>(index, sensorSample.getTime() - time));
                    }
                    else {
                        timeDelta = max;
                    }
                    timeDeltas[index] = (float)timeDelta;
                    SystemClock.uptimeMillis();
                    sensorSample.getTime();
                }
                else {
                    azimuths[index] = 0.0f;
                    pitches[index] = 0.0f;
                    rolls[index] = 0.0f;
                    Logger2.w(SensorCollector.logTag, SensorCollector.rotationFailMsg);
                }
                time = sensorSample.getTime();
                if (++index >= sampleCount) {
                    break;
                }
            }
            final Pair<String, Long> encodedAzimuths = SignalEncoder.encode(azimuths);
            final Pair<String, Long> encodedPitches = SignalEncoder.encode(pitches);
            final Pair<String, Long> encodedRolls = SignalEncoder.encode(rolls);
            final Pair<String, Long> encodedTimeDeltas = SignalEncoder.encode(timeDeltas, 0.0f);
            final Pair<String, String> encoded = new Pair<String, String>(encodedAzimuths.first + "" + encodedPitches.first + "" + encodedRolls.first, encodedTimeDeltas.first);
            final long encodedSum = encodedAzimuths.second + encodedPitches.second + encodedRolls.second;
            final long elapsed = SystemClock.uptimeMillis() - uptimeMillis;
            Logger2.i(SensorCollector.logTag, SensorCollector.sampleCountPrefix + sampleCount + "" + this.events.size());
            Logger2.i(SensorCollector.logTag, SensorCollector.elapsedPrefix + elapsed + SensorCollector.elapsedSuffix);
            return new Triple<Pair<String, String>, Long, Long>(encoded, encodedSum, (long) sampleCount);
        }
        catch (Exception ex) {
            Logger2.w(SensorCollector.logTag, SensorCollector.computeErrorMsg, ex);
            CrashLogger.logException(ex);
        }
        finally {
            this.computing.set(false);
        }
        return new Triple<Pair<String, String>, Long, Long>(new Pair<String, String>("", ""), zero, zero);
    }

    private void cancelPending() {
        if (this.pendingResult != null) {
            if (!this.pendingResult.isCancelled()) {
                if (!this.pendingResult.isDone()) {
                    this.pendingResult.cancel(true);
                }
            }
            this.pendingResult = null;
        }
    }

    private void submitTask() {
        if (this.pendingResult != null && !this.pendingResult.isCancelled()) {
            if (!this.pendingResult.isDone()) {
                return;
            }
        }
        final ExecutorService service = Executors.newFixedThreadPool(1);
        this.pendingResult = service.submit(new SensorDataTask());
        service.shutdown();
    }

        public String getBackgroundEvent() {
            try {
                final StringBuilder sb = new StringBuilder();
                for (final Pair< Integer, Long> p: backgroundEvents) {
                    sb.append(p.first).append("");
                    sb.append(p.second).append("");
                }
                if (sb.length() > 0) {
                    sb.deleteCharAt(sb.length() - 1);
                }
                return sb.toString();
            } catch (Exception ex) {
                Logger2.e(SensorCollector.logTag, SensorCollector.backgroundErrorMsg, ex);
                CrashLogger.logException(ex);
            }
            return "";
        }

    public Triple<Pair<String, String>, Long, Long> getSensorData() {
        Triple<Pair<String, String>, Long, Long> result = null;
        try {
            final Future<Triple<Pair<String, String>, Long, Long>> pendingResult = this.pendingResult;
            if (pendingResult != null) {
                try {
                    result = pendingResult.get();
                }
                catch (InterruptedException ex) {
                    Logger2.w(SensorCollector.logTag, SensorCollector.sensorWaitErrorMsg + ex.getMessage());
                }
                catch (ExecutionException ex) {
                    Logger2.w(SensorCollector.logTag, SensorCollector.sensorWaitErrorMsg + ex.getMessage());
                }
            }
            if (result == null) {
                this.stop();
                result = this.computeSensorData();
                if (result == null) {
                    final Future<Triple<Pair<String, String>, Long, Long>> retriedResult = this.pendingResult;
                    if (retriedResult != null) {
                        try {
                            result = retriedResult.get();
                        }
                        catch (InterruptedException ex) {
                            Logger2.w(SensorCollector.logTag, SensorCollector.sensorWaitErrorMsg + ex.getMessage());
                        }
                        catch (ExecutionException ex) {
                            Logger2.w(SensorCollector.logTag, SensorCollector.sensorWaitErrorMsg + ex.getMessage());
                        }
                    }
                }
            }
        }
        catch (Exception ex) {
            Logger2.e(SensorCollector.logTag, SensorCollector.sensorReadErrorMsg, ex);
            CrashLogger.logException(ex);
        }
        return result;
    }

    public long getTotalEventsCount() {
        return this.events.size();
    }

    public boolean isDataAvailable() {
        return this.dataAvailable;
    }

    public boolean isDataUnreliable() {
        return this.sensorSource.isDataUnreliable();
    }

    public void reset() {
        this.startTime = SystemClock.uptimeMillis();
        this.events.clear();
        this.cancelPending();
        backgroundEvents.clear();
    }

    public void start() {
        if (this.events.size() >= 128 || this.computing.get()) {
            return;
        }
        if (!this.sensorSource.register()) {
            Logger2.e(SensorCollector.logTag, SensorCollector.startFailMsg);
            return;
        }
        this.dataAvailable = true;
        this.sensorSource.addObserver(this);
    }

    public void stop() {
        this.sensorSource.unregister();
        this.sensorSource.deleteObservers();
    }

    @Override
    public void update(final Observable observable, final Object o) {
        if (o == null) {
            return;
        }
        try {
            if (this.events.size() >= 128) {
                this.stop();
                this.submitTask();
                return;
            }
            if (this.events.size() >= 32 && !this.minEventsReached) {
                this.minEventsReached = true;
                this.callback.onInitSuccess();
            }
            this.events.add((SensorSample)o);
        }
        catch (Exception ex) {
            Logger2.w(SensorCollector.logTag, SensorCollector.updateErrorMsg, ex);
            CrashLogger.logException(ex);
        }
    }

    public boolean updateHasMinEventCaptured() {
        return this.minEventsReached;
    }

    class SensorDataTask implements Callable {
        @Override
        public Triple<Pair<String, String>, Long, Long> call() {
            return SensorCollector.this.computeSensorData();
        }
    }
}
