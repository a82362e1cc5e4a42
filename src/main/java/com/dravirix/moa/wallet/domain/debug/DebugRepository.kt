package com.dravirix.moa.wallet.domain.debug

/**
 * These are the debug actions behind DebugService.
 */
interface DebugRepository {
    suspend fun deleteLocalPassList()

    suspend fun forceTicketRefresh(): Result<Unit>
}
