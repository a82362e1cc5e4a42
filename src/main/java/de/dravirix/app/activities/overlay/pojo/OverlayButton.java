package de.dravirix.app.activities.overlay.pojo;

import java.io.Serializable;
import java.util.HashMap;

/**
 * A button of an overlay: its text, the in-app link it follows (none: the overlay closes) and the
 * click tracking sent when it is pressed.
 */
public class OverlayButton implements Serializable {

    private String text;
    private String inAppLink;
    /**
     * Declared as HashMap rather than Map so the field's type is Serializable, which serializing
     * the button requires.
     */
    private HashMap<String, String> clickTracking;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getInAppLink() {
        return inAppLink;
    }

    public void setInAppLink(String inAppLink) {
        this.inAppLink = inAppLink;
    }

    /**
     * Returns the stored map itself, so changes to it alter this button's tracking.
     */
    public HashMap<String, String> getClickTracking() {
        return clickTracking;
    }

    public void setClickTracking(HashMap<String, String> clickTracking) {
        this.clickTracking = clickTracking;
    }
}
