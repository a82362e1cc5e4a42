package com.dravirix.moa.wallet.data.cancellation

import com.dravirix.moa.core.api.error.SDKException
import com.dravirix.moa.core.domain.config.RemoteConfigRepository
import com.dravirix.moa.wallet.data.common.network.WalletApi
import com.dravirix.moa.wallet.data.common.network.send
import com.dravirix.moa.wallet.domain.cancellation.CancellationRepository
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.URLBuilder
import kotlinx.serialization.Serializable

/**
 * Posts the cancellation to `<passBaseUrl>/passes/cancellations`; the refund page is the remote
 * config's cancellationFormUrl with the event and the tickets as parameters.
 */
class CancellationRepositoryImpl(
    private val walletApi: WalletApi,
    private val remoteConfigRepository: RemoteConfigRepository,
) : CancellationRepository {
    override suspend fun requestCancellation(tdlEventId: String, tdlTicketIds: List<String>): Result<String> = runCatching {
        val config = remoteConfigRepository.getRemoteConfig()
        // Both config values are checked before the post, so a missing form URL never leaves a
        // cancellation posted with no page.
        val passBaseUrl = config?.passBaseUrl ?: throw SDKException.RepositoryException("The remote config has no passBaseUrl", "passBaseUrl")
        val formUrl = config.cancellationFormUrl
            ?: throw SDKException.RepositoryException("The remote config has no cancellationFormUrl", "cancellationFormUrl")
        // getOrThrow turns a failed post into the failure of runCatching, so no form URL is built
        // then.
        walletApi.send<Unit> {
            post {
                with(walletApi) {
                    apiUrl("$passBaseUrl/passes/cancellations", null)
                    json()
                }
                setBody(CancellationRequest(tdlEventId, tdlTicketIds))
            }
        }.getOrThrow()
        // The ids are joined by commas into one parameter: ids a and b give tdlTicketIds=a,b
        // before URL encoding.
        URLBuilder(formUrl).apply {
            parameters.append("tdlEventId", tdlEventId)
            parameters.append("tdlTicketIds", tdlTicketIds.joinToString(","))
        }.buildString()
    }
}

@Serializable
data class CancellationRequest(val tdlEventId: String, val tdlTicketIds: List<String>)
