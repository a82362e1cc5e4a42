package com.dravirix.moa.wallet.api.messagehub

import kotlin.time.Instant

/** A message of the message hub: news about one of the customer's events, or about all of them. */
data class Message(
    val id: String,
    val publishedDate: Instant?,
    val tdlEventId: String? = null,
    val title: String? = null,
    val text: String? = null,
)
