package app.util;

/**
 * The signal encoder's text: the hidden strings it looks up, and the quantisation levels it writes
 * as characters (one character per level code).
 */
public class LookupStringTable {

    public static int scrambleState = 4914;

    public static int tableSeed = 4914;

    /** Hands a hidden string on as it is: the hidden strings of this build are empty, and none is decoded. */
    public static String lookup(String hidden) {
        return hidden;
    }

    /** Hands a hidden string or an encoded level text on as it is; the level text stays in its characters. */
    public static String decode(String encoded) {
        return encoded;
    }

    /** Writes each level code as the character of that code. */
    public static String encode(int[] codes) {
        StringBuilder text = new StringBuilder(codes.length);
        for (int code : codes) {
            // The cast keeps the code's low 16 bits, so each code from 0 to 65535 becomes one
            // char; {65, 66} gives "AB".
            text.append((char) code);
        }
        return text.toString();
    }
}
