package de.dravirix.app.bus;

/** Drops the app frame's side menu, so that the next check or opening loads it anew. */
public class ResetMenuEvent implements RxBus.Event {

    @Override
    public String getEventInfo() {
        // It carries nothing; posting it is the whole message.
        return getClass().getSimpleName();
    }
}
