package com.dravirix.moa.wallet.domain.debug

import co.touchlab.kermit.Logger
import com.dravirix.moa.wallet.api.debug.DebugService

internal class DebugServiceImpl(private val debugRepository: DebugRepository) : DebugService {
    /**
     * This clears the stored passes without reloading them.
     */
    override suspend fun deleteLocalPassList() = debugRepository.deleteLocalPassList()

    /** A failed load is logged; the stored tickets stay. */
    override suspend fun forceTicketRefresh() {
        // Logging is the only handling here; the caller is not told about the failure.
        debugRepository.forceTicketRefresh().onFailure { Logger.withTag("DebugService").w(it) { "Ticket refresh failed" } }
    }
}
