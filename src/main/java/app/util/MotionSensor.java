/*
 * Observes the default accelerometer and gyroscope on a dedicated handler thread and republishes
 * combined readings to its Observable observers. Gyroscope events store the latest rates.
 * Accelerometer events store the raw values and a gravity-removed copy from a low-pass filter, and
 * both are sign-negated. Once every registered sensor has reported since the last emission, and
 * either 100 ms have passed or SessionState.eventCounter is 1, a MotionEvent2 is sent and the
 * readiness flags reset. register must run before any event arrives; unregister stops the
 * listeners and the thread.
 */
package app.util;

import android.app.Application;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import java.util.Observable;

class MotionSensor extends Observable implements SensorEventListener {
  // Minimum delay in milliseconds between motion events.
  public static final int MOTION_INTERVAL = 100;
  static String sensorServiceName;
  static String constructorErrorMessage;
  static String initFailureMessage;
  static String registerLogPrefix;
  static String logTag;
  static String accuracyWarningMessage;
  static String registerLogSeparator;
  static String registerFailureMessage;
  static String sensorErrorMessage;
  static String sensorThreadName;
  /**
   * Passed to registerListener for both sensors as the requested sampling rate.
   */
  private static final int defaultDelayFlag = SensorManager.SENSOR_DELAY_GAME;

  // Data filtration parameters
  private static final float filterTimeConstant = 0.18F;

  /**
   * Uptime in milliseconds of the last emission, or of registration before the first one; it is
   * the basis for both the rate limit and each event's delta.
   */
  private long lastEventTime = 0;
  // Flag indicating whether the gyroscope and accelerometer are registered.
  private boolean accelerometerRegistered = false;
  private boolean gyroRegistered = false;
  /**
   * True when a fresh sample is pending or when the sensor is not registered, so a missing sensor
   * never blocks emission.
   */
  private boolean gyroReady = false;

  private boolean accelReady = false;

  /**
   * Set by the first unreliable-accuracy event and cleared only by unregister.
   */
  private boolean unreliable = false;

  // Raw event data
  private float accelX = -1;

  private float accelY = -1;
  private float accelZ = -1;

  // Filtered event data
  private float filteredX = -1;

  private float filteredY = -1;

  private float filteredZ = -1;

  private float gyroX = -1;

  private float gyroY = -1;

  private float gyroZ = -1;

  /**
   * Nanosecond start time of the filter, set by register and used to derive the average sample
   * rate.
   */
  private float filterStartTime = 0;

  /**
   * Running per-axis gravity estimate; register does not reset it, so it carries over between
   * registrations.
   */
  private final float[] lowPassState = new float[]{0, 0, 0};

  private final SensorCallback callback;

  /**
   * Accelerometer samples counted since register, used only for the sample-rate estimate.
   */
  private int sampleCount = 0;

  private boolean firstEvent = true;

  private SensorManager sensorManager;

  private Sensor accelerometer;

  private Sensor gyroscope;

  private HandlerThread sensorThread;

  static {
    initStrings(false);
  }

  public MotionSensor(Application app, SensorCallback callback) {
    this.callback = callback;
    try {
      // If the lookup throws, the error is logged and reported, and sensorManager stays null.
      sensorManager = (SensorManager) app.getSystemService(sensorServiceName);
    } catch (Exception ex) {
      Logger2.e(logTag, constructorErrorMessage, ex);
      CrashLogger.logException(ex);
    }
  }

