/*
 * Converts strings to and from Base64 text through Android's Base64 with flags 0 (DEFAULT), using
 * the platform default charset for string bytes.
 */
package app.util;

import android.util.Base64;

public class Base64Codec {
  public static String decodeBase64(String encodedInput) {
    byte[] decodedBytes = Base64.decode(encodedInput, 0);
    String output = new String(decodedBytes);
    return output;
  }

  public static String encodeBase64(String input) {
    String encodedString = Base64.encodeToString(input.getBytes(), 0);
    return encodedString;
  }
}
