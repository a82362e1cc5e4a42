package app.util;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class Base64Encoder {
    static String charsetName;
    static String fallbackEncoded;
    static String digestAlgorithm;

    static {
        initStrings(false);
    }

    Base64Encoder() {
    }

    static String encode(final String s) {
        try {
            final byte[] bytes = s.getBytes(Base64Encoder.charsetName);
            final StringBuffer sb = new StringBuffer(bytes.length);
            for (final byte b : bytes) {
                if (b < 33 || b > 126 || b == 34 || b == 37 || b == 39 || b == 44 || b == 92) {
                    sb.append('%');
                    char forDigit = Character.forDigit(b >> 4 & 0xF, 16);
                    if (Character.isLetter(forDigit)) {
                        forDigit -= ' ';
                    }
                    sb.append(forDigit);
                    char forDigit2 = Character.forDigit(b & 0xF, 16);
                    if (Character.isLetter(forDigit2)) {
                        forDigit2 -= ' ';
                    }
                    sb.append(forDigit2);
                }
                else {
                    sb.append((char)b);
                }
            }
            return sb.toString();
        }
        catch (UnsupportedEncodingException ex) {
            return Base64Encoder.fallbackEncoded;
        }
    }

    public static String hashStringSHA256(String s) {
        try {
            final byte[] digest = MessageDigest.getInstance(Base64Encoder.digestAlgorithm).digest(s.getBytes(StandardCharsets.UTF_8));
            final StringBuilder sb = new StringBuilder();
            for (final byte b : digest) {
                final String hex = Integer.toHexString(b & 0xFF);
                if (hex.length() == 1) {
                    sb.append('0');
                }
                sb.append(hex);
            }
            return sb.toString();
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    static int intToChecksum(final int value) {
        return stringToInt(String.valueOf(value));
    }

    static boolean isEmpty(final String s) {
        return null == s || s.trim().equals("");
    }

    public static int stringToInt(final String s) {
        if (s == null || s.trim().equalsIgnoreCase("")) {
            return -1;
        }
        try {
            int sum = 0;
            for (int i = 0; i < s.length(); ++i) {
                final char c = s.charAt(i);
                // only ASCII characters count towards the sum
                if (c < '\u0080') {
                    sum += c;
                }
            }
            return sum;
        }
        catch (Exception ex) {
            return -2;
        }
    }

    public static void initStrings(final boolean reload) {
        if (reload) {
            initStrings(false);
        }
        Base64Encoder.charsetName = StringDecoder.xorDecode("");
        Base64Encoder.fallbackEncoded = StringDecoder.xorDecode("");
        Base64Encoder.digestAlgorithm = StringDecoder.xorDecode("");
    }

    public static long toNumber(final String s) {
        try {
            return Long.parseLong(s);
        }
        catch (NumberFormatException ex) {
            return 0L;
        }
    }
}
