package com.dravirix.moa.wallet.data.debug

import com.dravirix.moa.wallet.data.common.persistence.db.local.WalletDBRepository
import com.dravirix.moa.wallet.domain.debug.DebugRepository
import com.dravirix.moa.wallet.domain.liveevent.LiveEventLoadRepository

class DebugRepositoryImpl(
    private val walletDBRepository: WalletDBRepository,
    private val liveEventLoadRepository: LiveEventLoadRepository,
) : DebugRepository {
    override suspend fun deleteLocalPassList() = walletDBRepository.deleteLocalPasses()

    override suspend fun forceTicketRefresh(): Result<Unit> = liveEventLoadRepository.loadLiveEvents().map { }
}
