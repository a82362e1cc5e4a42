package com.dravirix.moa.android.features.timeslots.timeslots.ui.ticketselection

import com.dravirix.moa.android.core.ui.composables.onetimeevent.OneTimeEvent
import com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotselection.TimeslotPriceCategorySimpleUiModel

/**
 * This is a typed id, so a price category id can't be passed where another string is expected. As
 * a value class it adds no object where it isn't boxed.
 */
@JvmInline
value class TimeslotsPriceCategoryId(val value: String)

/** A ticket type of the selected price category, its price per ticket and the chosen count. */
data class TimeslotReductionUiModel(
    val id: String,
    val name: String,
    val priceInCents: Int,
    val quantity: Int,
)

/**
 * The selected price category; [consumedEvent] reports a ticket refused at the maximum per order,
 * [isMaxAllowedHit] the change-not-available dialog.
 */
data class TicketSelectionState(
    val priceCategoryId: TimeslotsPriceCategoryId? = null,
    val isMaxAllowedHit: Boolean = false,
    val consumedEvent: OneTimeEvent<Unit> = OneTimeEvent.Consumed,
)

/** The selected timeslot's price categories that are not sold out, and the selected one of them. */
data class PriceCategoryState(
    val priceCategories: List<TimeslotPriceCategorySimpleUiModel> = emptyList(),
    val selectedPriceCategory: TimeslotPriceCategorySimpleUiModel? = null,
)
