package com.dravirix.moa.shared.features.timeslots.api.cartmanager.models

import kotlinx.serialization.Serializable

/** The tickets of one price category of a timeslot, as they go into the cart. */
@Serializable
data class TimeslotCartRequest(
    val eventId: String,
    val timeslotId: String,
    val priceCategoryId: String,
    val promotionId: String? = null,
    val items: List<TimeslotCartRequestItem>,
)

/**
 * One ticket type and how many of it go into the cart; the count includes any tickets a combo deal
 * brought.
 */
@Serializable
data class TimeslotCartRequestItem(val ticketId: String, val quantity: Int)

/** The cart kept by the timeslot backend. */
@Serializable
data class TimeslotCart(val entries: List<TimeslotCartRequest> = emptyList()) {
    /**
     * All tickets across all entries. For example, entries with items of 2 and 1 tickets, and of 3
     * tickets, give 6.
     */
    val ticketCount: Int
        get() = entries.sumOf { entry -> entry.items.sumOf { it.quantity } }
}
