/*
 * Renders a themed modal dialog whose icon and tint follow a DialogType. Every text arrives as a
 * Translatable and is localized before it reaches BaseDialogView. EDSAppDialogView picks the icon
 * and color, then hands them with the localized strings to BaseDialogView inside a Compose Dialog.
 * The three previews show the INFO, WARNING and ERROR cases, and only the first has no action
 * arguments.
 */
package com.dravirix.moa.android.core.ui.composables.dialog

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.dravirix.moa.android.core.api.l10n.TextRes
import com.dravirix.moa.android.core.api.l10n.Translatable
import com.dravirix.moa.android.core.api.l10n.asTranslatable
import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.tokens.color.localColors

/**
 * onActionButtonClicked and actionButtonText both default to null and are forwarded without
 * checks, so callers set them as a pair. cancelButtonText defaults to the CLOSE_MODAL text
 * resource.
 */
@Composable
public fun EDSAppDialogView(
    onDismissRequest: () -> Unit,
    title: Translatable,
    description: Translatable,
    dialogType: DialogType = DialogType.INFO,
    cancelButtonText: Translatable = TextRes.Button.CLOSE_MODAL.asTranslatable(),
    onActionButtonClicked: (() -> Unit)? = null,
    actionButtonText: Translatable? = null,
    dialogProperties: DialogProperties = DialogProperties(),
) {
    // Keyed on dialogType alone, so the icon is chosen again only when the type changes. WARNING
    // and ERROR share the Warning icon and differ only by the tint chosen below.
    val icon = remember(dialogType) {
        when (dialogType) {
            DialogType.INFO -> Icons.Default.Info
            DialogType.WARNING -> Icons.Default.Warning
            DialogType.ERROR -> Icons.Default.Warning
        }
    }

    // Read from the composition local, so the tint follows whichever EDSAppTheme encloses this
    // call.
    val scheme = localColors.current
    // The scheme is also a key, so a theme change recomputes the tint even when dialogType stays
    // the same. For example, ERROR then maps to the new scheme's content.danger.
    val color = remember(dialogType, scheme) {
        when (dialogType) {
            DialogType.INFO -> scheme.content.primary
            DialogType.WARNING -> scheme.content.warning
            DialogType.ERROR -> scheme.content.danger
        }
    }

    // The same onDismissRequest goes both to Dialog and to BaseDialogView. Dialog calls it on back
    // press or outside taps as dialogProperties allow.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = dialogProperties,
    ) {
        // Each Translatable is resolved to a string here. actionButtonText stays null when no
        // action was given, so BaseDialogView receives null rather than an empty label.
        BaseDialogView(
            title = rememberLocalizedTextRes(title),
            description = rememberLocalizedTextRes(description),
            closeButtonText = rememberLocalizedTextRes(cancelButtonText),
            onDismissRequest = onDismissRequest,
            onActionButtonClicked = onActionButtonClicked,
            actionButtonText = actionButtonText?.let { rememberLocalizedTextRes(it) },
            icon = icon,
            iconColor = color
        )
    }
}

/**
 * Previews wrap literal strings with asTranslatable and run inside EDSAppTheme so that localColors
 * resolves.
 */
@Preview(
    name = "01. Dialog - Info (No Action)",
    showBackground = true,
    backgroundColor = 0xFFF5F5F5
)
@Composable
fun PreviewEDSAppDialog_Info_NoAction() {
    EDSAppTheme {
        EDSAppDialogView(
            onDismissRequest = {},
            title = "Mobile Order Activation".asTranslatable(),
            description = "To use the point ".asTranslatable(),
            dialogType = DialogType.INFO,
            cancelButtonText = "Close".asTranslatable(),
            onActionButtonClicked = null,
            actionButtonText = null
        )
    }
}

/**
 * Sets both action arguments, unlike the first preview.
 */
@Preview(
    name = "02. Dialog - Warning (With Action)",
    showBackground = true,
    backgroundColor = 0xFFF5F5F5
)
@Composable
fun PreviewEDSAppDialog_Warning_WithAction() {
    EDSAppTheme {
        EDSAppDialogView(
            onDismissRequest = {},
            title = "Action Required".asTranslatable(),
            description = "You are about to lose connection or perform an irreversible action.".asTranslatable(),
            dialogType = DialogType.WARNING,
            cancelButtonText = "Cancel".asTranslatable(),
            onActionButtonClicked = {},
            actionButtonText = "Confirm".asTranslatable()
        )
    }
}

/**
 * ERROR reuses the Warning icon of the previous preview, so only the danger tint tells the two
 * apart.
 */
@Preview(
    name = "03. Dialog - Error (With Action)",
    showBackground = true,
    backgroundColor = 0xFFF5F5F5
)
@Composable
fun PreviewEDSAppDialog_Error_WithAction() {
    EDSAppTheme {
        EDSAppDialogView(
            onDismissRequest = {},
            title = "Session Expired".asTranslatable(),
            description = "Your session has timed out for security reasons. Please try again.".asTranslatable(),
            dialogType = DialogType.ERROR,
            cancelButtonText = "Cancel".asTranslatable(),
            onActionButtonClicked = {},
            actionButtonText = "Retry".asTranslatable()
        )
    }
}
