package com.dravirix.moa.walletui.ui.theme.p24

import androidx.compose.runtime.Composable
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme

/** The wallet's theme as the P24 app draws it. */
@Composable
fun P24WalletAppTheme(content: @Composable () -> Unit) {
    // Only the app switch differs; dark mode still follows the system.
    DynamicWalletAppTheme(isMOA = false, content = content)
}
