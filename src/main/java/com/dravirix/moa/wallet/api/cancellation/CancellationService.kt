package com.dravirix.moa.wallet.api.cancellation

import com.dravirix.moa.core.api.common.OptionalServiceResult

/** The cancellation of tickets for a refund. */
interface CancellationService {
    /**
     * Asks the backend to cancel the tickets [tdlTicketIds] of the event [tdlEventId]; the answer is
     * the refund page (the remote config's cancellation form) where the customer completes the refund.
     */
    suspend fun requestCancellation(tdlEventId: String, tdlTicketIds: List<String>): OptionalServiceResult<String>
}
