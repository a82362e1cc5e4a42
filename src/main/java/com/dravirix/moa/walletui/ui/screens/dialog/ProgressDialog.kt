/*
 * Shows a modal loading dialog, a black spinner beside the text "Loading" on a white rounded card,
 * only while isShowingDialog is true. The composable holds no state of its own: every dismiss
 * request is passed to dismissDialog, and the dialog disappears only once the caller sets
 * isShowingDialog to false.
 */
package com.dravirix.moa.walletui.ui.screens.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.utils.Log

private const val TAG = "ProgressDialogView"

@Composable
fun ProgressDialogView(
    isShowingDialog: Boolean,
    dismissDialog: () -> Unit,
    dismissOnBackPress: Boolean = true,
    dismissOnClickOutside: Boolean = false
) {
    // When the flag is false nothing is composed. If dismissDialog does not clear the flag, a back
    // press leaves the dialog showing.
    if (isShowingDialog) {
        // This logs on every recomposition while the dialog is visible, not just once when it
        // opens.
        Log.d(TAG, "--> ProgressDialogView")
        // With the defaults, a back press dismisses the dialog and a tap outside does not, so
        // callers opt in to either one.
        Dialog(
            onDismissRequest = {
                Log.d(TAG, "@@ onDismissRequest")
                dismissDialog()
            },
            properties = DialogProperties(
                dismissOnBackPress = dismissOnBackPress,
                dismissOnClickOutside = dismissOnClickOutside,
            )
        ) {
            // RoundedCornerShape(15) sets corners at 15 percent of the card's size, so the
            // rounding grows with the content.
            Box(
                modifier = Modifier
                    .background(
                        color = Color.White,
                        shape = RoundedCornerShape(15),
                    )
                    .padding(horizontal = 30.dp, vertical = 20.dp)
            ) {
                // The 20.dp gap separates the spinner from the label, and both are centred
                // vertically.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(20.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    CircularProgressIndicator(
                        color = Color.Black,
                        strokeWidth = 3.dp,
                        modifier = Modifier.size(25.dp)
                    )
                    Text(text = "Loading", color = Color.Black, fontSize = 16.sp)
                }
            }
        }
    }
}

@Composable
@Preview(showBackground = true, backgroundColor = 0xFF777777)
fun ProgressDialogViewPreview() {
    // The preview forces the dialog visible with a no-op dismiss, so it never closes.
    DynamicWalletAppTheme {
        ProgressDialogView(
            isShowingDialog = true,
            dismissDialog = { }
        )
    }
}
