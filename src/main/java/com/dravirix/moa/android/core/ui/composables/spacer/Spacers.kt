package com.dravirix.moa.android.core.ui.composables.spacer

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Empty space of the given height between the items of a column. */
@Composable
fun VerticalSpacer(height: Dp) {
    // Only the height is set; the width stays zero.
    Spacer(Modifier.height(height))
}

/** Empty space of the given width between the items of a row. */
@Composable
fun HorizontalSpacer(width: Dp) {
    // Only the width is set; the height stays zero.
    Spacer(Modifier.width(width))
}
