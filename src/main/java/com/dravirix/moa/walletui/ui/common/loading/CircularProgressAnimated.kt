package com.dravirix.moa.walletui.ui.common.loading

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme

/** The wallet's spinner. */
@Composable
fun CircularProgressAnimated(modifier: Modifier = Modifier, strokeWidth: Dp) {
    // Indeterminate, since no progress is given; strokeWidth has no default, so each caller sets
    // it.
    CircularProgressIndicator(modifier, color = LocalAppColorScheme.current.primary, strokeWidth = strokeWidth)
}
