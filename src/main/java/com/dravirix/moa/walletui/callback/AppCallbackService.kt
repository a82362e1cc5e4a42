package com.dravirix.moa.walletui.callback

import com.dravirix.moa.wallet.api.liveevent.models.CalendarShareData
import com.dravirix.moa.wallet.api.liveevent.models.NativeShareData

/** What the wallet hands to the app that hosts it: calendar entries, sharing, wallet passes, web pages. */
interface AppCallbackService {
    /** Adds the event to the device's calendar. */
    fun createCalendarEntry(calendarShareData: CalendarShareData)

    /** Shares the event's link through the apps the user picks. */
    fun shareEvent(nativeShareData: NativeShareData)

    /** Opens the ticket's wallet pass at [walletUrl]. */
    fun ticket2GoogleWallet(walletUrl: String)

    /** Opens [url] in the browser, in a task of its own when [inNewTask]. */
    fun onOpenWebPage(url: String, inNewTask: Boolean)
}
