package de.dravirix.app.utils;

import java.util.List;

/**
 * Reads the loosely typed values of server data (JSON numbers arrive as Double, flags as Boolean
 * or as text) as the type the caller needs.
 */
public final class Type {

    private Type() {
    }

    /** The value as a list, or null when it is none. */
    public static List asList(Object value) {
        return value instanceof List ? (List) value : null;
    }

    /** A Boolean as it is, "true"/"false" as text, a number as not 0; otherwise the default. */
    public static boolean asBool(Object value, boolean defaultValue) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue() != 0;
        }
        if ("true".equalsIgnoreCase(String.valueOf(value)) || "false".equalsIgnoreCase(String.valueOf(value))) {
            return Boolean.parseBoolean(String.valueOf(value));
        }
        return defaultValue;
    }

    /** A number as int, or a text that holds one; otherwise the default. */
    public static int asInt(Object value, int defaultValue) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return value instanceof String ? (int) Double.parseDouble((String) value) : defaultValue;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** A text as it is, a number or flag as its text; null for null, a map or a list. */
    public static String asString(Object value) {
        return asString(value, null);
    }

    public static String asString(Object value, String defaultValue) {
        if (value instanceof String) {
            return (String) value;
        }
        if (value instanceof Number || value instanceof Boolean) {
            return String.valueOf(value);
        }
        return defaultValue;
    }
}
