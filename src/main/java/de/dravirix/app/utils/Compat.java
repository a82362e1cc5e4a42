package de.dravirix.app.utils;

import java.util.Objects;

/** Java library calls in a form every supported API level has. */
public final class Compat {

    private Compat() {
    }

    public static <T> T requireNonNull(T value) {
        // This throws NullPointerException on null, otherwise it returns the value itself for use
        // inline.
        return Objects.requireNonNull(value);
    }
}
