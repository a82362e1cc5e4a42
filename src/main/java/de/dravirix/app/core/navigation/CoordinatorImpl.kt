package de.dravirix.app.core.navigation

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

import com.dravirix.moa.android.core.api.navigation.Coordinator
import com.dravirix.moa.android.core.api.navigation.NavigationEvent
import de.dravirix.app.bus.RxBus
import de.dravirix.app.bus.ShowBasketEvent
import de.dravirix.app.bus.ShowWebPageEvent
import de.dravirix.app.dagger.Injector
import de.dravirix.app.features.timeslots.PARAM_EVENT_SERIES_ID
import de.dravirix.app.features.timeslots.TimeslotsActivity

/**
 * Opens the screen a [NavigationEvent] names from the app's context, as a new task, or has the
 * screen on top open the basket or a web page through the [RxBus]. Answers false
 * where no screen opened: the event's screen is not part of the app yet, or no activity takes
 * the intent.
 */
class CoordinatorImpl(private val context: Context) : Coordinator {

    override suspend fun navigate(event: NavigationEvent): Boolean {
        // The when is an expression, so it must cover every NavigationEvent; a new event type
        // fails to compile until it is placed here.
        val intent = when (event) {
            is NavigationEvent.GotoExternalChromeTabBrowser -> Intent(Intent.ACTION_VIEW, Uri.parse(event.url))
            // The series' timeslot booking; the series screen itself is not part of the app yet.
            is NavigationEvent.GoToEventSeriesScreen -> if (!event.openTimeslots) null else Intent(context, TimeslotsActivity::class.java)
                .putExtra(PARAM_EVENT_SERIES_ID, event.eventSeriesId)
            // The screen on top (its ComponentContentViewModel) opens the basket or the page.
            NavigationEvent.GoToDefaultCheckout, NavigationEvent.GoToBasketScreen -> return post(ShowBasketEvent())
            is NavigationEvent.GoToWebView -> return post(ShowWebPageEvent(event.url, event.title))
            is NavigationEvent.GoToVenueScreen,
            is NavigationEvent.GoToEventSeriesInfo,
            is NavigationEvent.GoToEventSeriesDetailBInfo -> null
        }
        // This also covers a series event whose openTimeslots is false.
        if (intent == null) {
            Log.w(TAG, "No screen for $event")
            return false
        }
        return try {
            // The context need not be an activity; starting an activity from a context that is not
            // an activity throws without FLAG_ACTIVITY_NEW_TASK.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            true
        } catch (e: ActivityNotFoundException) {
            Log.w(TAG, "No activity takes $event", e)
            false
        }
    }

    /**
     * Answers true once the event is posted, whether or not any screen is subscribed to it.
     */
    private fun post(event: RxBus.Event): Boolean {
        Injector.getApplicationComponent().rxBus().post(event)
        return true
    }

    private companion object {
        private val TAG = CoordinatorImpl::class.simpleName.toString()
    }
}
