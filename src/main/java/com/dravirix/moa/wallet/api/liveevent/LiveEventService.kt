package com.dravirix.moa.wallet.api.liveevent

import com.dravirix.moa.core.api.common.OptionalServiceResult
import com.dravirix.moa.wallet.api.liveevent.models.CalendarShareData
import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.liveevent.models.NativeShareData
import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventLifecycleState
import kotlinx.coroutines.flow.Flow

/**
 * The customer's stored events as flows and share data. The store itself is filled by
 * LiveEventLoadService.loadLiveEvents.
 */
interface LiveEventService {
    /** The stored event, anew on each change; null while it is not stored. */
    fun watchLiveEvent(tdlEventId: String): Flow<LiveEvent?>

    /** All stored events, anew on each change; empty while none is stored. */
    fun watchAllLiveEvents(): Flow<List<LiveEvent>>

    /** Whether the event's tickets may be cancelled for a refund, at each change. */
    fun watchCancellationAllowedForEvent(tdlEventId: String): Flow<Boolean>

    /** Where the event stands against now, at each change of the event; UPCOMING while its start is unknown. */
    fun watchLiveEventLifecycleState(tdlEventId: String): Flow<LiveEventLifecycleState>

    /** Success(null) for an event not stored or without name or start. */
    suspend fun getCalendarShareData(tdlEventId: String): OptionalServiceResult<CalendarShareData?>

    /** Success(null) for an event not stored or without name or web event id. */
    suspend fun getNativeShareData(tdlEventId: String): OptionalServiceResult<NativeShareData?>
}
