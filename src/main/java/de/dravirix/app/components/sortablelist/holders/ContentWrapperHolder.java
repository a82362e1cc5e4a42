/*
 * Wraps one ContentWrapperModel as a sectionable FlexibleAdapter item under a HeaderHolder, but
 * builds each row's Component from a blueprint item that the adapter keeps per layout value, not
 * from the item itself. createViewHolder deep-clones the blueprint's section, renumbers the clone
 * with a unique ID prefix and has the ComponentFactory build a Component, which the nested
 * SortableComponentViewHolder then owns. bindViewHolder later pushes either favorite data or a
 * section from the item at the bound position into that holder, which updates the Component and
 * sizes the row. The holder also forwards resume, pause and destroy calls, and it posts an
 * ActionEvent on click when the bound section has a click action.
 */
package de.dravirix.app.components.sortablelist.holders;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rits.cloning.Cloner;

import de.dravirix.app.Component;
import de.dravirix.app.ComponentFactory;
import de.dravirix.app.bus.ActionEvent;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.components.sortablelist.SortableComponentsAdapter;
import de.dravirix.app.components.sortablelist.items.ContentWrapperModel;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.model.Action;
import de.dravirix.app.model.Section;
import de.dravirix.app.utils.DeviceInfo;
import de.dravirix.app.utils.Log;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractSectionableItem;
import eu.davidea.flexibleadapter.items.IFilterable;
import eu.davidea.flexibleadapter.items.IHolder;
import eu.davidea.flexibleadapter.items.ISectionable;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

/**
 * This will be used together with a FlexibleAdapter
 */
