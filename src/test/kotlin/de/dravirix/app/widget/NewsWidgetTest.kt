package de.dravirix.app.widget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import de.dravirix.app.DravirixApplication
import de.dravirix.app.R
import de.dravirix.app.activities.StartActivity
import de.dravirix.app.wallet.DravirixMobileSDKsConfiguration
import java.io.File
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/** The news widget on the home screen, with the news of the backend stand-in (stubs/backend-data/news.json). */
@RunWith(RobolectricTestRunner::class)
class NewsWidgetTest {
    private val application: DravirixApplication = ApplicationProvider.getApplicationContext()
    private val widgetManager = shadowOf(AppWidgetManager.getInstance(application))

    @Test
    fun theListShowsTheNewsOfTheBackend() {
        // Binds a widget of this provider with the news layout and gives its id.
        val widgetId = widgetManager.createWidget(NewsWidgetProvider::class.java, R.layout.widget_news)

        // The job the widget queued on its update, as the job scheduler runs it.
        Robolectric.buildService(NewsWidgetService::class.java).create().get()
            .onHandleWork(Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId))

        val factory = Robolectric.buildService(NewsWidgetRemoteViewsService::class.java).create().get()
            .onGetViewFactory(Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId))
        // The rows are loaded here; count and getViewAt read what this call produced.
        factory.onDataSetChanged()
        assertEquals(2, factory.count)
        // Row index 1 is the second news item; applying the RemoteViews into a parent inflates a
        // real view to read.
        val row = factory.getViewAt(1).apply(application, FrameLayout(application))
        assertEquals("New seats in the Harbour Hall", row.findViewById<TextView>(R.id.news_item_title)!!.text)
    }

    @Test
    fun theStartAppButtonOpensTheApp() {
        val widgetId = widgetManager.createWidget(NewsWidgetProvider::class.java, R.layout.widget_news)
        // getViewFor gives the widget's inflated view, so the button can be clicked like on the
        // home screen.
        val button = widgetManager.getViewFor(widgetId).findViewById<Button>(R.id.button_start_app)!!
        assertEquals("Open app", button.text)

        button.performClick()
        // The click goes through a PendingIntent, whose start is recorded only after idling.
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(application).nextStartedActivity
        assertEquals(StartActivity::class.java.name, started.component!!.className)
    }

    companion object {
        private lateinit var standIn: BackendStandIn

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // One backend for the class; the remote config property points the SDK configuration
            // at it, and is cleared afterwards.
            standIn = BackendStandIn(File("stubs/backend-data")).start()
            System.setProperty(DravirixMobileSDKsConfiguration.REMOTE_CONFIG_URL_PROPERTY, standIn.remoteConfigUrl)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            standIn.stop()
            System.clearProperty(DravirixMobileSDKsConfiguration.REMOTE_CONFIG_URL_PROPERTY)
        }
    }
}
