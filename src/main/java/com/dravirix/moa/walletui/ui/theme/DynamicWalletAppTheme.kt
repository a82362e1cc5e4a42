package com.dravirix.moa.walletui.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

/**
 * The wallet's theme: its colour scheme (light or dark), sizes, type, shapes and feature toggle as
 * locals, and a Material scheme from the same colours for the Material components it uses.
 */
@Composable
fun DynamicWalletAppTheme(
    isMOA: Boolean = true,
    darkMode: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    // The wallet's own scheme and the Material defaults always follow the same mode.
    val colors = if (darkMode) darkWalletColorScheme else lightWalletColorScheme
    val materialColors = if (darkMode) darkColorScheme() else lightColorScheme()
    // Screens read these locals, not MaterialTheme.
    CompositionLocalProvider(
        LocalAppColorScheme provides colors,
        LocalAppSizes provides WalletSize(),
        LocalAppTypography provides WalletTypography(),
        LocalAppShapes provides WalletShapes(),
        LocalAppUIFeatureToggle provides WalletUIFeatureToggle(isMOA = isMOA),
    ) {
        // Only these Material roles take wallet colours; all the others keep Material's defaults.
        // Surface equals background, so Material surfaces match the screen.
        MaterialTheme(
            colorScheme = materialColors.copy(
                primary = colors.primary,
                secondary = colors.accent,
                background = colors.background,
                surface = colors.background,
                onBackground = colors.typo,
                onSurface = colors.typo,
                error = colors.error,
            ),
            content = content,
        )
    }
}
