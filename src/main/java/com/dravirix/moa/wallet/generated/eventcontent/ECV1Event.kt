package com.dravirix.moa.wallet.generated.eventcontent

import kotlinx.serialization.Serializable

/** The event content API's event; instants are ISO-8601, postponedFrom the start before a postponement. */
@Serializable
data class ECV1Event(
    val tdlEventId: String,
    val webEventId: String? = null,
    val name: String? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val showEventDate: Boolean = true,
    val showEventTime: Boolean = true,
    val mainType: String? = null,
    val subType: String? = null,
    val venue: ECV1Venue? = null,
    val artist: ECV1Artist? = null,
    val imageUrl: String? = null,
    val seatMapUrl: String? = null,
    val saleMode: String? = null,
    val postponedFrom: String? = null,
)

/**
 * Every field has a default, so a venue or artist lacking any key still decodes.
 */
@Serializable
data class ECV1Venue(val id: String? = null, val name: String? = null)

@Serializable
data class ECV1Artist(val name: String? = null)
