package com.dravirix.moa.walletui.domain.usecases.fansale

import com.dravirix.moa.core.api.error.SDKException
import com.dravirix.moa.core.domain.config.RemoteConfigRepository

/** The fan sale platform's page: the remote config's fansaleBaseUrl. */
class GetFanSaleInfoUrlUseCase(private val remoteConfigRepository: RemoteConfigRepository) {
    /**
     * Any throw from getRemoteConfig, a null config or a null fansaleBaseUrl ends as a failed
     * Result.
     */
    suspend fun call(): Result<String> = runCatching {
        remoteConfigRepository.getRemoteConfig()?.fansaleBaseUrl
            ?: throw SDKException.RepositoryException("The remote config has no fansaleBaseUrl", "fansaleBaseUrl")
    }
}
