package com.dravirix.moa.wallet.data.common.persistence.db.local

import app.cash.sqldelight.Query
import com.dravirix.moa.core.AppDatabase
import com.dravirix.moa.core.data.common.persistence.db.CoreDBRepository
import com.dravirix.moa.core.data.devicedata.DeviceData
import com.dravirix.moa.core.data.wallet.LiveEventSQL
import com.dravirix.moa.core.data.wallet.OrderTicketSQL
import com.dravirix.moa.core.data.wallet.PassSQL
import com.dravirix.moa.wallet.api.pass.models.PassState
import com.dravirix.moa.wallet.data.common.persistence.entitiy.TicketEntity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class WalletDBRepositoryImpl(
    private val database: AppDatabase,
    private val coreDBRepository: CoreDBRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : WalletDBRepository {
    private val queries = database.walletQueries

    override suspend fun getDeviceData(): DeviceData = coreDBRepository.getDeviceData()

    override suspend fun loadLocalLiveEvent(tdlEventId: String): LiveEventSQL? =
        withContext(dispatcher) { queries.selectLiveEvent(tdlEventId).executeAsOneOrNull() }

    override fun watchAllLiveEvents(): Flow<List<LiveEventSQL>?> = queries.selectAllLiveEvents().watch { it.executeAsList() }

    override fun watchLiveEvent(tdlEventId: String): Flow<LiveEventSQL?> =
        queries.selectLiveEvent(tdlEventId).watch { it.executeAsOneOrNull() }

    override fun watchTicketsForEvent(tdlEventId: String): Flow<List<TicketEntity>?> =
        queries.selectTicketsForEvent(tdlEventId, ::TicketEntity).watch { it.executeAsList() }

    /**
     * Only passes in state ASSIGNED count, matched by the pass API's name of the state.
     */
    override fun watchCancellationAllowedForEvent(tdlEventId: String): Flow<Boolean?> =
        queries.selectCancellationAllowed(tdlEventId, PassState.ASSIGNED.value).watch { it.executeAsOneOrNull() }

    override suspend fun loadOrderTickets(orderNo: String): List<OrderTicketSQL> =
        withContext(dispatcher) { queries.selectOrderTickets(orderNo).executeAsList() }

    override suspend fun replaceWalletData(
        passes: List<PassSQL>,
        blockedPassIds: List<String>,
        orderTickets: List<OrderTicketSQL>,
        liveEvents: List<LiveEventSQL>,
    ) = withContext(dispatcher) {
        // All deletes and inserts share one transaction, so a watcher never sees the store emptied
        // between them.
        database.transaction {
            // Everything stored is deleted first, so an entry missing from the load is gone
            // afterwards.
            queries.deleteAllPasses()
            queries.deleteAllOrderTickets()
            queries.deleteAllLiveEvents()
            passes.forEach(queries::insertPass)
            // Blocked ids are inserted only where absent, so a pass validated before keeps its
            // validation across loads.
            blockedPassIds.forEach(queries::insertBlockedPassIfAbsent)
            orderTickets.forEach(queries::insertOrderTicket)
            liveEvents.forEach(queries::insertLiveEvent)
        }
    }

    override suspend fun deleteLocalPasses() {
        withContext(dispatcher) { queries.deleteAllPasses() }
    }

    override suspend fun validateBlockedPasses(passIds: List<String>) {
        withContext(dispatcher) { database.transaction { passIds.forEach(queries::validateBlockedPass) } }
    }

    /** Runs [read] on the query at once and again after each change of the query's tables. */
    private fun <T : Any, R> Query<T>.watch(read: (Query<T>) -> R): Flow<R> = callbackFlow {
        // The listener only signals. The query is read in map after conflate, so a burst of
        // changes gives one read of the latest state.
        val listener = Query.Listener { trySend(Unit) }
        addListener(listener)
        // The first signal makes the flow emit at once, before any table has changed.
        trySend(Unit)
        // Removing the listener when collection stops leaves the query without it.
        awaitClose { removeListener(listener) }
    }.conflate().map { read(this) }.flowOn(dispatcher)
}
