package de.dravirix.app.widget;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import de.dravirix.app.R;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.widget.model.NewsDataService;
import de.dravirix.app.widget.model.NewsItem;

import java.util.Collections;
import java.util.List;

/** Serves the widget's news list: one row a news item, which opens the item's link when tapped. */
public class NewsWidgetRemoteViewsService extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        // The factory holds the application context, not this service.
        return new NewsViewsFactory(getApplicationContext(), Injector.getApplicationComponent().newsDataService());
    }

    static class NewsViewsFactory implements RemoteViewsFactory {
        private final Context context;
        private final NewsDataService newsDataService;
        /**
         * Empty until the first onDataSetChanged, so getCount starts at 0.
         */
        private List<NewsItem> items = Collections.emptyList();

        NewsViewsFactory(Context context, NewsDataService newsDataService) {
            this.context = context;
            this.newsDataService = newsDataService;
        }

        @Override
        public void onCreate() {
        }

        /** Takes the news as last loaded. */
        @Override
        public void onDataSetChanged() {
            // Reads only the news already kept, with no network call. Loading is done by
            // NewsWidgetService.
            List<NewsItem> news = newsDataService.getNews().getItems();
            // A document without items shows an empty list rather than failing.
            items = news != null ? news : Collections.emptyList();
        }

        @Override
        public void onDestroy() {
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public RemoteViews getViewAt(int position) {
            NewsItem item = items.get(position);
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_news_item);
            views.setTextViewText(R.id.news_item_title, item.getTitle());
            views.setTextViewText(R.id.news_item_text, item.getText());
            // The fill-in only takes effect with a pending-intent template on the list view, whose
            // intent it fills with the item's link. A null link is passed on as null.
            views.setOnClickFillInIntent(R.id.news_item, new Intent().putExtra(NewsWidgetProvider.EXTRA_NEWS_LINK, item.getLink()));
            return views;
        }

        @Override
        public RemoteViews getLoadingView() {
            // Returning null uses the system's default loading row.
            return null;
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }

        @Override
        public long getItemId(int position) {
            // Ids are positions and are not stable, as hasStableIds reports.
            return position;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }
    }
}
