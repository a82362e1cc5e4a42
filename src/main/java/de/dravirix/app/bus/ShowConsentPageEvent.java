package de.dravirix.app.bus;

/** Bus event asking the screen in front to show the tracking consent page. */
public class ShowConsentPageEvent implements RxBus.Event {

    @Override
    public String getEventInfo() {
        // A fixed string: renaming the class leaves this log text unchanged.
        return "ShowConsentPageEvent";
    }
}
