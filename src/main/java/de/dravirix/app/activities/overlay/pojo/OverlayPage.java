package de.dravirix.app.activities.overlay.pojo;

import java.io.Serializable;

/**
 * One page of an overlay: a headline with an image and an HTML text, an HTML text alone, or a
 * page to load from its content URL. The image URL may also hold a drawable resource id.
 */
public class OverlayPage implements Serializable {

    /**
     * All four are Strings, so the page serializes without further types. Any of them may be null.
     */
    private String headline;
    private String text;
    private String imageURL;
    /**
     * Fills the pager page with a loaded page rather than one built from headline, text and image.
     */
    private String contentURL;

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public String getContentURL() {
        return contentURL;
    }

    public void setContentURL(String contentURL) {
        this.contentURL = contentURL;
    }
}
