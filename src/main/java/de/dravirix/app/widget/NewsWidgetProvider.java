/*
 * Runs a home-screen news widget: it builds the widget's RemoteViews, links the list to
 * NewsWidgetRemoteViewsService, and points the buttons at broadcasts aimed back at this provider.
 * onUpdate queues a data load on NewsWidgetService for each widget id and draws the layout at
 * once, with the more button hidden. An ACTION_APPWIDGET_UPDATE broadcast is handled in onReceive
 * only while the stored active flag is true: it reloads every list and redraws with the more link
 * and label taken from the intent. onReceive turns refresh, item-click and start-app broadcasts
 * into a new load, an ACTION_VIEW for the item link, or a StartActivity launch. onEnabled and
 * onDisabled keep the active flag in the default shared preferences.
 */
package de.dravirix.app.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import de.dravirix.app.R;
import de.dravirix.app.activities.StartActivity;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.utils.ApplicationInitializationHelper;
import de.dravirix.app.utils.CrashlyticsUtils;
import de.dravirix.app.utils.ImageUtils;
import de.dravirix.app.utils.StringUtil;
import de.dravirix.app.widget.model.NewsDataService;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;

public class NewsWidgetProvider extends AppWidgetProvider {
  private static final String TAG = NewsWidgetProvider.class.getSimpleName();
  private static final boolean DEBUG_DEBUG = false;

  /**
   * Filled by the application component in the constructor or in checkAndInject. They can still be
   * null after a failed injection; updateWidgetView's getString then throws, and its catch handles
   * it.
   */
  @Inject
  L10NService l10NService;
  @Inject
  NewsDataService newsDataService;

  /**
   * Actions of the broadcasts this provider sends to itself through its PendingIntents; onReceive
   * tells them apart by these values.
   */
  public static final String CLICK_ACTION = "mobile.app.widget.CLICK";
  public static final String START_APP_ACTION = "mobile.app.widget.START_APP";
  public static final String REFRESH_ACTION = "mobile.app.widget.REFRESH";
  public static final String EXTRA_NEWS_LINK = "mobile.app.widget.NEWS_LINK";
  public static final String EXTRA_MORE_LINK = "mobile.app.widget.MORE_LINK";
  public static final String EXTRA_MORE_LABEL = "mobile.app.widget.MORE_LABEL";
  /**
   * Preference key for whether any widget of this provider is enabled.
   */
  public static final String WIDGET_ACTIVE = "mobile.app.widget.WIDGET_ACTIVE";

  public NewsWidgetProvider() {
    setDebugUnregister(true);

    // A failure here is only logged and leaves the fields null, so checkAndInject can retry once a
    // Context is available.
    try {
      Injector.INSTANCE.getApplicationComponent().inject(this);
    } catch (Exception ex) {
      Log.e(TAG, "Inject "+TAG, ex);
    }
  }

  /**
   * Uses a null l10NService as the sign that injection has not happened yet. It then initializes
   * the application and injects again. Any exception is swallowed, so the caller may still see
   * null fields.
   */
  private void checkAndInject(Context context) {
    try {
      if (l10NService == null || Injector.INSTANCE.getApplicationComponent() == null) {
        de.dravirix.app.utils.ApplicationInitializationHelper.initApplication(context);
        Injector.INSTANCE.getApplicationComponent().inject(this);
      }
    } catch (Exception ex) {
        //do nothing, just log
        Log.e(TAG, "Inject", ex);
    }

  }

  @Override
  public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
    // Perform this loop procedure for each App Widget that belongs to this provider
    checkAndInject(context);
    // Each id gets a queued load plus an immediate draw with a null intent, so the more button
    // stays GONE until a later update supplies a link and a label.
    for (int appWidgetId : appWidgetIds) {
      // 1. Get new data
      startDataLoadingService(context, appWidgetId);
      // 2. Instruct the widget manager to update the widget without remote data
      updateWidgetView(context, appWidgetManager, appWidgetId, null);
    }

