package com.dravirix.moa.wallet.data.common.persistence.db.local

import com.dravirix.moa.core.data.devicedata.DeviceData
import com.dravirix.moa.core.data.wallet.LiveEventSQL
import com.dravirix.moa.core.data.wallet.OrderTicketSQL
import com.dravirix.moa.core.data.wallet.PassSQL
import com.dravirix.moa.wallet.data.common.persistence.entitiy.TicketEntity
import kotlinx.coroutines.flow.Flow

/** The wallet's stored data, in the SDK's AppDatabase; each watch emits anew when its tables change. */
interface WalletDBRepository {
    suspend fun getDeviceData(): DeviceData

    suspend fun loadLocalLiveEvent(tdlEventId: String): LiveEventSQL?

    fun watchAllLiveEvents(): Flow<List<LiveEventSQL>?>

    /**
     * Emits null while the event is not stored, and again once it is removed.
     */
    fun watchLiveEvent(tdlEventId: String): Flow<LiveEventSQL?>

    /**
     * An event without stored tickets emits an empty list.
     */
    fun watchTicketsForEvent(tdlEventId: String): Flow<List<TicketEntity>?>

    /** Whether an assigned pass of the event allows its cancellation. */
    fun watchCancellationAllowedForEvent(tdlEventId: String): Flow<Boolean?>

    /**
     * Empty when no order ticket of [orderNo] is stored.
     */
    suspend fun loadOrderTickets(orderNo: String): List<OrderTicketSQL>

    /**
     * Puts a load's passes, order tickets and events in place of the stored ones, in one
     * transaction; [blockedPassIds] are noted as blocked, keeping the validation of those noted before.
     */
    suspend fun replaceWalletData(
        passes: List<PassSQL>,
        blockedPassIds: List<String>,
        orderTickets: List<OrderTicketSQL>,
        liveEvents: List<LiveEventSQL>,
    )

    /**
     * Deletes only the passes; order tickets and events stay stored.
     */
    suspend fun deleteLocalPasses()

    /** Notes the blocked passes [passIds] as validated. */
    suspend fun validateBlockedPasses(passIds: List<String>)
}
