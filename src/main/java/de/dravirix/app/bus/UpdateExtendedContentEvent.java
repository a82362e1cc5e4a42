package de.dravirix.app.bus;

import android.content.Context;

/** Shows or hides an extended content of the screen of the context (a floating button, ...) by name. */
public class UpdateExtendedContentEvent implements RxBus.Event {

    private final Context context;
    private final String name;
    private final boolean visible;

    public UpdateExtendedContentEvent(Context context, String name, boolean visible) {
        this.context = context;
        this.name = name;
        this.visible = visible;
    }

    @Override
    public String getEventInfo() {
        // The event holds a reference to the context while it travels; the log line leaves the
        // context out.
        return getClass().getSimpleName() + " " + name + ", visible " + visible;
    }
}
