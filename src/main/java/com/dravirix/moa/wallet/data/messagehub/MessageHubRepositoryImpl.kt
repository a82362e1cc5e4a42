package com.dravirix.moa.wallet.data.messagehub

import com.dravirix.moa.core.api.error.SDKException
import com.dravirix.moa.core.domain.config.RemoteConfigRepository
import com.dravirix.moa.wallet.api.messagehub.Message
import com.dravirix.moa.wallet.data.common.network.WalletApi
import com.dravirix.moa.wallet.domain.messagehub.MessageHubRepository
import kotlin.time.Instant

/** The messages come with the event content, from `<eventContentBaseUrl>/messages`. */
class MessageHubRepositoryImpl(
    private val walletApi: WalletApi,
    private val remoteConfigRepository: RemoteConfigRepository,
) : MessageHubRepository {
    override suspend fun loadMessages(): Result<List<Message>> = runCatching {
        val baseUrl = (remoteConfigRepository.getRemoteConfig() ?: remoteConfigRepository.fetchRemoteConfig().getOrThrow()).eventContentBaseUrl
            ?: throw SDKException.RepositoryException("The remote config has no eventContentBaseUrl", "eventContentBaseUrl")
        walletApi.getMessages(baseUrl).getOrThrow().messages.map {
            Message(it.id, it.publishedDate?.let(Instant::parse), it.tdlEventId, it.title, it.text)
        }
    }
}
