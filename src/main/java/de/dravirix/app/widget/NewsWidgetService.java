package de.dravirix.app.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.utils.Log;
import de.dravirix.app.widget.model.News;

/**
 * The widget's background job: loads the news, then has the widget (the id in the work) list them
 * anew, with the "more" link and label of the news.
 */
public class NewsWidgetService extends JobIntentService {

    private static final String TAG = NewsWidgetService.class.getSimpleName();

    /** Queues the work; the work of one job id runs one after the other in this service. */
    public static void enqueueWork(Context context, Intent work, int jobId) {
        // All work for this class must use the same jobId, as JobIntentService requires.
        enqueueWork(context, NewsWidgetService.class, jobId, work);
    }

    @Override
    protected void onHandleWork(@NonNull Intent work) {
        try {
            News news = Injector.getApplicationComponent().newsDataService().loadNews();
            // A missing widget id reads as 0, which is AppWidgetManager.INVALID_APPWIDGET_ID. The
            // explicit class means only NewsWidgetProvider receives this broadcast.
            Intent update = new Intent(this, NewsWidgetProvider.class)
                    .setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, work.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))
                    .putExtra(NewsWidgetProvider.EXTRA_MORE_LINK, news.getMoreLink())
                    .putExtra(NewsWidgetProvider.EXTRA_MORE_LABEL, news.getMoreLabel());
            sendBroadcast(update);
        } catch (Exception e) {
            // On failure no update is sent, so the widget keeps its last list.
            Log.e(TAG, "load news", e);
        }
    }
}