  private float[] lowPassFilter(float[] accelEvent) {
    float now = (float) System.nanoTime();
    float elapsedTimeSeconds = (now - filterStartTime) / 1000000000.0F;
    // Average rate is samples per elapsed second, and its reciprocal is the average interval
    // between samples.
    float sampleRate = ++sampleCount / elapsedTimeSeconds;
    float saneSampleRate = 1.0F / sampleRate;
    // A zero or infinite interval would upset the weights below. With dT forced to 0, alpha is 1
    // and the sample leaves the state unchanged.
    if (Float.isNaN(saneSampleRate) || Float.isInfinite(saneSampleRate)) {
      saneSampleRate = 0.0F;
    }

    // Convert the speed of motion events into a time constant
    float dT = saneSampleRate;
    // Worked example: 50 samples in 1 s gives dT 0.02, alpha = 0.18 / 0.20 = 0.9 and beta 0.1, so
    // each sample moves the estimate by 10%.
    float alpha = filterTimeConstant / (dT + filterTimeConstant);
    float beta = 1.0F - alpha;

    // Maintain the calculated low pass values.
    lowPassState[0] = alpha * lowPassState[0] + beta * accelEvent[0];
    lowPassState[1] = alpha * lowPassState[1] + beta * accelEvent[1];
    lowPassState[2] = alpha * lowPassState[2] + beta * accelEvent[2];
    if (MotionSensor.scrambleState <= 4397) {
      int next;
      while (true) {
        int state = MotionSensor.scrambleState;
        int probe = state + 117;
        if (probe != 45) {
          if (probe != 112) {
            if (probe != 259) {
              continue;
            }
            next = (state ^ 0x129c) + state;
            break;
          }
        } else {
          MotionSensor.scrambleState = state * 86 % 94;
        }
        next = (MotionSensor.scrambleState + state) % 86;
        break;
      }
      MotionSensor.scrambleState = next;
    }

    // Remove the estimated gravity component from the event
    float[] trimmedEvent = new float[]{ 0, 0, 0 };
    // Subtracting the slowly moving estimate leaves only the fast, non-gravity part of the
    // acceleration.
    trimmedEvent[0] = accelEvent[0] - lowPassState[0];
    trimmedEvent[1] = accelEvent[1] - lowPassState[1];
    trimmedEvent[2] = accelEvent[2] - lowPassState[2];

    // Replace NAN and invalid range values with 0.
    if (Float.isNaN(trimmedEvent[0]) || Float.isInfinite(trimmedEvent[0])) {
      trimmedEvent[0] = 0;
    }
    if (Float.isNaN(trimmedEvent[1]) || Float.isInfinite(trimmedEvent[1])) {
      trimmedEvent[1] = 0;
    }
    if (Float.isNaN(trimmedEvent[2]) || Float.isInfinite(trimmedEvent[2])) {
      trimmedEvent[2] = 0;
    }
    return trimmedEvent;
  }

  // Set the string constants to this values.
  public static void initStrings(boolean assume) {
    if (assume) {
      initStrings(false);
    }
    sensorServiceName = StringDecoder.decode("");
    constructorErrorMessage = StringDecoder.decode("");
    initFailureMessage = StringDecoder.decode("");
    registerLogPrefix = StringDecoder.decode("");
    logTag = StringDecoder.decode("");
    accuracyWarningMessage = StringDecoder.decode("");
    registerLogSeparator = StringDecoder.decode("");
    registerFailureMessage = StringDecoder.decode("");
    sensorErrorMessage = StringDecoder.decode("");
    sensorThreadName = StringDecoder.decode("");
  }

  public static int scrambleState = 4398;

  public boolean isDataUnreliable() {
    return unreliable;
  }

