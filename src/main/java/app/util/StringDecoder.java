/*
 * Holds the static character table that xorDecode uses, plus a formatter that turns a
 * MotionEvent2's nine readings into one comma-separated record ending with ';'. xorDecode builds
 * the table on first use and then XORs each input character with the table entry at the same
 * index. format clamps elapsed time at zero and pairs the record with a number derived from the
 * formatted readings.
 */
package app.util;

import android.os.SystemClock;
import android.util.Pair;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class StringDecoder {

   private final static String TAG = "MotionFormatter";

   private static final String DECIMAL_PATTERN = "###.##";

   private static final Locale LOCALE = Locale.US;

   /**
    * Built once, on first use, with Short.MAX_VALUE (32767) entries. Each entry is reduced modulo
    * 63, so every value lies in 0 to 62.
    */
   public static char[] xorKey;

   private final DecimalFormat numberFormat;

   StringDecoder() {
      this.numberFormat = (DecimalFormat) NumberFormat.getNumberInstance(LOCALE);
      // The number pattern is passed through xorDecode when the object is constructed.
      numberFormat.applyPattern(xorDecode(""));
   }

   /** Hands a hidden string on as it is: the hidden strings of this build are empty, and none is decoded. */
   public static String decode(String encodedString) {
      return encodedString;
   }

   public static String xorDecode(String encodedString) {
      // Input longer than 32767 characters would index past the table and throw
      // ArrayIndexOutOfBoundsException.
      if (xorKey == null) {
         xorKey = new char[Short.MAX_VALUE];
         int val = 3;
         for (int i = 0; i < Short.MAX_VALUE; ++i) {
            val = val + (val^i) + 80;
            val = val % 63;
            xorKey[i] = (char) (val);
         }
      }
      char[] keys = xorKey;
      char[] encodedChars = new char[encodedString.length()];
      char[] data = encodedString.toCharArray();
      for (int i = 0; i < encodedString.length(); ++i) {
         // encodedChars starts as all zeros, so += stores the XOR result itself. Because XOR
         // undoes itself, decoding a decoded string gives back the input.
         encodedChars[i] += (char) (data[i] ^ keys[i]);
      }
      return new String(encodedChars);
   }

   public Pair<String, Long> format(MotionEvent2 data, long firstTime) {
      String gx = numberFormat.format(data.getAgx());
      String gy = numberFormat.format(data.getAgy());
      String gz = numberFormat.format(data.getAgz());
      String ax = numberFormat.format(data.getAx());
      String ay = numberFormat.format(data.getAy());
      String az = numberFormat.format(data.getAz());
      String rx = numberFormat.format(data.getGx());
      String ry = numberFormat.format(data.getGy());
      String rz = numberFormat.format(data.getGz());
      // A sample stamped before firstTime counts as zero elapsed time.
      long differenceTime = data.getTime() - firstTime;
      if (differenceTime < 0) {
         differenceTime = 0;
      }
      // Example: formatted readings summing to 1.5 with 20 ms elapsed give round(150) + 20 = 170.
      long personalTime = Math.round((Float.parseFloat(gx) + Float.parseFloat(gy) + Float.parseFloat(gz) +
            Float.parseFloat(ax) + Float.parseFloat(ay) + Float.parseFloat(az) +
            Float.parseFloat(rx) + Float.parseFloat(ry) + Float.parseFloat(rz)
         ) * 100.0F) + differenceTime;
      // Fields run as elapsed time, then the readings in getter order Agx, Agy, Agz, Ax, Ay, Az,
      // Gx, Gy, Gz, then the touch flag.
      String ta = differenceTime + "," +
         gx + "," + gy + "," + gz + "," +
         ax + "," + ay + "," + az + "," +
         rx + "," + ry + "," + rz + "," + data.getTouchFlag() + ";";
      long eventTime = SystemClock.uptimeMillis();
      long collect = data.getTime();
      return new Pair<>(ta, personalTime);
   }
}
