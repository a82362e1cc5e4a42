/*
 * Invocable as a suspending function of CoroutineScope; after the wait it passes the same
 * NextJobConfig to handleNextUpdateJob.
 */
package com.dravirix.moa.wallet.data.syncupdate

import com.dravirix.moa.wallet.data.syncupdate.models.NextJobConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.time.DurationUnit
import kotlin.time.toDuration

// Waits for the configured delay, then runs the next update job
internal class DelayedNextUpdateJob(
    private val nextConfig: NextJobConfig,
    private val repository: BackgroundUpdateRepositoryImpl
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A zero or negative delay runs the job at once.
        if (nextConfig.delayInSec > 0) {
            val delay = nextConfig.delayInSec.toDuration(DurationUnit.SECONDS)
            // Cancellation during the wait ends invoke before the handoff.
            delay(delay.inWholeMilliseconds)
        }
        repository.handleNextUpdateJob(nextConfig)
    }
}
