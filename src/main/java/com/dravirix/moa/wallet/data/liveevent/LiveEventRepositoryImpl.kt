package com.dravirix.moa.wallet.data.liveevent

import co.touchlab.kermit.Logger

import com.dravirix.moa.core.api.lifecycle.feature.SDKFeature
import com.dravirix.moa.core.domain.lifecycle.SDKConfigRepository
import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventMainAndSubTypeMapping
import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventMainType
import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventSubType
import com.dravirix.moa.wallet.api.ticket.models.Ticket
import com.dravirix.moa.wallet.data.common.persistence.db.local.WalletDBRepository
import com.dravirix.moa.wallet.data.common.persistence.mapper.toDomainModel
import com.dravirix.moa.wallet.domain.liveevent.LiveEventRepository

import kotlin.time.Clock

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow

class LiveEventRepositoryImpl(
    val walletDbRepository: WalletDBRepository,
    private val sdkConfigRepository: SDKConfigRepository,
    val clock: Clock,
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : LiveEventRepository {
    val logger = Logger.withTag(LiveEventRepositoryImpl::class.simpleName.orEmpty())
    private val exceptionHandler = LiveEventExceptionHandler(this)
    private val scope = CoroutineScope(dispatcher + SupervisorJob() + exceptionHandler)

    override fun watchAllLiveEvents(): Flow<List<LiveEvent>?> =
        AllLiveEventsFlow(watchAllLiveEvents = walletDbRepository.watchAllLiveEvents())

    override fun watchLiveEvent(tdlEventId: String): Flow<LiveEvent?> =
        LiveEventFlow(walletDbRepository.watchLiveEvent(tdlEventId = tdlEventId))

    /**
     * Passing this repository and the event id lets the collector reload the event and device data
     * each time the ticket list changes.
     */
    override fun watchTicketsForEvent(tdlEventId: String): Flow<List<Ticket>?> =
        TicketsForEventFlow(
            flow = walletDbRepository.watchTicketsForEvent(tdlEventId),
            repository = this,
            tdlEventId = tdlEventId,
        )

    /**
     * Returns null when no local record exists for the id; otherwise the stored entity is
     * converted to the domain model.
     */
    override suspend fun getLiveEvent(tdlEventId: String): LiveEvent? =
        walletDbRepository.loadLocalLiveEvent(tdlEventId)?.toDomainModel()

    override fun getLiveEventTypeMapping(
        mainType: LiveEventMainType?,
        subType: LiveEventSubType?,
    ): LiveEventMainAndSubTypeMapping {
        // A null main type, or LOAD_ORDERS being off, always yields TICKET, whatever the sub type.
        if (mainType != null) {
            if (sdkConfigRepository.hasFeature(SDKFeature.LOAD_ORDERS)) {
                // With LOAD_ORDERS on, the four listed main types map a null or DEFAULT sub type
                // to TICKET. Any other main type passes its sub type straight to
                // getSubTypeMapping. So another main type with DEFAULT gives ITEM, while TICKET
                // with TIMED_EXTRA gives EXTRA.
                return when (mainType) {
                    LiveEventMainType.OTHER,
                    LiveEventMainType.TICKET,
                    LiveEventMainType.LINK_EVENT,
                    LiveEventMainType.PACKAGE,
                    ->
                        when (subType ?: LiveEventSubType.DEFAULT) {
                            LiveEventSubType.DEFAULT -> LiveEventMainAndSubTypeMapping.TICKET
                            else -> getSubTypeMapping(subType)
                        }

                    else -> getSubTypeMapping(subType)
                }
            } else {
                return LiveEventMainAndSubTypeMapping.TICKET
            }
        }
        return LiveEventMainAndSubTypeMapping.TICKET
    }

    override fun watchCancellationAllowedForEvent(tdlEventId: String): Flow<Boolean?> =
        walletDbRepository.watchCancellationAllowedForEvent(tdlEventId)

    /**
     * Null gives TICKET and three sub types have their own mapping; every other sub type, DEFAULT
     * included, falls through to ITEM.
     */
    private fun getSubTypeMapping(subType: LiveEventSubType?): LiveEventMainAndSubTypeMapping =
        when (subType) {
            null -> LiveEventMainAndSubTypeMapping.TICKET
            LiveEventSubType.NON_TIMED_EXTRA -> LiveEventMainAndSubTypeMapping.RESERVATION
            LiveEventSubType.TIMED_EXTRA -> LiveEventMainAndSubTypeMapping.EXTRA
            LiveEventSubType.NON_TIMED_WITH_VENUE -> LiveEventMainAndSubTypeMapping.VOUCHER
            else -> LiveEventMainAndSubTypeMapping.ITEM
        }
}
