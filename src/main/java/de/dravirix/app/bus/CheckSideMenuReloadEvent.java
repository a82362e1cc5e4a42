package de.dravirix.app.bus;

/** Asks the app frame to check whether its side menu is still current, and to reload it if not. */
public class CheckSideMenuReloadEvent implements RxBus.Event {

    @Override
    public String getEventInfo() {
        // The event carries no data, so the class name is all the log shows.
        return getClass().getSimpleName();
    }
}