    super.onUpdate(context, appWidgetManager, appWidgetIds);
  }

  private void startDataLoadingService(Context context, int appWidgetId) {
    // Starts as Uri.EMPTY so the error log has something to print even if building the intent
    // fails before parse.
    Uri uriIntent = Uri.EMPTY;
    try {
      Intent intentService = new Intent(context, NewsWidgetService.class);
      uriIntent = Uri.parse(intentService.toUri(Intent.URI_INTENT_SCHEME));
      intentService.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
      intentService.setData(uriIntent);
      // Every widget id is queued under the same job id, 42000.
      NewsWidgetService.enqueueWork(context, intentService, 42000);
    } catch (Exception ex) {
      Log.e(TAG, " Uri " + uriIntent.toString(), ex);
    }
  }

  private void updateWidgetView(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Intent intent) {
    // 3. "Instantiate" the App Widget layout
    if(appWidgetId == 0){
      return;
    }

    try {
      if (de.dravirix.app.dagger.Injector.INSTANCE.getApplicationComponent() == null) {
        Log.e(TAG, "No ApplicationComponent init..!");
        if(context != null){
          ApplicationInitializationHelper.initApplication(context);
        }else{
          Log.e(TAG, "No getApplicationContext");
        }
      }
    }catch(Exception ex){
      // only report, the widget is not updated
      CrashlyticsUtils crashlyticsUtils = CrashlyticsUtils.getInstance(context);
      if (crashlyticsUtils != null) {
        crashlyticsUtils.logException(ex);
      }
      // If initialization throws, the exception is reported and the widget keeps its previous
      // views.
      return;
    }

    try {
      Intent intentService = new Intent(context, NewsWidgetRemoteViewsService.class);
      intentService.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
      // The data is the intent's own URI form, and that form includes the widget id extra. Intent
      // matching compares data but ignores extras, so this keeps a separate adapter intent for
      // each widget.
      intentService.setData(Uri.parse(intentService.toUri(Intent.URI_INTENT_SCHEME)));

      RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_news);
      // 4. Instruct the widget manager to update the widget
      views.setRemoteAdapter(R.id.list_view_news, intentService);
      views.setTextViewText(R.id.empty_view_title,  l10NService.getString(R.string.ux_widget_no_device_id_error));
      views.setTextViewText(R.id.button_start_app, l10NService.getString(R.string.ux_widget_start_app_button));
      views.setEmptyView(R.id.list_view_news, R.id.empty_view);

      Intent intentClick = new Intent(context, NewsWidgetProvider.class);
      intentClick.setAction(CLICK_ACTION);
      intentClick.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
      intentClick.setData(Uri.parse(intentClick.toUri(Intent.URI_INTENT_SCHEME)));
      // FLAG_MUTABLE is needed because the list items fill in this template. The data, which
      // contains the widget id, keeps the PendingIntent of each widget distinct even though every
      // request code is 0.
      PendingIntent clickPendingIntent = PendingIntent.getBroadcast(context, 0,
              intentClick, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

      // PAY ATTENTION Setting a different pending intent for each item!!!
      views.setPendingIntentTemplate(R.id.list_view_news, clickPendingIntent);

      Intent intentRefresh = new Intent(context, NewsWidgetProvider.class);
      intentRefresh.setAction(REFRESH_ACTION);
      intentRefresh.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);

      // This intent has no data. PendingIntents built for different widget ids therefore match
      // each other, and FLAG_UPDATE_CURRENT overwrites the stored extras with those of the most
      // recent call. The start-app intent below works the same way.
      PendingIntent refreshPendingIntent = PendingIntent.getBroadcast(context, 0,
              intentRefresh, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
      views.setOnClickPendingIntent(R.id.widget_button_refresh, refreshPendingIntent);

      Intent intentStartApp = new Intent(context, NewsWidgetProvider.class);
      intentStartApp.setAction(START_APP_ACTION);
      intentStartApp.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);

      PendingIntent startAppPendingIntent = PendingIntent.getBroadcast(context, 0,
              intentStartApp, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
      views.setOnClickPendingIntent(R.id.button_start_app, startAppPendingIntent);

      views.setImageViewBitmap(R.id.widget_imageview_ic_dravirix,
          ImageUtils.vectorToBitmap(context, R.drawable.ic_dravirix));

      String src = null;
      String label = null;
      // Example: onUpdate passes null, so both values stay null and the button is GONE. A button
      // appears only when an update intent carries both EXTRA_MORE_LINK and EXTRA_MORE_LABEL.
      if (intent != null) {
        src = intent.getStringExtra(EXTRA_MORE_LINK);
        label = intent.getStringExtra(EXTRA_MORE_LABEL);
      }

      int visibility;
      if (label != null && src != null) {
        visibility = View.VISIBLE;
        Intent intentMoreButton = new Intent(Intent.ACTION_VIEW);
        intentMoreButton.setData(Uri.parse(src));
        PendingIntent morePendingIntent = PendingIntent.getActivity(context, 0,
                intentMoreButton, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.button_more, morePendingIntent);
        views.setTextViewText(R.id.button_more, label);
      } else {
        visibility = View.GONE;
      }
      views.setViewVisibility(R.id.button_more, visibility);

      // Any exception in the steps above skips this call, so the widget keeps its old views and
      // the error is only reported.
      appWidgetManager.updateAppWidget(appWidgetId, views);
    } catch (Exception ex) {
      CrashlyticsUtils crashlyticsUtils = CrashlyticsUtils.getInstance(context);
      if (crashlyticsUtils != null) {
        crashlyticsUtils.logException(ex);
      }
    }
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // Defaults to 0 when the extra is missing; updateWidgetView treats 0 as "do nothing".
    int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
    String action = intent.getAction();
    if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action) && isWidgetActive(context)) {
      AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
      // Tells every widget of this provider, not just appWidgetId, to reload its list from the
      // RemoteViewsService.
      appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetManager.getAppWidgetIds(
              new ComponentName(context, NewsWidgetProvider.class)), R.id.list_view_news);
      updateWidgetView(context, appWidgetManager, appWidgetId, intent);
    } else if (REFRESH_ACTION.equals(action)) {
      // Only queues a load; nothing is redrawn here.
      startDataLoadingService(context, appWidgetId);
    } else if (CLICK_ACTION.equals(action)) {
      openInAppLink(context, intent.getStringExtra(EXTRA_NEWS_LINK), appWidgetId);
    } else if (START_APP_ACTION.equals(action)) {
      Intent intentStartApp = new Intent(context, StartActivity.class);
      intentStartApp.setAction(Intent.ACTION_MAIN);
      // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a receiver Context
      // rather than an Activity.
      intentStartApp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(intentStartApp);
    }
    // Runs for every action. For ACTION_APPWIDGET_UPDATE with widget ids in its extras, the base
    // class also calls onUpdate, which queues another load and draws again.
    super.onReceive(context, intent);
  }

  private void openInAppLink(Context context, String link, int appWidgetId){
    try {
      // A null or empty link does nothing. With NEW_TASK, CLEAR_TASK clears the target task before
      // the link opens; failures such as no matching activity are only logged.
      if (!StringUtil.isEmpty(link)) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_SINGLE_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);

        context.startActivity(intent);
      }
    } catch (Exception ex) {
      de.dravirix.app.utils.Log.e(TAG, "open link " + link, ex);
    }
  }

  @Override
  public void onEnabled(Context context) {
    super.onEnabled(context);
    // Set after the base call when enabling and before it when disabling, so the flag is true only
    // between the two callbacks.
    setWidgetActive(context, true);
  }

  @Override
  public void onDisabled(Context context) {
    setWidgetActive(context, false);
    super.onDisabled(context);
  }

  // Stores the widget's active flag in the default preferences off the main thread
  private void setWidgetActive(Context context, final boolean active){
    Flowable<Boolean> flow = Flowable.create((FlowableEmitter<Boolean> emitter) -> {
      // Nothing is ever emitted, only completion, so the onNext handler below does nothing and the
      // BUFFER strategy has nothing to hold. The preference write runs on the io scheduler, and
      // only errors reach the main-thread handler.
      if (emitter.isCancelled()) {
        return;
      }
      SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
      SharedPreferences.Editor editor = defaultSharedPreferences.edit();
      String key = WIDGET_ACTIVE;
      editor.putBoolean(key, active);
      editor.apply();

      emitter.onComplete();

    }, BackpressureStrategy.BUFFER);

    flow
            .subscribeOn(Schedulers.io())
            .observeOn(de.dravirix.app.utils.Log.androidMainScheduler())
            .subscribe(obj -> {}
                    , e -> {
                      de.dravirix.app.utils.Log.e(TAG, "set " + WIDGET_ACTIVE, e);
                    });
  }

  /**
   * Returns false when the key was never written, so update broadcasts are ignored until
   * setWidgetActive has run on the io thread.
   */
  public boolean isWidgetActive(Context context){
     Boolean result =
             PreferenceManager.getDefaultSharedPreferences(context).getBoolean(WIDGET_ACTIVE, false);
     return result.booleanValue();
  }
}
