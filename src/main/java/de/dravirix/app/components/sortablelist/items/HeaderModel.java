package de.dravirix.app.components.sortablelist.items;

/** The header of a sortable list: its title. */
public class HeaderModel {

    private final String title;

    public HeaderModel(String title) {
        // The title is kept as given, null included.
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
