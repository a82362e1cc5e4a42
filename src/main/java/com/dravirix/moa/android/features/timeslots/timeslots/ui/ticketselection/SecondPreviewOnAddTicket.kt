package com.dravirix.moa.android.features.timeslots.timeslots.ui.ticketselection

// No-op reduction handler used by the ticket selection previews
internal object SecondPreviewOnAddTicket : (TimeslotsPriceCategoryId, TimeslotReductionUiModel) -> Unit {

  /**
   * Both arguments are ignored, so preview interactions never change any state.
   */
  override fun invoke(p1: TimeslotsPriceCategoryId, p2: TimeslotReductionUiModel) {
  }
}
