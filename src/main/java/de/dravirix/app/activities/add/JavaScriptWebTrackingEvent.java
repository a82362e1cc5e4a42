package de.dravirix.app.activities.add;

import java.util.Map;

/**
 * A tracking call of a web page (JSON): "setUserProperty" with a name and value, or "logEvent"
 * with a name and parameters.
 */
public class JavaScriptWebTrackingEvent {

    /**
     * Only reflection fills these, as from JSON. params holds values of any JSON type, hence
     * Object. The fields a command does not use stay null.
     */
    private String command;
    private String name;
    private String value;
    private Map<String, Object> params;

    public String getCommand() {
        return command;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public Map<String, Object> getParams() {
        return params;
    }
}
