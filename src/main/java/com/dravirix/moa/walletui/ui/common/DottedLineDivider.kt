package com.dravirix.moa.walletui.ui.common

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.unit.dp
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme

/** A vertical dotted line, as between a ticket's stub and its body. */
@Composable
fun DottedLineDivider(modifier: Modifier = Modifier) {
    val color = LocalAppColorScheme.current.cardOutline
    // The stroke is as wide as the canvas (1.dp). The height must come from the modifier, or the
    // line has no length.
    Canvas(modifier.width(1.dp)) {
        // Dashes and gaps of 4 px each, so their length in dp varies with screen density.
        drawLine(color, Offset(0f, 0f), Offset(0f, size.height), strokeWidth = size.width, pathEffect = PathEffect.dashPathEffect(floatArrayOf(4f, 4f)))
    }
}