public class ContentWrapperHolder extends AbstractSectionableItem<ContentWrapperHolder.SortableComponentViewHolder, HeaderHolder>
        implements ISectionable<ContentWrapperHolder.SortableComponentViewHolder, HeaderHolder>, IFilterable<String>, IHolder<ContentWrapperModel> {

    /**
     * Equality and hash code rest solely on this model, so two items with equal models count as
     * the same item.
     */
    private final ContentWrapperModel contentWrapperModel;
    /**
     * Kept only for toString; getLayoutRes reads the same content type value from the model again.
     */
    private final int viewType;
    /**
     * Used when this item acts as a blueprint: each holder created from it takes the next value,
     * starting at 1, for its ID prefix.
     */
    AtomicInteger viewHolderCounter = new AtomicInteger(1);
    private final String TAG = ContentWrapperHolder.class.getSimpleName();
    /**
     * Deep copies let every view holder own a separate Section tree that can be renumbered and
     * filled without touching the blueprint.
     */
    private final Cloner cloner;

    @Inject
    ComponentFactory componentFactory;


    public ContentWrapperHolder(ContentWrapperModel contentWrapperModel, HeaderHolder header) {
        super(header);

        // A null model fails here with a NullPointerException before any field is set.
        viewType = contentWrapperModel.getContentType().getValue();
        this.contentWrapperModel = contentWrapperModel;
        cloner = new Cloner();

        // Injection must happen here, because createViewHolder dereferences componentFactory.
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ContentWrapperHolder) {
            ContentWrapperHolder inItem = (ContentWrapperHolder) o;
            return this.contentWrapperModel.equals(inItem.getModel());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return contentWrapperModel.hashCode();
    }

    public AtomicInteger getViewHolderCounter() {
        return viewHolderCounter;
    }

    @Override
    public ContentWrapperModel getModel() {
        return contentWrapperModel;
    }

    /**
     * The content type value is also the key for the adapter's blueprint lookup in
     * createViewHolder.
     */
    @Override
    public int getLayoutRes() {
        return contentWrapperModel.getContentType().getValue();
    }

    /**
     * Returns null for any adapter that is not a SortableComponentsAdapter, and also when the
     * factory builds no component. The view passed in is used only for its Context, and the
     * returned holder wraps the component's own view.
     */
    @Override
    public SortableComponentViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        if (adapter instanceof SortableComponentsAdapter) {
            SortableComponentsAdapter myAdapter = (SortableComponentsAdapter) adapter;
            // The template comes from the blueprint, so every holder of one layout value starts
            // from the same section, and they all draw IDs from the blueprint's single counter.
            ContentWrapperHolder blueprint = myAdapter.getViewTypeBlueprints(getLayoutRes());
            ContentWrapperModel blueprintContentWrapperModel = blueprint.getModel();

            // Section content uses the blueprint's own section. Any other content uses the
            // adapter's data-section blueprint.
            Section section = blueprintContentWrapperModel.isSectionContent() ?
                    blueprintContentWrapperModel.getSection() :
                    blueprintContentWrapperModel.isContentTypeFavoriteData() ? myAdapter.getDataSectionBluePrint() : myAdapter.getDataSectionBluePrint();
            // Only content that is not section content and is favorite data counts as a data
            // section. Only such holders keep their clone, so that bind(Map) can fill it.
            boolean isDataSection = !blueprintContentWrapperModel.isSectionContent() && blueprintContentWrapperModel.isContentTypeFavoriteData();
            Section clonedSection = cloner.deepClone(section);

            // set unique ID prefix: viewType_parentSectionId_counter_
            int id = blueprint.getViewHolderCounter().getAndIncrement();
            // For example, layout value 7, parent section ID 3 and counter value 2 give the prefix
            // "7_3_2_", so clones in different holders differ.
            String sectionPrefix = this.getLayoutRes() + "_" + myAdapter.getParentSectionId() + "_" + id + "_";
            // Every clone gets a fresh counter with the same start value, so the prefix is what
            // tells holders apart.
            clonedSection.reNumberWithCounterSectionId(new AtomicInteger(900000), sectionPrefix);
            Component component = componentFactory.build(view.getContext(), clonedSection, myAdapter.getParentComponent());
            if (component != null) {
                SortableComponentViewHolder holder = new SortableComponentViewHolder(component.getView(), myAdapter,
                        component,
                        isDataSection,
                        clonedSection,
                        myAdapter.getOrientation(),
                        sectionPrefix
                );
                myAdapter.getViewHolders().add(holder);
                return holder;
            }
        }
        return null;
    }

    /**
     * Reads the item at position from the adapter's current items and casts it, so an item of
     * another type at that position throws ClassCastException. A data-section holder with
     * favorite-data content gets the data, section content gets its section, and any other
     * combination leaves the holder unbound.
     */
    @Override
    public void bindViewHolder(FlexibleAdapter adapter, SortableComponentViewHolder holder, int position, List payloads) {
        if (adapter instanceof SortableComponentsAdapter) {
            ContentWrapperHolder item = (ContentWrapperHolder) ((SortableComponentsAdapter) adapter).getCurrentItems().get(position);
            ContentWrapperModel wrapperModel = item.getModel();

            if (holder.isDataSection() && wrapperModel.isContentTypeFavoriteData()) {
                holder.bind(wrapperModel.getFavoriteData());
            } else if (wrapperModel.isSectionContent()) {
                holder.bind(wrapperModel.getSection());
            }
        }
    }

    @Override
    public String toString() {
        // The counter shows the next ID, so a blueprint that has produced two holders shows 3.
        return "{"
                + "BPH"
                + ", type:" + this.viewType
                + ",#:" + this.viewHolderCounter.get()
                + "}";
    }

    @Override
    public boolean filter(String constraint) {
        // Every item passes any constraint.
        return true;
    }

    /**
     * Owns one Component, built once for its view type, and re-binds it to whatever item is
     * recycled into the holder. The item view is the component's own view.
     */
    public static class SortableComponentViewHolder extends FlexibleViewHolder implements android.view.View.OnClickListener {
        private static final String ACTION_CLICK = "click";
        /**
         * Shared by all instances, so each TAG gets its own suffix, starting at 0.
         */
        private static final AtomicInteger instanceCounter = new AtomicInteger(0);
        private final String TAG = SortableComponentViewHolder.class.getSimpleName() + "_" + instanceCounter.getAndIncrement();

        private final String sectionPrefix;
        private final boolean isDataSection;
        private final int orientation;
        private Component component;
        /**
         * Set only for data-section holders. When it is null, bind(Map) does nothing.
         */
        private Section dataSection;
        SortableComponentsAdapter adapter;
        /**
         * Reset on every bind from the section's "click" action. When it is null, clicks post no
         * event.
         */
        private Action clickHandler;

        @Inject
        RxBus bus;

        @Inject
        DeviceInfo deviceInfo;

        public SortableComponentViewHolder(View view, SortableComponentsAdapter adapter, Component component, boolean isDataSection,
                                           Section dataSection,
                                           int orientation, String sectionPrefix) {
            super(view, adapter);
            // Fills bus and deviceInfo. onClick needs bus.
            Injector.INSTANCE.getApplicationComponent().inject(this);
            this.adapter = adapter;
            this.component = component;
            this.isDataSection = isDataSection;
            if (isDataSection) {
                this.dataSection = dataSection;
            }
            this.orientation = orientation;
            this.sectionPrefix = sectionPrefix;

            itemView.setOnClickListener(this);
        }

        public boolean isDataSection() {
            return isDataSection;
        }

        /**
         * Puts every entry of data into the map returned by the clone's getModel, replacing values
         * under equal keys, and then binds the clone. If that map is null, the data is dropped but
         * the section is still bound.
         */
        public void bind(Map<String, Object> data) {
            if (dataSection != null) {
                Map sectionData = dataSection.getModel();
                if (sectionData != null) {
                    for (String key : data.keySet()) {
                        sectionData.put(key, data.get(key));
                    }
                }
                bind(dataSection);
            }
        }

        /**
         * Every Exception and Error, including the NullPointerException from a null section, is
         * caught and only logged, so a failed bind keeps the row's previous layout params.
         */
        public void bind(Section section) {
            try {
                clickHandler = section.getAction(ACTION_CLICK);

                // Rows fill the cross axis and wrap along the scroll axis: a vertical list gets
                // full width and wrapped height, a horizontal list the reverse. Any other
                // orientation wraps both.
                int width = orientation == LinearLayoutManager.VERTICAL ?
                        MATCH_PARENT :
                        WRAP_CONTENT;
                int height = orientation == LinearLayoutManager.HORIZONTAL ?
                        MATCH_PARENT :
                        WRAP_CONTENT;

                if(component != null) {
                    component.update(section);
                    component.checkForTooltip();
                    component.updateView();

                    // collapse hidden components along the scroll direction
                    if (!component.display()) {
                        if(orientation == LinearLayoutManager.VERTICAL) {
                            height = 0;
                        } else {
                            width = 0;
                        }
                    }
                }
                // New params are set on every bind, so a row collapsed for a hidden component
                // regains its size once a later bind shows it.
                itemView.setLayoutParams(new RecyclerView.LayoutParams(width, height));
            } catch (Exception | Error err) {
                Log.e(TAG, "bind section " + (section == null ? "null" : section.toStringShort()), err);
            }
        }

        /**
         * This method and the lifecycle calls below do nothing after onDestroy has cleared the
         * component.
         */
        public void onResume() {
            if(component != null) {
                component.onResume();
            }
        }

        public void executeStartAction() {
            if (component != null) {
                component.executeStartAction();
            }
        }

        public void checkForTooltip() {
            if (component != null) {
                component.checkForTooltip();
            }
        }

        public void onPause() {
            if(component != null) {
                component.onPause();
            }
        }

        /**
         * FlexibleViewHolder handles the click first. An event follows only while both a click
         * action and a component are present.
         */
        @Override
        public void onClick(View v) {
            super.onClick(v);
            if (clickHandler != null && component != null) {
                bus.post(new ActionEvent(clickHandler, component));
            }
        }

        /**
         * The component is set only in the constructor, so after this the holder stays inert: bind
         * still sizes the row but updates no component, and clicks post nothing.
         */
        public void onDestroy() {
            if (component != null) {
                component.onDestroy();
                component = null;
            }
            clickHandler = null;
        }

        @Override
        public String toString() {
            return TAG + ", sectionPrefix " + sectionPrefix
                    + ", component resumed " + ((component == null) ? "null" : component.isResumed())
                    + ", " + super.toString();
        }
    }
}
