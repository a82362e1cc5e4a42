package com.dravirix.moa.shared.features.timeslots.api.models.timeslot

import kotlinx.serialization.Serializable

/**
 * A bookable time window of an event ([start] and [end] are ISO instants) with its price
 * categories; one order takes at most [maxTicketsPerOrder] tickets of a category.
 */
@Serializable
data class Timeslot(
    val id: String,
    val start: String,
    val end: String,
    val maxTicketsPerOrder: Int = 10,
    val priceCategories: List<TimeslotPriceCategory> = emptyList(),
) {
    /**
     * True while at least one price category is not sold out, so a timeslot without categories is
     * never available.
     */
    val isAvailable: Boolean
        get() = priceCategories.any { !it.isSoldOut }
}

/** A price category of a timeslot and the tickets (reductions) sold in it. */
@Serializable
data class TimeslotPriceCategory(
    val id: String,
    val name: String,
    val isSoldOut: Boolean = false,
    val tickets: List<TimeslotTicket> = emptyList(),
)

@Serializable
data class TimeslotTicket(val id: String, val name: String, val priceInCents: Int)
