package de.dravirix.app.bus;

/** Asks the screen shown to load its page anew, as after a change of the push setting. */
public class RefreshPageEvent implements RxBus.Event {

    @Override
    public String getEventInfo() {
        // Without fields, the class name is the whole log line.
        return getClass().getSimpleName();
    }
}
