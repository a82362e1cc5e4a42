/*
 * Turns one gravity and magnetic-field sample into azimuth, pitch and roll in degrees, formatted
 * with a US-locale DecimalFormat. It returns them as a text record paired with a number. The
 * record holds the time since firstTime, the three angles and the sample's touch flag. The number
 * is the elapsed time plus the rounded sum of the formatted angles times 100. If no rotation
 * matrix can be computed, a warning is logged and EMPTY with zero is returned.
 */
package app.util;

import android.hardware.SensorManager;
import android.os.SystemClock;
import android.util.Pair;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

class OrientationFormatter {

   private final static String EMPTY = "";

   private static final Locale LOCALE = java.util.Locale.US;

   private static final String EMPTY_PATTERN = EMPTY;

   private final DecimalFormat numberFormat;

   OrientationFormatter() {
      // The US locale keeps a dot as the decimal separator, which Float.parseFloat needs when
      // format reads the formatted angles back.
      this.numberFormat = (DecimalFormat) NumberFormat.getNumberInstance(LOCALE);
      numberFormat.applyPattern(StringDecoder.xorDecode(EMPTY_PATTERN));
   }

   public Pair<String, Long> format(SensorSample data, long firstTime) {

      // Calculate rotation matrix and determine orientation from gravity and magnetic field samples.

      float[] gravityData = data.getgData();
      float[] magneticData = data.getmData();
      float[] inR = new float[9];
      float[] inClR = new float[9];

      // getRotationMatrix returns false when the two vectors give no usable matrix, for example in
      // free fall.
      boolean succeeded = SensorManager.getRotationMatrix(inR, inClR, gravityData, magneticData);
      if (!succeeded) {
         Logger2.w(StringDecoder.xorDecode(EMPTY_PATTERN),
            StringDecoder.xorDecode(EMPTY_PATTERN));
         return new Pair<>(EMPTY, Long.valueOf(0));
      }

      // If we are here, the esoteric android orientation stuff succeeded.

      float orientation[] = new float[3];
      // getOrientation fills the given array and returns it, in radians: index 0 is azimuth, 1 is
      // pitch and 2 is roll.
      float correctEd[] = SensorManager.getOrientation(inR, orientation);
      orientation = correctEd;
      double azRadians = orientation[0];
      float azDegrees = (float) Math.toDegrees(azRadians);
      double pitchRadians = orientation[1];
      float pitchDegrees = (float) Math.toDegrees(pitchRadians);
      double rollRadians = orientation[2];
      float rollDegrees = (float) Math.toDegrees(rollRadians);

      // Negating the azimuth and then adding 360 to negative values maps it into 0 to 360. For
      // example, a raw 30 becomes -30 and then 330.
      azDegrees *= -1;

      // Remap azimuth to be zero to 360 degrees.
      if (azDegrees < 0) {
         azDegrees += 360;
      }

      String ax = numberFormat.format(azDegrees);
      pitchDegrees *= -1;
      String ay = numberFormat.format(pitchDegrees);
      String az = numberFormat.format(rollDegrees);

      // A sample stamped before firstTime is clamped to zero elapsed time rather than going
      // negative.
      long differenceTime = data.getTime() - firstTime;
      if (differenceTime < 0) {
         differenceTime = 0;
      }
      String ta = differenceTime + EMPTY +
         ax + EMPTY + ay + EMPTY + az + EMPTY +
         data.getTouchFlag() + EMPTY;

      // The sum uses the formatted strings, so it carries the pattern's rounding. Example: 500 ms
      // elapsed with angles 330, -10 and 5 gives 500 + round(325 × 100) = 33000.
      long personalTime = differenceTime + Math.round((Float.parseFloat(ax)
            + Float.parseFloat(ay) + Float.parseFloat(az)
         ) * 100.0F);

      long eventTime = SystemClock.uptimeMillis();
      long collect = data.getTime();

      return new Pair<>(ta, personalTime);
   }
}
