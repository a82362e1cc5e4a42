package app.util;

import android.app.Application;
import android.os.SystemClock;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

/**
 * Collects the motion samples of a MotionSensor (acceleration, acceleration less gravity, rotation
 * rate) and encodes them, per axis and with their time steps, through the DCT SignalEncoder; the
 * motion counterpart of SensorCollector. Up to 128 samples are kept; after the 32nd the callback
 * hears that enough are in.
 */
public class MotionCollector implements Observer {

    private static final int MAX_EVENTS = 128;
    private static final int MIN_EVENTS = 32;

    private final ArrayList<MotionEvent2> events = new ArrayList<>();
    private final ArrayList<Pair<Integer, Long>> backgroundEvents = new ArrayList<>();
    private final MotionSensor sensorSource;
    private final SensorCallback callback;
    private boolean dataAvailable;
    private boolean minEventsReached;
    private long startTime = SystemClock.uptimeMillis();

    public MotionCollector(Application application, SensorCallback callback) {
        this.sensorSource = new MotionSensor(application, callback);
        this.callback = callback;
    }

    public synchronized void start() {
        // The collector does not start when it is full or the sensors cannot be registered, and
        // isDataAvailable is left as it was.
        if (events.size() >= MAX_EVENTS || !sensorSource.register()) {
            return;
        }
        dataAvailable = true;
        sensorSource.addObserver(this);
    }

    public synchronized void stop() {
        sensorSource.unregister();
        sensorSource.deleteObservers();
    }

    public synchronized void reset() {
        startTime = SystemClock.uptimeMillis();
        events.clear();
        backgroundEvents.clear();
    }

    @Override
    public void update(Observable observable, Object event) {
        if (event == null) {
            return;
        }
        boolean minReachedNow;
        synchronized (this) {
            if (events.size() >= MAX_EVENTS) {
                // A sample past the 128th stops the sensors and is dropped.
                stop();
                return;
            }
            // This is true for one sample only, the 33rd added. minEventsReached is not cleared by
            // reset, so the callback fires once per collector.
            minReachedNow = events.size() >= MIN_EVENTS && !minEventsReached;
            minEventsReached |= minReachedNow;
            events.add((MotionEvent2) event);
        }
        if (minReachedNow) {
            // The callback is called after the lock is released, so it can use this collector's
            // synchronized methods without waiting on this call.
            callback.onInitSuccess();
        }
    }

    /**
     * Stops the sensors and encodes the samples, a power of two of them: the nine axes and the time
     * steps, the sum of the axes' checksums and the number of samples encoded.
     */
    public synchronized Triple<Pair<String, String>, Long, Long> getSensorData() {
        // The sensors stop first, so no sample is added while the list is read.
        stop();
        // With 0 or 1 sample there is nothing to encode, so the texts are empty and both numbers
        // are 0.
        if (events.size() <= 1) {
            return new Triple<>(new Pair<>("", ""), 0L, 0L);
        }
        // Only the first power-of-two samples are used, as the DCT needs; for example, 100 samples
        // encode 64.
        int count = (int) MathUtil.prevPowerOfTwo(events.size());
        float[][] axes = new float[9][count];
        float[] timeSteps = new float[count];
        long time = startTime;
        for (int i = 0; i < count; i++) {
            MotionEvent2 event = events.get(i);
            float[] values = {event.getAx(), event.getAy(), event.getAz(), event.getAgx(), event.getAgy(),
                    event.getAgz(), event.getGx(), event.getGy(), event.getGz()};
            for (int axis = 0; axis < 9; axis++) {
                axes[axis][i] = values[axis];
            }
            // A sample after a gap keeps its own recorded step instead of the time since the
            // previous sample. The first sample always steps from startTime.
            if (event.isBackground_event() && i != 0) {
                timeSteps[i] = Math.max(0L, event.getTime_diff());
                // The whole time since the previous sample is recorded as the gap.
                backgroundEvents.add(new Pair<>(i, event.getTime() - time));
            } else {
                // A negative step is clamped to 0.
                timeSteps[i] = Math.max(0L, event.getTime() - time);
            }
            time = event.getTime();
        }
        StringBuilder encoded = new StringBuilder();
        long checksum = 0;
        for (float[] axis : axes) {
            Pair<String, Long> axisEncoded = SignalEncoder.encode(axis);
            encoded.append(axisEncoded.first);
            checksum += axisEncoded.second;
        }
        // The time steps are encoded with a fixed minimum of 0, and their checksum is not added.
        String encodedTimeSteps = SignalEncoder.encode(timeSteps, 0.0f).first;
        return new Triple<>(new Pair<>(encoded.toString(), encodedTimeSteps), checksum, (long) count);
    }

    /** The samples that came after a gap (the first after a restart): "index,time since the last;" each. */
    public synchronized String getBackgroundEvent() {
        StringBuilder text = new StringBuilder();
        for (Pair<Integer, Long> event : backgroundEvents) {
            text.append(event.first).append(',').append(event.second).append(';');
        }
        return text.toString();
    }

    public synchronized long getTotalEventsCount() {
        return events.size();
    }

    public boolean isDataAvailable() {
        return dataAvailable;
    }

    public boolean isDataUnreliable() {
        return sensorSource.isDataUnreliable();
    }

    /**
     * This stays true after reset.
     */
    public boolean updateHasMinEventCaptured() {
        return minEventsReached;
    }
}
