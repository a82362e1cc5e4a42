/*
 * Do-nothing handler for a price category and reduction, usable wherever this function type is
 * required.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.ticketselection

internal object NestedPreviewOnSubtractTicket : (TimeslotsPriceCategoryId, TimeslotReductionUiModel) -> Unit {

  override fun invoke(p1: TimeslotsPriceCategoryId, p2: TimeslotReductionUiModel) {
  }
}
