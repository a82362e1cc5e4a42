package com.dravirix.moa.wallet.data.debug

import com.dravirix.moa.wallet.data.common.persistence.db.local.WalletDBRepository
import com.dravirix.moa.wallet.domain.debug.DebugRepository
import com.dravirix.moa.wallet.domain.liveevent.LiveEventLoadRepository
import com.dravirix.moa.wallet.domain.syncupdate.BackgroundUpdateRepository

/**
 * The debug actions act on the same local database and the same load-and-schedule path as normal
 * use.
 */
class DebugRepositoryImpl(
    private val walletDBRepository: WalletDBRepository,
    private val liveEventLoadRepository: LiveEventLoadRepository,
    private val backgroundUpdateRepository: BackgroundUpdateRepository,
) : DebugRepository {
    /**
     * This drops the stored passes without asking the backend.
     */
    override suspend fun deleteLocalPassList() = walletDBRepository.deleteLocalPasses()

    /** Loads the wallet now; the next update job that the backend's answer asks for follows in the background. */
    override suspend fun forceTicketRefresh(): Result<Unit> =
        liveEventLoadRepository.loadLiveEvents().map { next -> next?.let(backgroundUpdateRepository::triggerNextUpdateJob) }
}
