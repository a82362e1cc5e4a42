package de.dravirix.app.components.sortablelist.items;

import de.dravirix.app.R;
import de.dravirix.app.model.Section;

import java.util.Map;

/**
 * An item of a sortable list: a section of its own, or a data entry (a favorite) that the list's
 * data-section blueprint shows.
 */
public class ContentWrapperModel {

    /** The kinds of item; the value is the item's view type and layout. */
    public enum ContentType {
        /**
         * The layout resource also serves as the view type, so the two kinds must use different
         * layouts.
         */
        SECTION(R.layout.sortable_item_section),
        FAVORITE_DATA(R.layout.sortable_item_favorite_data);

        private final int value;

        ContentType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private final ContentType contentType;
    private final Section section;
    private final Map<String, Object> favoriteData;

    public ContentWrapperModel(Section section) {
        // Exactly one of section and favoriteData is set; the other is null, according to the
        // kind.
        this(ContentType.SECTION, section, null);
    }

    public ContentWrapperModel(Map<String, Object> favoriteData) {
        this(ContentType.FAVORITE_DATA, null, favoriteData);
    }

    /**
     * Private, so the kind always matches which of the two values is set.
     */
    private ContentWrapperModel(ContentType contentType, Section section, Map<String, Object> favoriteData) {
        this.contentType = contentType;
        this.section = section;
        this.favoriteData = favoriteData;
    }

    public ContentType getContentType() {
        return contentType;
    }

    public boolean isSectionContent() {
        return contentType == ContentType.SECTION;
    }

    public boolean isContentTypeFavoriteData() {
        return contentType == ContentType.FAVORITE_DATA;
    }

    public Section getSection() {
        return section;
    }

    public Map<String, Object> getFavoriteData() {
        return favoriteData;
    }
}
