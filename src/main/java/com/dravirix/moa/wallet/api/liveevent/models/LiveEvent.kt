package com.dravirix.moa.wallet.api.liveevent.models

import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventArtist
import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventMainType
import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventPostponedInfo
import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventSubType
import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventVenue
import com.dravirix.moa.wallet.api.liveevent.models.event.SaleMode
import kotlin.time.Instant

/** An event the customer holds tickets for. */
data class LiveEvent(
    val tdlEventId: String,
    val webEventId: String?,
    val name: String?,
    val startDate: Instant?,
    val endDate: Instant?,
    val showEventDate: Boolean,
    val showEventTime: Boolean,
    val mainType: LiveEventMainType?,
    val subType: LiveEventSubType?,
    val venue: LiveEventVenue?,
    val artist: LiveEventArtist?,
    val defaultImageUrl: String?,
    val seatMapUrl: String?,
    val saleMode: SaleMode?,
    val postponedInfo: LiveEventPostponedInfo?,
)

/** The next of the customer's events. */
data class NextEventInfo(val event: LiveEvent)

/** What the app needs to put the event in the calendar. */
data class CalendarShareData(
    val title: String,
    val startDate: Instant,
    val endDate: Instant?,
    val location: String?,
)

/** What the app's share sheet shares: the event's name and its link. */
data class NativeShareData(
    val title: String,
    val url: String,
)
