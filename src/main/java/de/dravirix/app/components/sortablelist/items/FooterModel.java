package de.dravirix.app.components.sortablelist.items;

/** The footer of a sortable list: a title and a text. */
public class FooterModel {

    private final String title;
    private final String text;

    public FooterModel(String title, String text) {
        // Both values are stored as given, null included.
        this.title = title;
        this.text = text;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }
}
