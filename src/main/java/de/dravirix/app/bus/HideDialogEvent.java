package de.dravirix.app.bus;

/** Asks to close the dialog that publishes under the name; the flags tell how it closes. */
public class HideDialogEvent implements RxBus.Event {

    private final String publisherName;
    private final boolean animated;
    private final boolean clearResult;

    public HideDialogEvent(String publisherName, boolean animated, boolean clearResult) {
        this.publisherName = publisherName;
        this.animated = animated;
        this.clearResult = clearResult;
    }

    @Override
    public String getEventInfo() {
        // Each flag goes into the log line, so a posted close can be traced to its dialog and the
        // way it closes.
        return getClass().getSimpleName() + " " + publisherName + ", animated " + animated + ", clearResult " + clearResult;
    }
}
