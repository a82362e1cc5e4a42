package com.dravirix.moa.walletui.ui.common.dividers

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * An empty vertical gap of [height], e.g. between items of a column.
 */
@Composable
fun VerticalSpacer(height: Dp) {
    Spacer(Modifier.height(height))
}
