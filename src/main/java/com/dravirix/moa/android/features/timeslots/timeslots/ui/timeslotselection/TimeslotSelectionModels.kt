package com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotselection

import com.dravirix.moa.android.features.timeslots.timeslots.ui.ticketselection.TimeslotsPriceCategoryId
import com.dravirix.moa.shared.features.timeslots.api.cartmanager.models.TimeslotQuantityReduction

/** A timeslot, its times ("HH:mm") in the event's time zone. */
data class TimeslotUiModel(
    val id: String,
    val startTime: String,
    val endTime: String,
    val isAvailable: Boolean,
    val ticketCategories: List<TimeslotPriceCategorySimpleUiModel>,
)

/** A price category: [quantity] chosen tickets for [priceInCents] in all, per ticket type in [quantityReductions]. */
data class TimeslotPriceCategorySimpleUiModel(
    val id: String,
    val name: String,
    val priceInCents: Int,
    val quantity: Int,
    val quantityReductions: List<TimeslotQuantityReduction>,
    val isAvailable: Boolean = true,
) {
    /**
     * The id is wrapped on every read. Categories with equal ids give equal
     * TimeslotsPriceCategoryId values.
     */
    val priceCategoryId: TimeslotsPriceCategoryId
        get() = TimeslotsPriceCategoryId(id)
}

/**
 * This is null until a timeslot is chosen.
 */
data class TimeslotSelectionState(val selectedTimeslot: TimeslotUiModel? = null)
