package com.dravirix.moa.walletui.ui.common.buttons.secondary

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography

/** The wallet's second button: outlined; while [isLoading] it shows a spinner and takes no clicks. */
@Composable
fun WalletSecondaryButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, isLoading: Boolean = false) {
    // Unlike the primary button it has no isEnabled; only loading disables it.
    OutlinedButton(
        onClick = onClick,
        enabled = !isLoading,
        modifier = modifier.defaultMinSize(minHeight = LocalAppSizes.current.defaultButtonMinHeight),
        border = BorderStroke(LocalAppSizes.current.tiny, LocalAppColorScheme.current.primary),
        colors = ButtonDefaults.outlinedButtonColors(contentColor = LocalAppColorScheme.current.primary),
    ) {
        // The spinner takes the primary colour, like the outline and the text, since the button
        // has no fill.
        if (isLoading) {
            CircularProgressIndicator(Modifier.size(LocalAppSizes.current.default), color = LocalAppColorScheme.current.primary)
        } else {
            Text(text, style = LocalAppTypography.current.bodyLargeBold)
        }
    }
}
