package de.dravirix.app.bus;

/** Asks to open a page in the browser. It holds only what its callers in the build read. */
public class OpenBrowserEvent implements RxBus.Event {

    @Override
    public String getEventInfo() {
        // No fields, so only the class name goes into the log.
        return getClass().getSimpleName();
    }
}
