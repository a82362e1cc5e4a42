package com.dravirix.moa.wallet.domain.messagehub

import com.dravirix.moa.wallet.api.messagehub.Message

/** The message hub's data. */
interface MessageHubRepository {
    /** All of the customer's messages, from the backend. */
    suspend fun loadMessages(): Result<List<Message>>
}
