package com.dravirix.moa.wallet.data.syncupdate

import co.touchlab.kermit.Logger
import com.dravirix.moa.wallet.data.syncupdate.models.NextJobConfig
import com.dravirix.moa.wallet.domain.liveevent.LiveEventLoadRepository
import com.dravirix.moa.wallet.domain.syncupdate.BackgroundUpdateRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Keeps the wallet up to date in the background: each job loads the wallet from the backend and
 * triggers the next job that the backend's answer names; a failed load or an answer without a next
 * job ends the chain. A job triggered anew takes the place of the one still waiting.
 */
class BackgroundUpdateRepositoryImpl(
    private val liveEventLoadRepository: LiveEventLoadRepository,
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : BackgroundUpdateRepository {
    private val logger = Logger.withTag("BackgroundUpdateRepository")
    private val scope = CoroutineScope(SupervisorJob() + dispatcher)
    private var nextJob: Job? = null

    @Synchronized
    override fun triggerNextUpdateJob(nextConfig: NextJobConfig) {
        val waiting = nextJob
        nextJob = scope.launch(block = DelayedNextUpdateJob(nextConfig, this))
        waiting?.cancel()
    }

    internal suspend fun handleNextUpdateJob(nextConfig: NextJobConfig) {
        liveEventLoadRepository.loadLiveEvents()
            .onSuccess { next -> next?.let(::triggerNextUpdateJob) }
            .onFailure { logger.w(it) { "Update job after ${nextConfig.delayInSec} s failed; no next job" } }
    }

    /** Cancels the waiting and running jobs, when the SDK's Koin context closes. */
    fun close() = scope.cancel()
}
