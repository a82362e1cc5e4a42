/*
 * Shows an error message as a modal dialog. The caller's translatable title and description are
 * localized and passed to the shared BaseDialogView inside a Compose Dialog. A localized
 * close-button label, a warning icon and the theme's danger colour are passed with them. The title
 * falls back to "Error" when none is given.
 */
package com.dravirix.moa.android.features.timeslots.ui.composables.dialog

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog
import com.dravirix.moa.android.core.api.l10n.TextRes
import com.dravirix.moa.android.core.ui.composables.dialog.BaseDialogView
import com.dravirix.moa.android.core.api.l10n.Translatable
import com.dravirix.moa.android.core.api.l10n.asTranslatable
import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes
import com.dravirix.moa.android.features.timeslots.ui.theme.DravirixAppDesignTheme
import com.dravirix.moa.android.features.timeslots.ui.theme.localColors

@Deprecated(message = "Replace With DRAVIRIX.Arc implementation")
@Composable
fun ErrorDialogView(
    onDismissRequest: () -> Unit,
    title: Translatable = "Error".asTranslatable(),
    description: Translatable,
) {
    // The same onDismissRequest goes to Dialog, for dismissal from outside the content, and to
    // BaseDialogView, for its close button, so both paths reach the caller.
    Dialog(onDismissRequest = onDismissRequest) {
        BaseDialogView(
            title = rememberLocalizedTextRes(title),
            description = rememberLocalizedTextRes(description),
            closeButtonText = rememberLocalizedTextRes(TextRes.Button.CLOSE_MODAL),
            onDismissRequest = onDismissRequest,
            icon = Icons.Default.Warning,
            iconColor = localColors.current.content.container.danger,
        )
    }
}

@Preview
@Composable
private fun Preview_ErrorDialogView() {
    // Wrapped in the app theme so that localColors.current, read for the icon colour, resolves
    // inside it; the empty description previews the layout with no body text.
    DravirixAppDesignTheme {
        ErrorDialogView(
            onDismissRequest = {},
            title = "Title".asTranslatable(),
            description = "".asTranslatable(),
        )
    }
}
