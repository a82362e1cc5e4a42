package com.dravirix.moa.wallet.domain.messagehub

import com.dravirix.moa.core.api.common.OptionalServiceResult
import com.dravirix.moa.core.api.error.SDKException
import com.dravirix.moa.wallet.api.messagehub.Message
import com.dravirix.moa.wallet.api.messagehub.MessageHubService

internal class MessageHubServiceImpl(private val messageHubRepository: MessageHubRepository) : MessageHubService {
    /**
     * With an event id, keeps that event's messages plus those tied to no event. Without one,
     * keeps all. The newest publication comes first.
     */
    override suspend fun getMessages(tdlEventId: String?): OptionalServiceResult<List<Message>> =
        messageHubRepository.loadMessages().fold(
            { messages ->
                OptionalServiceResult.Success(
                    messages.filter { tdlEventId == null || it.tdlEventId == null || it.tdlEventId == tdlEventId }
                        .sortedByDescending { it.publishedDate },
                )
            },
            { OptionalServiceResult.Error(it as? SDKException ?: SDKException(it.message, it)) },
        )
}
