package com.dravirix.moa.walletui.ui.common.buttons.primary

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography

/** The wallet's main button: filled in the primary colour. */
@Composable
fun WalletPrimaryButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, isEnabled: Boolean = true) {
    Button(
        onClick = onClick,
        enabled = isEnabled,
        modifier = modifier.defaultMinSize(minHeight = LocalAppSizes.current.defaultButtonMinHeight),
        shape = androidx.compose.foundation.shape.RoundedCornerShape(LocalAppSizes.current.small),
        colors = ButtonDefaults.buttonColors(
            containerColor = LocalAppColorScheme.current.primary,
            contentColor = LocalAppColorScheme.current.foreground,
        ),
    ) {
        Text(text, style = LocalAppTypography.current.bodyLargeBold)
    }
}

/** A text button in [filledColor]. */
@Composable
fun WalletPrimaryTextButton(onClick: () -> Unit, text: String, filledColor: Color, modifier: Modifier = Modifier) {
    TextButton(onClick = onClick, modifier = modifier) {
        Text(text, color = filledColor, style = LocalAppTypography.current.bodyMediumBold)
    }
}