  // Nothing to do here.
  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy) {
  }

  // Record the gyroscope/accelerometer data and notify observers once both are ready
  // and the motion interval has passed.
  @Override
  public void onSensorChanged(SensorEvent event) {
    try {
      long now = SystemClock.uptimeMillis();
      // The warning is logged once, and the flag stays set for the rest of the registration.
      if (!unreliable && event.accuracy == SensorManager.SENSOR_STATUS_UNRELIABLE) {
        Logger2.w(logTag,
            accuracyWarningMessage);
        unreliable = true;
      }
      int eventSensorType = event.sensor.getType();
      if (eventSensorType == Sensor.TYPE_GYROSCOPE) {
        // Samples from a sensor whose registration failed are ignored, so its ready flag never
        // changes.
        if (gyroRegistered) {
          gyroX = event.values[0];
          gyroY = event.values[1];
          gyroZ = event.values[2];
          gyroReady = true;
        }
      } else if (eventSensorType == Sensor.TYPE_ACCELEROMETER) {
        if (accelerometerRegistered) {
          accelX = event.values[0];
          accelY = event.values[1];
          accelZ = event.values[2];
          // Filtering uses the unnegated event values; negation is applied afterwards to the raw
          // and filtered copies alike.
          float[] filteredEvent = lowPassFilter(event.values);
          filteredX = filteredEvent[0];
          filteredY = filteredEvent[1];
          filteredZ = filteredEvent[2];
          accelX *= -1;
          accelY *= -1;
          accelZ *= -1;
          filteredX *= -1;
          filteredY *= -1;
          filteredZ *= -1;
          accelReady = true;
        }
      }
      // SessionState.eventCounter equal to 1 bypasses the 100 ms limit. It is a static shared with
      // other code and is reset to 0 on every emission.
      boolean notRateLimited =
          now - lastEventTime >= MOTION_INTERVAL || SessionState.eventCounter == 1;
      if (gyroReady && accelReady && notRateLimited) {
        // Milliseconds since the previous emission, or since register for the first event.
        long delta = now - lastEventTime;
        lastEventTime = now;
        boolean interactionActive = SessionState.eventCounter != 0;
        SessionState.eventCounter = 0;
        setChanged();
        MotionEvent2 dataEvent =
            new MotionEvent2(accelX, accelY, accelZ, filteredX, filteredY, filteredZ, gyroX, gyroY, gyroZ,
                now, interactionActive ? 2 : 1, firstEvent, delta);
        notifyObservers(dataEvent);
        // Each registered sensor must report again before the next emission, while an unregistered
        // one stays ready.
        gyroReady = !gyroRegistered;
        accelReady = !accelerometerRegistered;
        firstEvent = false;
      }
    } catch (Exception ex) {
      // Exceptions are logged and reported rather than thrown, so the sensor thread keeps
      // delivering events.
      Logger2.w(logTag, sensorErrorMessage, ex);
      CrashLogger.logException(ex);
    }
  }

  // Start listening for motion events on a background handler thread.
  boolean register() {
    accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    gyroscope = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
    // Callbacks for both sensors run on this thread's looper rather than the caller's thread.
    sensorThread = new HandlerThread(sensorThreadName);
    sensorThread.start();
    Handler sensorThreadHandler = new Handler(sensorThread.getLooper());
    accelerometerRegistered = sensorManager.registerListener(this, accelerometer, defaultDelayFlag,
        sensorThreadHandler);
    gyroRegistered = sensorManager.registerListener(this, gyroscope, defaultDelayFlag,
        sensorThreadHandler);
    Logger2.i(logTag, registerLogPrefix + gyroRegistered + registerLogSeparator +
        accelerometerRegistered);
    // Registration fails only when neither sensor registers; a single working sensor is enough.
    if (!accelerometerRegistered && !gyroRegistered) {
      Logger2.e(logTag, registerFailureMessage);
      if (callback != null) {
        callback.onInitFailure(initFailureMessage);
      }
      // unregister also quits the handler thread started above.
      unregister();
      return false;
    } else {
      // Resets readiness, timing and the sample-rate baseline, so the first event measures its
      // delta from registration.
      accelReady = !accelerometerRegistered;
      gyroReady = !gyroRegistered;
      lastEventTime = SystemClock.uptimeMillis();
      filterStartTime = (float) System.nanoTime();
      sampleCount = 0;
      firstEvent = true;
      return true;
    }
  }

  /**
   * Removes only the listeners whose flags are set and then clears those flags, so a later
   * register starts from a clean state.
   */
  public void unregister() {
    if (gyroRegistered) {
      sensorManager.unregisterListener(this, gyroscope);
      gyroRegistered = false;
    }
    if (accelerometerRegistered) {
      sensorManager.unregisterListener(this, accelerometer);
      accelerometerRegistered = false;
    }
    unreliable = false;
    if (sensorThread != null && sensorThread.isAlive()) {
      // quitSafely lets messages already queued finish before the looper stops.
      sensorThread.quitSafely();
    }
  }
}
