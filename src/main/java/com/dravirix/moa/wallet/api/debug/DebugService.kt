package com.dravirix.moa.wallet.api.debug

/** The debug dialog's actions. */
interface DebugService {
    /** Deletes the passes stored on the device; the next load brings them back. */
    suspend fun deleteLocalPassList()

    /** Loads the tickets from the backend now. */
    suspend fun forceTicketRefresh()
}
