/*
 * Immutable bus event that asks for a dialog, given as a type string plus an optional URL and a
 * map of extra parameters. The map is held by reference. Only the two-argument constructor creates
 * its own empty map. getEventInfo prints the type, the URL and every map entry.
 */
package de.dravirix.app.bus;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class ShowDialogEvent implements RxBus.Event {

    public static final String HTML_TYPE = "htmlDialog";
    public static final String SECTION_TYPE = "sectionDialog";
    public static final String ACCOUNT_DELETION_TYPE = "accountDeletion";
    @Deprecated
    public static final String TAN_DIALOG_TYPE = "tanDialog";

    public static final String SECTION_URL = "sectionUrl";

    /**
     * This may be null when a caller passes null to either map constructor, so getParams callers
     * cannot assume a map.
     */
    private final Map<String, Object> params;
    private final String dialogType;
    private final String url;

    public ShowDialogEvent(String dialogType, String url) {
        this.dialogType = dialogType;
        this.url = url;
        params = new HashMap<>();
    }

    public ShowDialogEvent(String dialogType, String url, Map<String, Object> params) {
        this.dialogType = dialogType;
        this.params = params;
        this.url = url;
    }

    /**
     * This constructor always leaves url null, so dialogs built this way must take their content
     * from params.
     */
    public ShowDialogEvent(String dialogType, Map<String, Object> params) {
        this.dialogType = dialogType;
        this.params = params;
        this.url = null;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public String getDialogType() {
        return dialogType;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String getEventInfo() {
        // Entries print as key=value pairs in the map's own iteration order, which a HashMap does
        // not define.
        return getClass().getSimpleName() + ", type : '" + dialogType + "', url :" + url + ", params:" + (params == null ? "null" : Arrays.toString(params.entrySet().toArray()));
    }
}
