/*
 * Shows an informational modal dialog: title and description arrive as plain strings and go
 * straight to the shared BaseDialogView inside a Compose Dialog, with only the close-button label
 * localized here.
 */
package com.dravirix.moa.android.features.timeslots.ui.composables.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog
import com.dravirix.moa.android.core.api.l10n.TextRes
import com.dravirix.moa.android.core.ui.composables.dialog.BaseDialogView
import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes
import com.dravirix.moa.android.features.timeslots.ui.theme.DravirixAppDesignTheme

@Deprecated(message = "Replace With DRAVIRIX.Arc implementation")
@Composable
fun InfoDialogView(
    onDismissRequest: () -> Unit,
    title: String,
    description: String,
) {
    Dialog(onDismissRequest = onDismissRequest) {
        // Unlike ErrorDialogView, no icon or icon colour is passed, and the one callback serves
        // both outside dismissal and the close button.
        BaseDialogView(
            title = title,
            description = description,
            closeButtonText = rememberLocalizedTextRes(TextRes.Button.CLOSE_MODAL),
            onDismissRequest = onDismissRequest,
        )
    }
}

@Preview
@Composable
private fun Preview_InfoDialogView() {
    DravirixAppDesignTheme {
        InfoDialogView(
            onDismissRequest = {},
            title = "Title",
            description = "",
        )
    }
}
