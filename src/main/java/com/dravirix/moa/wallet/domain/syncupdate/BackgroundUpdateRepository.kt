package com.dravirix.moa.wallet.domain.syncupdate

import com.dravirix.moa.wallet.data.syncupdate.models.NextJobConfig

/**
 * Schedules the chain of background updates the backend asks for.
 */
interface BackgroundUpdateRepository {
    /** Runs the update job of [nextConfig] after its delay, in the background; each job chains the next one it is given. */
    fun triggerNextUpdateJob(nextConfig: NextJobConfig)
}
