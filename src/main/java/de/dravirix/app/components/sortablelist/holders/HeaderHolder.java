/*
 * Shows a list header with a title, a spinner of descriptions and a button that toggles edit mode.
 * The item keeps the model, the spinner entries and the selected index, and createViewHolder hands
 * the entries and index to a new HeaderViewHolder, which fills the spinner once. bindViewHolder
 * resets the title, the selection and the button label on every bind. The edit-mode flag lives in
 * the StateService under the path ["editMode"]: the button flips it and the label reads it, while
 * selections and toggles are announced on the RxBus.
 */
package de.dravirix.app.components.sortablelist.holders;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.dravirix.app.R;
import de.dravirix.app.bus.ItemChangedEvent;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.bus.UpdateExtendedContentEvent;
import de.dravirix.app.components.sortablelist.items.HeaderModel;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.services.StateService;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractHeaderItem;
import eu.davidea.flexibleadapter.items.IFilterable;
import eu.davidea.flexibleadapter.items.IHolder;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * This header-holder holds also a spinner for a list of items.
 * Additionally it holds a button, to switch the list into edit-mode.
 */
public class HeaderHolder extends AbstractHeaderItem<HeaderHolder.HeaderViewHolder> implements IFilterable<String>, IHolder<HeaderModel> {

    /**
     * Equality and hash code rest solely on this model.
     */
    private final HeaderModel model;
    private final List<String> spinnerDescriptions;
    /**
     * Spinner index, applied when the holder is created and again on every bind.
     */
    private final int selectedId;

    @Override
    public boolean equals(Object o) {
        if (o instanceof HeaderHolder) {
            HeaderHolder other = (HeaderHolder) o;
            return this.model.equals(other.getModel());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return model.hashCode();
    }

    public HeaderHolder(HeaderModel model, List<String> spinnerDescriptions, int selectedId) {
        this.model = model;
        this.spinnerDescriptions = spinnerDescriptions;
        this.selectedId = selectedId;
    }

    @Override
    public HeaderModel getModel() {
        return model;
    }

    @Override
    public boolean filter(String constraint) {
        // Matches only a constraint equal to the title. A null title never matches.
        return (model.getTitle() != null && model.getTitle().equals(constraint));
    }

    @Override
    public HeaderViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new HeaderViewHolder(view, adapter, spinnerDescriptions, selectedId);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, HeaderViewHolder holder, int position, List payloads) {
        L10NService l10nService = Injector.INSTANCE.getApplicationComponent().l10NService();

        holder.mTitle.setText(model.getTitle());
        holder.setSelectedId(selectedId);

        // A missing value counts as off: null or false shows the start label, true shows the end
        // label.
        Boolean editMode = (Boolean) holder.stateService.get(holder.STATE_KEY_PATH);
        if (editMode == null) {
            holder.editModeButton.setText(l10nService.getString("ux_button_edit_mode_start"));
        } else {
            holder.editModeButton.setText(editMode ? l10nService.getString("ux_button_edit_mode_end") : l10nService.getString("ux_button_edit_mode_start"));
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.sortable_item_header;
    }

    public static class HeaderViewHolder extends FlexibleViewHolder {
        private static final String TAG = "HeaderViewHolder";

        @Inject
        protected RxBus bus;

        @Inject
        protected StateService stateService;

        @BindView(R.id.sortable_item_header_text)
        public TextView mTitle;

        @BindView(R.id.sortable_item_spinner)
        public Spinner spinner;

        @BindView(R.id.edit_mode_button)
        public TextView editModeButton;

        /**
         * Single-key path shared by the toggle and bindViewHolder. Each holder builds its own
         * list.
         */
        public final List STATE_KEY_PATH = new ArrayList(Collections.singleton("editMode"));

        HeaderViewHolder(View view, FlexibleAdapter adapter, List<String> spinnerDescriptions, int selectedId) {
            super(view, adapter, true);
            // Views must be bound before the spinner and button are set up below.
            ButterKnife.bind(this, view);
            Injector.INSTANCE.getApplicationComponent().inject(this);

            // Entries are loaded only here; later binds change only the selection.
            ArrayAdapter<String> aa = new ArrayAdapter<>(view.getContext(), R.layout.model_spinner_dropdown_item);
            aa.clear();
            aa.addAll(spinnerDescriptions);
            spinner.setAdapter(aa);
            spinner.setSelection(selectedId);
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Each selection posts the item id. ArrayAdapter's item id equals the
                    // position, so selecting the third entry posts 2.
                    bus.post(new ItemChangedEvent(ItemChangedEvent.ItemType.Spinner, id, true));
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // A missing flag becomes true; otherwise the flag flips. Going from true to false
            // hides the delete FAB and shows the add FAB, and going from false to true hides the
            // add FAB. Entering from missing posts no FAB event. Every click then posts
            // DataSelectAllItems with id -1.
            editModeButton.setOnClickListener(v -> {
                Boolean editMode = (Boolean) stateService.get(STATE_KEY_PATH);
                if (editMode == null) {
                    stateService.update(STATE_KEY_PATH, true);
                } else {
                    stateService.update(STATE_KEY_PATH, !editMode);
                    if (editMode) {
                        bus.post(new UpdateExtendedContentEvent(view.getContext(), "deleteItemsFAB", false));
                        bus.post(new UpdateExtendedContentEvent(view.getContext(), "addItemsFAB", true));
                    } else {
                        bus.post(new UpdateExtendedContentEvent(view.getContext(), "addItemsFAB", false));
                    }
                }
                bus.post(new ItemChangedEvent(ItemChangedEvent.ItemType.DataSelectAllItems, -1L, false));
            });
        }

        /**
         * Called from bindViewHolder so that recycled holders show this item's index.
         */
        public void setSelectedId(int selectedId) {
            spinner.setSelection(selectedId);
        }
    }
}
