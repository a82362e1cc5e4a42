package de.dravirix.app.activities.contexthandler;

import de.dravirix.app.Component;
import de.dravirix.app.model.Section;

/** The app frame: the screen host that also holds the side menu in its drawer. */
public interface AppFrameInterface extends ComponentContentInterface {

    /** The side menu's component, or null while none is built. */
    Component getSideMenuComponent();

    /**
     * Lets callers check for a side menu first, since getSideMenuComponent returns null while none
     * is built.
     */
    boolean hasSideMenuComponent();

    /** Builds the side menu from the new section in place of the one built from the last. */
    void buildSideMenu(Section lastMenuSection, Section menuSection);

    /**
     * true opens the drawer with the side menu, false closes it.
     */
    void toggleMenu(boolean open);

    boolean isDrawerOpen();
}
