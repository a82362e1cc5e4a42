package com.dravirix.moa.wallet.domain.cancellation

/** The cancellation's backend: the tickets' cancellation and the refund page that follows it. */
interface CancellationRepository {
    /** The refund page's URL once the backend has cancelled the tickets. */
    suspend fun requestCancellation(tdlEventId: String, tdlTicketIds: List<String>): Result<String>
}
