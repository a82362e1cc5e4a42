/*
 * Immutable UI state for one ticket price category, holding its availability, marketing labels,
 * optional struck-through price, default and other reductions, ticket count, total price and
 * whether combo deals apply.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.ticketselection

import com.dravirix.moa.android.features.timeslots.timeslots.ui.eventseries.models.TimeslotMarketingLabelUiModel

data class TimeslotPriceCategoryUiModel(
    val id: TimeslotsPriceCategoryId,
    val name: String,
    val isAvailable: Boolean,
    val marketingLabels: List<TimeslotMarketingLabelUiModel>,
    val strikeThroughPrice: Double?,
    val defaultReduction: TimeslotReductionUiModel,
    val reductions: List<TimeslotReductionUiModel>,
    val totalAmountOfTickets: Int,
    val totalPrice: Double,
    val containsComboDeals: Boolean,
)
