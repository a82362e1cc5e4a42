package de.dravirix.app.bus;

/** Opens, closes or toggles the app frame's side menu (drawer). */
public class MenuToggleEvent implements RxBus.Event {

    public enum MenuDisplayState {
        Open,
        Closed,
        /**
         * Toggle leaves it to the receiver to flip whatever state the menu is in.
         */
        Toggle
    }

    private final MenuDisplayState state;

    public MenuToggleEvent(MenuDisplayState state) {
        this.state = state;
    }

    public MenuDisplayState getState() {
        return state;
    }

    @Override
    public String getEventInfo() {
        return getClass().getSimpleName() + " " + state;
    }
}
