package de.dravirix.app;

import android.content.Context;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.components.SectionComponent;
import de.dravirix.app.model.Section;
import de.dravirix.app.utils.DeviceInfo;

import javax.inject.Inject;
import javax.inject.Singleton;

/** Builds the component of a section. */
@Singleton
public class ComponentFactory {

    private final RxBus bus;
    private final DeviceInfo deviceInfo;

    /**
     * A singleton, so the whole app shares one factory and one bus.
     */
    @Inject
    public ComponentFactory(RxBus bus, DeviceInfo deviceInfo) {
        this.bus = bus;
        this.deviceInfo = deviceInfo;
    }

    /** The component of the section, below the parent (null for a page's root); null without a section. */
    public Component build(Context context, Section section, Component parent) {
        // Every section becomes a SectionComponent. The factory hands itself on along with the bus
        // and device info, which lets the component build the components below it.
        return section == null ? null : new SectionComponent(context, section, parent, this, bus, deviceInfo);
    }
}
