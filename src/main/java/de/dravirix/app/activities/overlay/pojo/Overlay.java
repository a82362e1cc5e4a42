package de.dravirix.app.activities.overlay.pojo;

import java.io.Serializable;

/**
 * An overlay campaign, handed to OverlayCampaignActivity as its Serializable "overlay" extra: its
 * pages (the screen shows the first) and its buttons, each optional.
 */
public class Overlay implements Serializable {

    /**
     * Each field may be null. Java serialization of the extra reaches all of them, so their types
     * must stay Serializable, as OverlayPage and OverlayButton are.
     */
    private OverlayPage[] pages;
    private OverlayButton okButton;
    private OverlayButton secondaryButton;
    private OverlayButton cancelButton;

    /**
     * Returns the stored array itself, not a copy, so changes to its elements show in this
     * overlay.
     */
    public OverlayPage[] getPages() {
        return pages;
    }

    public void setPages(OverlayPage[] pages) {
        this.pages = pages;
    }

    public OverlayButton getOkButton() {
        return okButton;
    }

    public void setOkButton(OverlayButton okButton) {
        this.okButton = okButton;
    }

    public OverlayButton getSecondaryButton() {
        return secondaryButton;
    }

    public void setSecondaryButton(OverlayButton secondaryButton) {
        this.secondaryButton = secondaryButton;
    }

    public OverlayButton getCancelButton() {
        return cancelButton;
    }

    public void setCancelButton(OverlayButton cancelButton) {
        this.cancelButton = cancelButton;
    }
}
