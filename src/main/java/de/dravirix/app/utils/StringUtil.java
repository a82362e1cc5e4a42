package de.dravirix.app.utils;

/** Null-safe checks of strings. */
public final class StringUtil {

    private StringUtil() {
    }

    public static boolean isEmpty(String s) {
        // Whitespace counts as text: isEmpty(" ") is false.
        return s == null || s.isEmpty();
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    /** The text, or a space for an empty one. */
    public static String isEmptyReturnSpace(String s) {
        return isEmpty(s) ? " " : s;
    }
}
