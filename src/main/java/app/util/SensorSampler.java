/*
 * Samples motion and magnetic-field readings on a private handler thread and publishes them to
 * Observable observers as SensorSample objects. Readings from the gravity sensor (or the
 * accelerometer if gravity cannot be registered) are paired with magnetometer readings, and a
 * sample is emitted only once both have arrived, throttled to one every 100 ms unless
 * SessionState.actionCounter is exactly 1. register must run before any events arrive, and
 * unregister releases the listeners and the thread. Failures are logged through Logger2 and
 * recorded with CrashLogger.logException.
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

class SensorSampler extends Observable implements SensorEventListener {

  static String constructorErrorMsg;
  static String accelFailureMsg;
  static String magFailureMsg;
  static String unreliableDataMsg;
  static String sensorErrorMsg;
  static String noAccelMsg;
  static String noSensorsMsg;
  static String initFailureMsg;
  static String handlerThreadName;
  static String sensorLogTag;
  static String sensorServiceName;

  public static int opaqueSeedC = 9943;
  private static final int SAMPLE_INTERVAL_MS = 100;
  private static final int SENSOR_DELAY_GAME = 1;

  private static final String LOG_TAG = "";

  private final SensorCallback initListener;
  private SensorManager sensorManager;
  private boolean accelRegistered = false;
  private boolean magRegistered = false;
  private boolean rotationRegistered = false;
  private boolean accelReady = false;
  private boolean magReady = false;
  private boolean dataUnreliable = false;
  private long lastSampleTime = 0;
  private float[] accelValues = new float[3];
  private float[] magValues = new float[3];
  private Sensor accelerometer;
  private Sensor magnetometer;
  private Sensor rotationSensor;

  private boolean firstSample = true;
  private HandlerThread sensorThread;

  static {
    initStrings(false);
  }

  /**
   * Constructor
   */
  SensorSampler(Application context, SensorCallback initFn) {
    initListener = initFn;

    try {
      // A NullPointerException from this lookup is logged and recorded through CrashLogger, and
      // sensorManager is left null.
      sensorManager = (SensorManager) context.getSystemService(sensorServiceName);
    } catch (NullPointerException e) {
      Logger2.e(sensorLogTag, constructorErrorMsg, e);
      CrashLogger.logException(e);
    }
  }

  /**
   * Initializes the decoded string constants
   */
  public static void initStrings(boolean recall) {
    if (recall) {
      initStrings(false);
    }

    // The static initializer runs this before any constructor reads sensorServiceName; with recall
    // set to true, the same assignments simply run twice.
    constructorErrorMsg = StringDecoder.decode("");
    accelFailureMsg = StringDecoder.decode("");
    handlerThreadName = StringDecoder.decode("");
    magFailureMsg = StringDecoder.decode("");
    sensorLogTag = StringDecoder.decode("");
    unreliableDataMsg = StringDecoder.decode("");
    sensorErrorMsg = StringDecoder.decode("");
    noAccelMsg = StringDecoder.decode("");
    sensorServiceName = StringDecoder.decode("");
    initFailureMsg = StringDecoder.decode("");
    noSensorsMsg = StringDecoder.decode("");
  }

  /**
   * Getter for sensor data reliability flag
   *
   * @return True if sensor data has been reported as unreliable, false otherwise
   */
  public boolean isDataUnreliable() {
    return dataUnreliable;
  }

  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy) {

  }

  /**
   * Collects sensor values and notifies observers with a sample
   *
   * @param sensorEvent Object containing new sensor values
   */
  @Override
  public void onSensorChanged(SensorEvent sensorEvent) {
    try {
      long sampleTime = SystemClock.uptimeMillis();

      // The flag is sticky: once one event reports unreliable accuracy it stays true and the
      // warning is not logged again until unregister resets it.
      if (!dataUnreliable && sensorEvent.accuracy == SensorManager.SENSOR_STATUS_UNRELIABLE) {
        Logger2.w(sensorLogTag, unreliableDataMsg);
        dataUnreliable = true;
      }

      // Store sensor data
      if (sensorEvent.sensor.getType() == Sensor.TYPE_GRAVITY) {
        // Gravity and accelerometer events share accelValues, so whichever source is registered
        // fills the same slot; storing a clone gives the sample its own array.
        accelValues = sensorEvent.values.clone();
        accelReady = true;
      } else if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
        accelValues = sensorEvent.values.clone();
        accelReady = true;
      } else if (sensorEvent.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
        magValues = sensorEvent.values.clone();
        magReady = true;
      }

      // A sample needs a reading from both sources since the previous sample, plus either 100 ms
      // elapsed or an actionCounter of exactly 1. For example, with the last sample at 1000 and
      // both readings ready, an event at 1060 with a counter of 0 is skipped, while one at 1100
      // emits a sample with a delta of 100.
      if (accelReady && magReady
          && (sampleTime - lastSampleTime >= SAMPLE_INTERVAL_MS
          || SessionState.actionCounter == 1)) {

        long delta = sampleTime - lastSampleTime;
        lastSampleTime = sampleTime;
        // Any nonzero counter marks the sample with kind 2 rather than 1. Resetting the counter
        // means each action is reported in one sample only, and lastSampleTime was already
        // updated, so the sample carries this event's time.
        boolean firedClick = SessionState.actionCounter != 0;
        SessionState.actionCounter = 0;
        SensorSample sample = new SensorSample(accelValues, magValues, lastSampleTime,
            firedClick ? 2 : 1, firstSample, delta);

        setChanged();
        notifyObservers(sample);
        // Clearing both flags forces fresh readings from both sources before the next sample.
        accelReady = false;
        magReady = false;
        firstSample = false;
      }
    } catch (Exception e) {
      Logger2.w(sensorLogTag, sensorErrorMsg, e);
      CrashLogger.logException(e);
    }
  }

  /**
   * Register ourselves to receive sampling from the accelerometer and magnetometer
   *
   * @return true upon successful registration, false otherwise
   */
  public boolean register() {
    // Instantiate the accelerometer and magnetometer
    accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
    // Sensor callbacks are delivered on this thread's looper, so onSensorChanged runs off the
    // caller's thread.
    sensorThread = new HandlerThread(handlerThreadName);
    sensorThread.start();

    Handler handler = new Handler(sensorThread.getLooper());
    accelRegistered = sensorManager.registerListener(this, accelerometer, SENSOR_DELAY_GAME, handler);
    magRegistered = sensorManager.registerListener(this, magnetometer, SENSOR_DELAY_GAME, handler);

    // Try to register the gravity sensor; if successful, it replaces the accelerometer
    rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
    // If gravity registers, the accelerometer listener is removed so that only one source writes
    // accelValues, and sessionIndex records which source is in use.
    rotationRegistered = sensorManager.registerListener(this, rotationSensor, SENSOR_DELAY_GAME, handler);
    if (rotationRegistered) {
      sensorManager.unregisterListener(this, accelerometer);
      accelRegistered = false;
      SessionState.sessionIndex = 1;
    } else {
      SessionState.sessionIndex = 0;
    }

    // Resetting these values marks the next emitted sample as the first and measures its delta
    // from registration time.
    firstSample = true;
    lastSampleTime = SystemClock.uptimeMillis();

    // Registration succeeds only with the magnetometer plus at least one of the accelerometer or
    // gravity sensor.
    if (!((accelRegistered || rotationRegistered) && magRegistered)) {
      Logger2.e(sensorLogTag, noSensorsMsg);

      if (!accelRegistered) {
        Logger2.e(sensorLogTag, noAccelMsg);
        if (opaqueSeedC <= 9942) {
          while (true) {
            int seed = opaqueSeedC;
            int next = seed + 91;
            if (next != 12) {
              if (next != 153) {
                continue;
              }
              opaqueSeedC = seed ^ 3318;
              break;
            }
            while (true) {
              opaqueSeedC *= 65;
            }
          }
        }
      } else if (!rotationRegistered) {
        Logger2.e(sensorLogTag, accelFailureMsg);
      }

      if (!magRegistered) {
        Logger2.e(sensorLogTag, magFailureMsg);
      }

      // The failure callback is optional, and unregister releases any listeners that did register
      // and stops the thread.
      if (initListener != null) {
        initListener.onInitFailure(initFailureMsg);
      }
      unregister();
      return false;
    }
    return true;
  }

  /**
   * Unregisters the sensors and stops the handler thread
   */
  public void unregister() {
    // Each listener is removed only when its flag is set, and the flags are cleared, so repeated
    // calls do nothing further.
    if (magRegistered) {
      sensorManager.unregisterListener(this, magnetometer);
      magRegistered = false;
    }
    if (rotationRegistered) {
      sensorManager.unregisterListener(this, rotationSensor);
      rotationRegistered = false;
    }
    if (accelRegistered) {
      sensorManager.unregisterListener(this, accelerometer);
      accelRegistered = false;
    }
    dataUnreliable = false;
    if (sensorThread != null && sensorThread.isAlive()) {
      // quitSafely lets events already queued on the looper be handled before the thread stops.
      sensorThread.quitSafely();
    }
  }
}
