package com.dravirix.moa.wallet.api.liveevent.models.event

import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import kotlin.time.Instant

/**
 * Together with LiveEventSubType, this picks what the event's tickets are called.
 */
enum class LiveEventMainType {
    TICKET,
    LINK_EVENT,
    PACKAGE,
    PRODUCT,
    OTHER,
}

enum class LiveEventSubType {
    DEFAULT,
    TIMED_EXTRA,
    NON_TIMED_EXTRA,
    NON_TIMED_WITH_VENUE,
    NON_TIMED,
}

/** What an event's tickets are called, from its main and sub type. */
enum class LiveEventMainAndSubTypeMapping {
    TICKET,
    EXTRA,
    ITEM,
    RESERVATION,
    VOUCHER,
}

/** Where the event stands against now: before its start, from its start to its end, after. */
enum class LiveEventLifecycleState {
    UPCOMING,
    STARTED,
    ENDED,
}

/** The event was moved from [originalStartDate] to its start date. */
data class LiveEventPostponedInfo(val originalStartDate: Instant)

/** Events shown together, such as the future or the past ones. */
data class LiveEventGroup(val events: List<LiveEvent>)

/** How the event's tickets are sold now; RESALE: only on the fan sale. */
enum class SaleMode {
    /**
     * The only entry; a null LiveEvent.saleMode is the only other case.
     */
    RESALE,
}

/**
 * Both fields are nullable; a venue may arrive without an id or a name.
 */
data class LiveEventVenue(val id: String?, val name: String?)

data class LiveEventArtist(val name: String?)
