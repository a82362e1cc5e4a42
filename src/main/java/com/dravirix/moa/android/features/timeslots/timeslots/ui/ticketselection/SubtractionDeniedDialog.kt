/*
 * Shows a dialog saying a ticket change is not available, with localized title and info texts,
 * plus a themed preview with an empty dismiss callback.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.ticketselection

import androidx.compose.runtime.Composable

import com.dravirix.moa.android.core.api.l10n.TextRes
import com.dravirix.moa.android.core.api.l10n.asTranslatable
import com.dravirix.moa.android.core.ui.composables.dialog.EDSAppDialogView
import com.dravirix.moa.android.features.timeslots.ui.theme.DravirixAppDesignTheme

@Composable
private fun Preview_TimeslotsSubtractionDeniedDialog() {
  // Wrapped in the app theme so the preview shows the dialog with the theme's styling.
  DravirixAppDesignTheme {
    TimeslotsSubtractionDeniedDialog(
      onDismissRequest = {},
    )
  }
}

@Composable
fun TimeslotsSubtractionDeniedDialog(onDismissRequest: () -> Unit) {
  // Title and description are passed as translatable text resources, not fixed strings.
  EDSAppDialogView(
    onDismissRequest = onDismissRequest,
    title = TextRes.Timeslots.CTT_CHANGE_NOT_AVAILABLE_TITLE.asTranslatable(),
    description = TextRes.Timeslots.CTT_CHANGE_NOT_AVAILABLE_INFO.asTranslatable(),
  )
}
