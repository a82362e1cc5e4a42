package de.dravirix.app.model;

import de.dravirix.app.utils.DeviceInfo;

import java.util.Map;

/** The style values of a section by key ("animation", "display", ...). */
public class Style {

    private final Map<String, Object> values;

    public Style(Map<String, Object> values) {
        this.values = values;
    }

    /** The value of the key, or null; the server sends one value for every kind of device. */
    public Object getStyle(String key, DeviceInfo deviceInfo) {
        // Both an absent key and a section sent without style give null.
        return values == null ? null : values.get(key);
    }
}
