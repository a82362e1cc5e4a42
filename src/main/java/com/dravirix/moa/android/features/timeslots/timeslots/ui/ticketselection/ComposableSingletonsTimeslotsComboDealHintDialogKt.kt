/*
 * Holds a preview lambda that draws the combo-deal hint dialog with an empty dismiss handler and
 * fixed sample amounts and names.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.ticketselection

import androidx.compose.runtime.Composable

import com.dravirix.moa.shared.features.timeslots.api.cartmanager.models.ComboDealHintParametersItem

/**
 * Kept as a property of a singleton object, so every use gets the same lambda instance.
 */
public object ComposableSingletonsTimeslotsComboDealHintDialogKt {

  // Preview content for TimeslotsComboDealHintDialog
  internal val lambdaComboDealHintDialogPreview: @Composable () -> Unit = {
    TimeslotsComboDealHintDialog(
      onDismissRequest = {
      },
      comboDealHintParametersItem = ComboDealHintParametersItem(
        targetAmount = 6617, 
        targetName = "Jordan Example", 
        sourceAmount = 2964, 
        sourceName = "Casey Sample")
      )
  }
}
