package de.dravirix.app;

import android.view.View;

import de.dravirix.app.model.Section;

/**
 * A part of a server-driven page, built from a section by the ComponentFactory: its view, its
 * data and its life with the screen that shows it.
 */
public interface Component {

    View getView();

    boolean hasView();

    /** This component or the one below it whose section has the id, or null. */
    Component findComponentById(String id);

    /** Takes over the section's data; updateView then shows it. */
    void update(Section section);

    void updateView();

    void checkForTooltip();

    /** Whether the component is to be shown. */
    boolean display();

    void executeStartAction();

    /**
     * The showing screen relays its onResume, onPause and onDestroy to the component.
     */
    void onResume();

    void onPause();

    void onDestroy();

    boolean isResumed();
}
