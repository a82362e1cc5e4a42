package com.dravirix.moa.core.domain.config

import co.touchlab.kermit.Logger
import com.dravirix.moa.core.api.config.ConfigService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Fetches run on its own IO scope, not the caller's.
 */
internal class ConfigServiceImpl(
    private val remoteConfigRepository: RemoteConfigRepository,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO),
) : ConfigService {
    private val logger = Logger.withTag("ConfigService")

    override fun triggerRemoteConfig() {
        // The call returns at once; SupervisorJob keeps a fetch that throws from cancelling the
        // scope for later triggers.
        scope.launch {
            remoteConfigRepository.fetchRemoteConfig()
                .onSuccess { logger.i { "Remote config fetched from ${it.host}" } }
                .onFailure { logger.w(it) { "Remote config not fetched, the stored one stays in use" } }
        }
    }
}
