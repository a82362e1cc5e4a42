package com.dravirix.moa.wallet.api.ticket.models.repersonalization

import kotlinx.serialization.Serializable

/** What a new personalization of the event's tickets costs. */
@Serializable
data class RepersonalizationFee(
    val amount: Double,
    val currency: String,
)

/** The web page on which the started repersonalization goes on. */
@Serializable
data class RepersonalizationResponse(
    val url: String,
)
