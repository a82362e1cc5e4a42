package com.dravirix.moa.wallet.data.pass

import com.dravirix.moa.core.api.error.SDKException
import com.dravirix.moa.core.domain.config.RemoteConfigRepository
import com.dravirix.moa.wallet.api.pass.models.PassClaim
import com.dravirix.moa.wallet.api.pass.models.PassClaimRequest
import com.dravirix.moa.wallet.api.pass.models.PersonalizationData
import com.dravirix.moa.wallet.data.common.network.WalletApi
import com.dravirix.moa.wallet.data.common.persistence.db.local.WalletDBRepository
import com.dravirix.moa.wallet.domain.pass.PassClaimRepository
import com.dravirix.moa.wallet.domain.pass.TANRepository

/** Claims and TANs at the remote config's pass base URL. */
class PassClaimRepositoryImpl(
    private val walletApi: WalletApi,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val walletDBRepository: WalletDBRepository,
) : PassClaimRepository, TANRepository {

    override suspend fun getPassClaim(claimId: String): Result<PassClaim?> = runCatching {
        walletApi.getPassClaim(passBaseUrl(), claimId).getOrThrow()
    }

    override suspend fun redeemPassClaim(claimId: String, personalization: PersonalizationData?): Result<Boolean> = runCatching {
        walletApi.redeemPassClaim(passBaseUrl(), claimId, PassClaimRequest(personalization)).getOrThrow() != null
    }

    override suspend fun validateTan(tan: String): Result<List<String>?> = runCatching {
        walletApi.getTanValidation(passBaseUrl(), tan).getOrThrow()?.passIds?.also { walletDBRepository.validateBlockedPasses(it) }
    }

    private suspend fun passBaseUrl(): String {
        val config = remoteConfigRepository.getRemoteConfig() ?: remoteConfigRepository.fetchRemoteConfig().getOrThrow()
        return config.passBaseUrl ?: throw SDKException.RepositoryException("The remote config has no passBaseUrl", "passBaseUrl")
    }
}
