package de.dravirix.app.wallet

import android.content.Context
import android.content.Intent
import android.provider.CalendarContract
import com.dravirix.moa.wallet.api.liveevent.models.CalendarShareData
import com.dravirix.moa.wallet.api.liveevent.models.NativeShareData
import com.dravirix.moa.walletui.callback.AppCallbackService
import com.dravirix.moa.walletui.ui.utils.openBrowserWithUrl
import de.dravirix.app.utils.Log

/**
 * The wallet's calls into the app: a calendar entry through the calendar app's insert screen, the
 * event's link through the system's share sheet, the wallet pass and web pages in the app that
 * opens their links. Started from the application's context, each in a task of its own.
 */
class AppCallbackServiceImpl(private val context: Context) : AppCallbackService {

    override fun createCalendarEntry(calendarShareData: CalendarShareData) {
        val intent = Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI)
            .putExtra(CalendarContract.Events.TITLE, calendarShareData.title)
            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, calendarShareData.startDate.toEpochMilliseconds())
        // The end time and location are set only when present.
        calendarShareData.endDate?.let { intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, it.toEpochMilliseconds()) }
        calendarShareData.location?.let { intent.putExtra(CalendarContract.Events.EVENT_LOCATION, it) }
        start(intent)
    }

    override fun shareEvent(nativeShareData: NativeShareData) {
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, nativeShareData.title)
            .putExtra(Intent.EXTRA_TEXT, nativeShareData.url)
        // The chooser, not the send intent, is what starts, and it is what gets NEW_TASK below.
        start(Intent.createChooser(send, nativeShareData.title))
    }

    override fun ticket2GoogleWallet(walletUrl: String) {
        context.openBrowserWithUrl(walletUrl)
    }

    override fun onOpenWebPage(url: String, inNewTask: Boolean) {
        context.openBrowserWithUrl(url, inNewTask)
    }

    private fun start(intent: Intent) {
        try {
            // The context is the application's, so starting an activity needs NEW_TASK, or the
            // call throws.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: android.content.ActivityNotFoundException) {
            Log.e(TAG, "no app for ${intent.action}", e)
        }
    }

    private companion object {
        const val TAG = "AppCallbackService"
    }
}
