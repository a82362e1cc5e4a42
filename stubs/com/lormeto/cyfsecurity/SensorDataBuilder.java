package com.lormeto.cyfsecurity;

import android.util.Pair;

import java.util.List;

/**
 * Stand-in for the device-signal SDK's native sensor-data builder (a native library that the
 * build does not have, which serialises and encrypts the collected fields). This one needs no
 * library and no key: it joins the key/value pairs it is given, "key=value" each, with "&" between.
 */
public class SensorDataBuilder {

    private static final SensorDataBuilder instance = new SensorDataBuilder();

    /** Whether the native library failed to load; the stand-in loads none. */
    public boolean isLoadLibraryFailure = false;

    public static SensorDataBuilder getInstance() {
        return instance;
    }

    public String buildN(List<Pair<String, String>> pairs) {
        StringBuilder data = new StringBuilder();
        for (Pair<String, String> pair : pairs) {
            if (data.length() > 0) {
                data.append('&');
            }
            data.append(pair.first).append('=').append(pair.second);
        }
        return data.toString();
    }

    /** The native builder renews its encryption key here; the stand-in encrypts nothing. */
    public void encryptKeyN() {
    }
}
