package com.dravirix.moa.wallet.api.messagehub

import com.dravirix.moa.core.api.common.OptionalServiceResult

/** The message hub. */
interface MessageHubService {
    /** The messages about the event [tdlEventId] and those about all events, newest first; all without an event. */
    suspend fun getMessages(tdlEventId: String?): OptionalServiceResult<List<Message>>
}
