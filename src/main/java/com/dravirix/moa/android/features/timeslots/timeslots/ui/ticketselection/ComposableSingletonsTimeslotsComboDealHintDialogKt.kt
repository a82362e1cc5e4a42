package com.dravirix.moa.android.features.timeslots.timeslots.ui.ticketselection

import androidx.compose.runtime.Composable

import com.dravirix.moa.shared.features.timeslots.api.cartmanager.models.ComboDealHintParametersItem

/**
 * Holds the preview content for TimeslotsComboDealHintDialog; dismissing does nothing, and the
 * amounts and category names are fixed sample values, not real cart data.
 */
public object ComposableSingletonsTimeslotsComboDealHintDialogKt {

  // Preview content for TimeslotsComboDealHintDialog
  internal val lambdaComboDealHintDialogPreview: @Composable () -> Unit = {
    TimeslotsComboDealHintDialog(
      onDismissRequest = {
      },
      data = ComboDealHintParametersItem(
        availableExternalAmount = 6617, 
        availableExternalTicketCategory = "Jordan Example", 
        availableOwnAmount = 2964, 
        availableOwnTicketCategory = "Casey Sample")
      )
  }
}
