package de.dravirix.app.activities.add;

/** An app event that a web page triggers through the bridge (JSON): its action and the URL it concerns. */
public class JavaScriptCustomEvent {

    /**
     * No setter or constructor sets these, so they stay null unless filled reflectively, as from
     * the bridge's JSON.
     */
    private String action;
    private String url;

    public String getAction() {
        return action;
    }

    public String getUrl() {
        return url;
    }
}
