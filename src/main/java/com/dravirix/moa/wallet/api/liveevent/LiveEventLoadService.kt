package com.dravirix.moa.wallet.api.liveevent

import com.dravirix.moa.core.api.common.OptionalServiceResult

/** Loading the customer's events. */
interface LiveEventLoadService {
    /**
     * Loads the customer's passes, order tickets and their events from the backend in place of the
     * stored ones; the next update job the backend asks for follows in the background.
     */
    suspend fun loadLiveEvents(): OptionalServiceResult<Unit>
}
