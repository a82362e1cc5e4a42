/*
 * Holds a pending tag and data pair as shared static strings, which reset() logs a message for and
 * then clears back to empty.
 */
package app.util;

public class LogBuffer {

    public static String pendingTag = "";
    public static String pendingData = "";
    private static final String unusedTag = "";
    public static String sessionKey = StringDecoder.xorDecode("");

    LogBuffer() {
    }

    public static void reset() {
        Logger2.i(StringDecoder.xorDecode(""), StringDecoder.xorDecode(""));
        pendingTag = "";
        pendingData = "";
    }

}
