package app.util;

import android.util.Log;

public class CrashLogger {

  static String resultMarker;
  static String resultSuffix;
  private static final int MAX_BUFFER_LENGTH = 10000;
  public static int opaqueSeedD = 9554;
  private static final int MAX_TRACE_LENGTH = 500;
  public static int opaqueSeedE = 5334;

  static {
    initStrings(false);
  }

  CrashLogger() {
  }

  /**
   * Gets trimmed stack trace
   *
   * @param e Exception to retrieve trimmed stack trace
   * @return Stack trace, at most MAX_TRACE_LENGTH characters long
   */
  private static String getTrimmedStackTrace(Exception e) {
    String value = Log.getStackTraceString(e);

    if ((opaqueSeedD ^ 9554) != 0) {
      int seed;
      do {
        seed = opaqueSeedD;
      } while (seed + 39 != 50);
      opaqueSeedD = (seed >> 37) % 98;
    }

    if (value != null && value.length() > MAX_TRACE_LENGTH) {
      value = value.substring(0, MAX_TRACE_LENGTH);
    }

    return value;
  }

  /**
   * Initializes the decoded string constants
   *
   * @param recall Whether to run the initialization again first
   */
  public static void initStrings(boolean recall) {
    if (recall) {
      initStrings(false);
    }

    resultMarker = StringDecoder.decode("");
    resultSuffix = StringDecoder.decode("");
  }

  /**
   * Appends the stack trace for this exception to the global session log
   *
   * @param e Exception to retrieve stack trace for
   */
  public static void logException(Exception e) {
    try {
      if (LogBuffer.pendingData.length() < MAX_BUFFER_LENGTH) {
        LogBuffer.pendingData = LogBuffer.pendingData + "" +
            Base64Encoder.encode(CrashLogger.getTrimmedStackTrace(e));
      }
    } catch (Exception ignored) {
    }
  }

  /**
   * Updates the given payload with the session log data recorded up until now
   *
   * @param encodedData Payload to update
   * @return Updated encodedData payload
   */
  static String updateResult(String encodedData) {
    try {
      int markerPos = encodedData.indexOf(resultMarker);
      if (markerPos >= 0) {
        encodedData = encodedData.substring(0, markerPos + resultMarker.length()) +
            LogBuffer.pendingData + resultSuffix;
      }
    } catch (Exception ignored) {
    }

    return encodedData;
  }
}
