/*
 * Defines the domain contract for live events: one synchronous type-mapping lookup, suspend
 * one-shot reads and Flow-based watchers, all keyed by the event id string except the mapping and
 * the all-events stream.
 */
package com.dravirix.moa.wallet.domain.liveevent

import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventMainAndSubTypeMapping
import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventMainType
import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventSubType
import com.dravirix.moa.wallet.api.ticket.models.Ticket
import kotlinx.coroutines.flow.Flow

interface LiveEventRepository {
    fun getLiveEventTypeMapping(mainType: LiveEventMainType?, subType: LiveEventSubType?): LiveEventMainAndSubTypeMapping
    /**
     * Flow counterpart of getLiveEvent; its element type lets it emit null.
     */
    fun watchLiveEvent(tdlEventId: String): Flow<LiveEvent?>
    suspend fun getLiveEvent(tdlEventId: String): LiveEvent?
    fun watchAllLiveEvents(): Flow<List<LiveEvent>?>

    /**
     * Watches whether the cancellation flow is allowed for the given event.
     */
    fun watchCancellationAllowedForEvent(tdlEventId: String): Flow<Boolean?>

    fun watchTicketsForEvent(tdlEventId: String): Flow<List<Ticket>?>
}
