package com.dravirix.moa.core.domain.config

import com.dravirix.moa.core.api.config.models.RemoteConfig

/**
 * Holds the one stored remote config that a successful fetch replaces.
 */
interface RemoteConfigRepository {
    /** Fetches the remote config and stores it; a failed fetch leaves the stored one in place. */
    suspend fun fetchRemoteConfig(): Result<RemoteConfig>

    /** The stored remote config, whose base URLs serve every feature; null before the first fetch. */
    suspend fun getRemoteConfig(): RemoteConfig?
}
