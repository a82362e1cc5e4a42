package com.dravirix.moa.wallet.domain.liveevent

import com.dravirix.moa.wallet.data.syncupdate.models.NextJobConfig

/**
 * Both the load service and a redeemed pass claim run this full reload.
 */
interface LiveEventLoadRepository {
    /**
     * Fetches the customer's passes, order tickets and their events' content from the backend and
     * stores them in place of the stored ones; gives the next update job the backend asks for, if any.
     */
    suspend fun loadLiveEvents(): Result<NextJobConfig?>
}
