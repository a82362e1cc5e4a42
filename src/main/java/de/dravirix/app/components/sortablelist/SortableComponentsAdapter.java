package de.dravirix.app.components.sortablelist;

import de.dravirix.app.Component;
import de.dravirix.app.components.sortablelist.holders.ContentWrapperHolder;
import de.dravirix.app.model.Section;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter of a sortable list of components: its items are the header, the content wrappers
 * and the footer. The first content wrapper of each view type is that type's blueprint, from
 * which the view holders of the type are built; data entries are shown through the data-section
 * blueprint.
 */
public class SortableComponentsAdapter extends FlexibleAdapter<IFlexible> {

    private final Component parentComponent;
    private final String parentSectionId;
    private final Section dataSectionBluePrint;
    private final int orientation;
    /**
     * The adapter never adds to or removes from this list itself; getViewHolders returns this same
     * list, so changes made through it land here.
     */
    private final List<ContentWrapperHolder.SortableComponentViewHolder> viewHolders = new ArrayList<>();

    /** The orientation is LinearLayoutManager's, the direction the list scrolls in. */
    public SortableComponentsAdapter(List<IFlexible> items, Component parentComponent, String parentSectionId,
                                     Section dataSectionBluePrint, int orientation) {
        super(items);
        this.parentComponent = parentComponent;
        this.parentSectionId = parentSectionId;
        this.dataSectionBluePrint = dataSectionBluePrint;
        this.orientation = orientation;
    }

    /** The first content wrapper of the view type, or null. */
    public ContentWrapperHolder getViewTypeBlueprints(int viewType) {
        // Scans the current items on each call, in order, so the first wrapper whose layout
        // resource equals the view type is taken. Header and footer are never taken, because they
        // are not content wrappers.
        for (IFlexible item : getCurrentItems()) {
            if (item instanceof ContentWrapperHolder && item.getLayoutRes() == viewType) {
                return (ContentWrapperHolder) item;
            }
        }
        return null;
    }

    public Section getDataSectionBluePrint() {
        return dataSectionBluePrint;
    }

    public String getParentSectionId() {
        return parentSectionId;
    }

    public Component getParentComponent() {
        return parentComponent;
    }

    public int getOrientation() {
        return orientation;
    }

    /** Every view holder built so far, to pass the screen's life on to their components. */
    public List<ContentWrapperHolder.SortableComponentViewHolder> getViewHolders() {
        // The live list, not a copy.
        return viewHolders;
    }
}
