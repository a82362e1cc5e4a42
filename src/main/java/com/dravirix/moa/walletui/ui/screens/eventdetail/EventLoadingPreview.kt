/*
 * Renders EventLoadingContent inside DynamicWalletAppTheme, passing the plain Modifier, an empty
 * string and a lambda that does nothing.
 */
package com.dravirix.moa.walletui.ui.screens.eventdetail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme

@Composable
private fun Preview_Loading() {
    DynamicWalletAppTheme {
        EventLoadingContent(Modifier, "", {})
    }
}
