package com.dravirix.moa.walletui.ui.screens.dialog

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Arrangement

/** An information dialog: [title], [text] and one button that closes it. */
@Composable
fun WalletAlertDialogView(title: String, text: String, buttonText: String, onDismiss: () -> Unit) {
    // Tapping outside or pressing back runs onDismiss, just like the button.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(buttonText, color = LocalAppColorScheme.current.primary) } },
        title = { Text(title, style = LocalAppTypography.current.h2) },
        text = { Text(text, style = LocalAppTypography.current.bodyMedium) },
    )
}

/** A question dialog with an OK and a cancel button. */
@Composable
fun BaseDialogView(
    dialogTitle: String,
    dialogText: String,
    okButtonText: String,
    cancelButtonText: String,
    onCancelButtonLabelCLicked: () -> Unit,
    onOkButtonLabelCLicked: () -> Unit,
) {
    // Tapping outside or pressing back counts as cancel, never as OK.
    AlertDialog(
        onDismissRequest = onCancelButtonLabelCLicked,
        confirmButton = { TextButton(onClick = onOkButtonLabelCLicked) { Text(okButtonText, color = LocalAppColorScheme.current.primary) } },
        dismissButton = { TextButton(onClick = onCancelButtonLabelCLicked) { Text(cancelButtonText, color = LocalAppColorScheme.current.primary) } },
        title = { Text(dialogTitle, style = LocalAppTypography.current.h2) },
        text = { Text(dialogText, style = LocalAppTypography.current.bodyMedium) },
    )
}

/** The bar of a full-screen dialog: its close button at the end. */
@Composable
fun DialogToolBar(onBackClick: () -> Unit, modifier: Modifier = Modifier) {
    // The row fills the width, so End puts the close button at the end edge: the right one in
    // left-to-right layouts.
    Row(modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
        // The icon's content description is the localized close text that screen readers announce.
        IconButton(onClick = { onBackClick() }) {
            Icon(Icons.Filled.Close, rememberLocalizedTextRes(WalletTextRes.button_close), tint = LocalAppColorScheme.current.typoHeader)
        }
    }
}
