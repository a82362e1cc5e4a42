package com.dravirix.moa.wallet.domain.liveevent

import com.dravirix.moa.core.api.common.OptionalServiceResult
import com.dravirix.moa.core.api.error.SDKException
import com.dravirix.moa.core.domain.config.RemoteConfigRepository
import com.dravirix.moa.wallet.api.liveevent.LiveEventService
import com.dravirix.moa.wallet.api.liveevent.models.CalendarShareData
import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.liveevent.models.NativeShareData
import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventLifecycleState
import kotlin.time.Clock
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

internal class LiveEventServiceImpl(
    private val liveEventRepository: LiveEventRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val clock: Clock,
) : LiveEventService {

    override fun watchLiveEvent(tdlEventId: String): Flow<LiveEvent?> = liveEventRepository.watchLiveEvent(tdlEventId)

    override fun watchAllLiveEvents(): Flow<List<LiveEvent>> =
        liveEventRepository.watchAllLiveEvents().map { it.orEmpty() }

    override fun watchCancellationAllowedForEvent(tdlEventId: String): Flow<Boolean> =
        liveEventRepository.watchCancellationAllowedForEvent(tdlEventId).map { it == true }

    /** The state is worked out again whenever the event changes and when its start or end passes. */
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun watchLiveEventLifecycleState(tdlEventId: String): Flow<LiveEventLifecycleState> =
        liveEventRepository.watchLiveEvent(tdlEventId).transformLatest { event ->
            val start = event?.startDate
            val end = event?.endDate
            while (true) {
                val now = clock.now()
                emit(when {
                    start == null || now < start -> LiveEventLifecycleState.UPCOMING
                    end != null && now >= end -> LiveEventLifecycleState.ENDED
                    else -> LiveEventLifecycleState.STARTED
                })
                val next = listOfNotNull(start, end).filter { it > now }.minOrNull() ?: break
                delay(next - now)
            }
        }.distinctUntilChanged()

    override suspend fun getCalendarShareData(tdlEventId: String): OptionalServiceResult<CalendarShareData?> {
        val event = liveEventRepository.getLiveEvent(tdlEventId)
        val name = event?.name
        val start = event?.startDate
        return OptionalServiceResult.Success(
            if (name == null || start == null) null else CalendarShareData(name, start, event.endDate, event.venue?.name),
        )
    }

    /** The link is the remote config's event link followed by the web event id. */
    override suspend fun getNativeShareData(tdlEventId: String): OptionalServiceResult<NativeShareData?> {
        val event = liveEventRepository.getLiveEvent(tdlEventId)
        val name = event?.name
        val webEventId = event?.webEventId
        if (name == null || webEventId == null) return OptionalServiceResult.Success(null)
        val eventLink = remoteConfigRepository.getRemoteConfig()?.universalLinkEvent
            ?: return OptionalServiceResult.Error(
                SDKException.RepositoryException("The remote config has no universalLinkEvent", "universalLinkEvent"),
            )
        return OptionalServiceResult.Success(NativeShareData(name, eventLink + webEventId))
    }
}
