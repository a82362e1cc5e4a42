package com.dravirix.moa.wallet.data.common.persistence.mapper

import com.dravirix.moa.core.data.common.getBoolValue
import com.dravirix.moa.core.data.wallet.LiveEventSQL
import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventArtist
import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventMainType
import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventPostponedInfo
import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventSubType
import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventVenue
import com.dravirix.moa.wallet.api.liveevent.models.event.SaleMode
import kotlin.time.Instant

/** Unknown types, sale modes and unparsable instants become null. */
internal fun LiveEventSQL.toDomainModel() = LiveEvent(
    tdlEventId = l_tdlEventId,
    webEventId = l_webEventId,
    name = l_name,
    startDate = l_startDate.toInstantOrNull(),
    endDate = l_endDate.toInstantOrNull(),
    showEventDate = getBoolValue(l_showEventDate),
    showEventTime = getBoolValue(l_showEventTime),
    mainType = LiveEventMainType.entries.firstOrNull { it.name == l_mainType },
    subType = LiveEventSubType.entries.firstOrNull { it.name == l_subType },
    venue = if (l_venueId == null && l_venueName == null) null else LiveEventVenue(l_venueId, l_venueName),
    artist = l_artistName?.let { LiveEventArtist(it) },
    defaultImageUrl = l_defaultImageUrl,
    seatMapUrl = l_seatMapUrl,
    saleMode = SaleMode.entries.firstOrNull { it.name == l_saleMode },
    postponedInfo = l_postponedFrom.toInstantOrNull()?.let { LiveEventPostponedInfo(it) },
)

/**
 * A null column and a text that is not an ISO-8601 instant both give null, so one bad date never
 * fails the whole event mapping.
 */
private fun String?.toInstantOrNull(): Instant? = this?.let { runCatching { Instant.parse(it) }.getOrNull() }
