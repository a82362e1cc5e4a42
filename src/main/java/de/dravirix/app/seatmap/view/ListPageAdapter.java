package de.dravirix.app.seatmap.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import de.dravirix.app.l10n.L10NService;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager adapter over a list of pages: each page's view comes from initView, which a subclass
 * writes, and is added to the pager.
 */
public abstract class ListPageAdapter<T> extends PagerAdapter {

    protected final L10NService l10nService;
    private final List<T> items = new ArrayList<>();

    protected ListPageAdapter(L10NService l10nService) {
        this.l10nService = l10nService;
    }

    /** The view of the page at the position: the given view (null: a new one) bound to the page. */
    public abstract View initView(View view, ViewGroup container, T item, int position);

    public void setItems(List<T> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    /** Every page is made anew after setItems, so that none goes on showing an old item. */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = initView(null, container, items.get(position), position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
