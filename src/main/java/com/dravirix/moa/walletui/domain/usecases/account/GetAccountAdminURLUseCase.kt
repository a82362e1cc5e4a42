package com.dravirix.moa.walletui.domain.usecases.account

import com.dravirix.moa.core.api.error.SDKException
import com.dravirix.moa.core.domain.config.RemoteConfigRepository

/** The page where the customer manages the account: the remote config's customer page. */
class GetAccountAdminURLUseCase(private val remoteConfigRepository: RemoteConfigRepository) {
    /**
     * A missing config or URL fails inside the Result and is never thrown to the caller.
     */
    suspend fun call(): Result<String> = runCatching {
        remoteConfigRepository.getRemoteConfig()?.customerCompletionUrl
            ?: throw SDKException.RepositoryException("The remote config has no customerCompletionUrl", "customerCompletionUrl")
    }
}
