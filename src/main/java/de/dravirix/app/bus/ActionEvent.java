package de.dravirix.app.bus;

import de.dravirix.app.Component;
import de.dravirix.app.model.Action;

/** Asks to run an action of a section, for the component that holds it. */
public class ActionEvent implements RxBus.Event {

    private final Action action;
    private final Component component;

    public ActionEvent(Action action, Component component) {
        this.action = action;
        this.component = component;
    }

    @Override
    public String getEventInfo() {
        // Built only for the log line of RxBus.post; it relies on the toString of the action and
        // the component.
        return getClass().getSimpleName() + " " + action + " of " + component;
    }
}
