package com.dravirix.moa.wallet.domain.cancellation

import com.dravirix.moa.core.api.common.OptionalServiceResult
import com.dravirix.moa.core.api.error.SDKException
import com.dravirix.moa.wallet.api.cancellation.CancellationService
import com.dravirix.moa.wallet.domain.liveevent.LiveEventLoadRepository

/** A cancellation loads the wallet anew, so the cancelled tickets show as such. */
internal class CancellationServiceImpl(
    private val cancellationRepository: CancellationRepository,
    private val liveEventLoadRepository: LiveEventLoadRepository,
) : CancellationService {
    /**
     * The reload's own result is ignored. A failed reload still reports the cancellation as a
     * success, and it starts no next background job.
     */
    override suspend fun requestCancellation(tdlEventId: String, tdlTicketIds: List<String>): OptionalServiceResult<String> =
        cancellationRepository.requestCancellation(tdlEventId, tdlTicketIds).onSuccess { liveEventLoadRepository.loadLiveEvents() }.fold(
            { OptionalServiceResult.Success(it) },
            { OptionalServiceResult.Error(it as? SDKException ?: SDKException(it.message, it)) },
        )
}
