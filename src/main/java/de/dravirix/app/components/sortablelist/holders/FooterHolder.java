/*
 * Shows a FooterModel's title and text as a list item with the sortable_list_footer layout.
 * createViewHolder wraps the given view in a FooterViewHolder, whose fields ButterKnife binds.
 * bindViewHolder then copies both strings from this item's model into those fields on every bind.
 */
package de.dravirix.app.components.sortablelist.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.dravirix.app.R;
import de.dravirix.app.components.sortablelist.items.FooterModel;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractHeaderItem;
import eu.davidea.flexibleadapter.items.IFilterable;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.items.IHolder;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class FooterHolder extends AbstractHeaderItem<FooterHolder.FooterViewHolder> implements IFilterable<String>, IHolder<FooterModel> {

    private final FooterModel viewModel;

    public FooterHolder(FooterModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public FooterViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new FooterViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, FooterViewHolder holder, int position, List<Object> payloads) {
        // Reads the model held by this item; the position is not used.
        holder.mTitle.setText(viewModel.getTitle());
        holder.mText.setText(viewModel.getText());
    }

    @Override
    public FooterModel getModel() {
        return viewModel;
    }

    @Override
    public boolean equals(Object o) {
        return false;
    }

    @Override
    public boolean filter(String constraint) {
        // The footer matches no filter constraint.
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.sortable_list_footer;
    }

    public static class FooterViewHolder extends FlexibleViewHolder {
        private static final AtomicInteger instanceCounter = new AtomicInteger(0);
        /**
         * A counter shared by all instances gives each holder its own TAG suffix.
         */
        private final String TAG = FooterViewHolder.class.getSimpleName() + "_" + instanceCounter.getAndIncrement();

        @BindView(R.id.sortable_footer_title)
        public TextView mTitle;

        @BindView(R.id.sortable_footer_text)
        public TextView mText;

        public FooterViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            // Binding has to happen here, before bindViewHolder sets text on mTitle and mText.
            ButterKnife.bind(this, view);

        }
    }
}
