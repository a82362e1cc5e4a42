package com.dravirix.moa.wallet.domain.liveevent

import com.dravirix.moa.core.api.common.OptionalServiceResult
import com.dravirix.moa.core.api.error.SDKException
import com.dravirix.moa.wallet.api.liveevent.LiveEventLoadService
import com.dravirix.moa.wallet.domain.syncupdate.BackgroundUpdateRepository

internal class LiveEventLoadServiceImpl(
    private val liveEventLoadRepository: LiveEventLoadRepository,
    private val backgroundUpdateRepository: BackgroundUpdateRepository,
) : LiveEventLoadService {
    /**
     * A successful load that names a next job schedules it before returning. Failures that are not
     * SDKException are wrapped in one, so callers only ever see SDKException.
     */
    override suspend fun loadLiveEvents(): OptionalServiceResult<Unit> =
        liveEventLoadRepository.loadLiveEvents().fold(
            { next ->
                next?.let(backgroundUpdateRepository::triggerNextUpdateJob)
                OptionalServiceResult.Success(Unit)
            },
            { OptionalServiceResult.Error(it as? SDKException ?: SDKException(it.message, it)) },
        )
}
