package com.dravirix.moa.walletui.ui.common

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable

/** Handles the system back press with [onBackPressed] while [enabled]. */
@Composable
fun BackPressHandler(enabled: Boolean = true, onBackPressed: () -> Unit) {
    // While disabled, back presses go on to the next handler or the system.
    BackHandler(enabled = enabled, onBack = onBackPressed)
}
