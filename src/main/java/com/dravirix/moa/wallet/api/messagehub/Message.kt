package com.dravirix.moa.wallet.api.messagehub

import kotlin.time.Instant

/** A message of the message hub. */
data class Message(
    val id: String,
    val publishedDate: Instant?,
)
