package com.dravirix.moa.shared.features.timeslots.api.cartmanager.models

/**
 * A price category of the selected timeslot with the tickets chosen in it: [quantity] tickets for
 * [priceInCents] in all, per ticket type in [quantityReductions].
 */
data class TimeslotTicketCategory(
    val id: String,
    val name: String,
    val priceInCents: Int,
    val quantity: Int,
    val quantityReductions: List<TimeslotQuantityReduction>,
    val isSoldOut: Boolean,
)

/** A ticket type of a price category: its price per ticket and how many are chosen. */
data class TimeslotQuantityReduction(
    val id: String,
    val name: String,
    val priceInCents: Int,
    val quantity: Int,
)
