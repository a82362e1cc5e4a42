package de.dravirix.app.bus;

/** A system setting (such as push) may have changed: the script to run for it, such as "refresh()". */
public class SystemSettingEvent implements RxBus.Event {

    private final String script;

    public SystemSettingEvent(String script) {
        this.script = script;
    }

    @Override
    public String getEventInfo() {
        // The script goes into the log as is, for example "refresh()".
        return getClass().getSimpleName() + " " + script;
    }
}
