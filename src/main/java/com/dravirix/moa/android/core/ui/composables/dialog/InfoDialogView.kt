/*
 * Shows a plain informational dialog built from ordinary strings. InfoDialogView passes the title
 * and description unchanged to BaseDialogView inside a Compose Dialog. Only the close label is
 * localized, from TextRes.Button.CLOSE_MODAL.
 */
package com.dravirix.moa.android.core.ui.composables.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog

import com.dravirix.moa.android.core.api.l10n.TextRes
import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme

/**
 * Unlike EDSAppDialogView, it takes no Translatable, type, action or DialogProperties. Dialog
 * therefore keeps its default properties, and no icon or action arguments reach BaseDialogView.
 */
@Composable
public fun InfoDialogView(
    onDismissRequest: () -> Unit,
    title: String,
    description: String,
) {
    Dialog(
        onDismissRequest = onDismissRequest,
    ) {
        BaseDialogView(
            title = title,
            description = description,
            closeButtonText = rememberLocalizedTextRes(TextRes.Button.CLOSE_MODAL),
            onDismissRequest = onDismissRequest,
        )
    }
}

/**
 * A heightDp of 400 leaves room for the multi-line description.
 */
@Preview(heightDp = 400)
@Composable
private fun Preview_InfoDialogView() {
    EDSAppTheme {
        InfoDialogView(
            onDismissRequest = { },
            title = "Event cancelled",
            description = "This event has been cancelled By " +
                    "Ticket Creator You can find details about this event at ertet. " +
                    "Please get in touch with Ticket Creator for further information."
        )
    }
}
