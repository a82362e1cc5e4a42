package com.dravirix.moa.walletui.ui.common.scrollbars

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Draws a thin bar at the end edge that shows which part of the scrolled content is in view: while
 * scrolling, or always with [alwaysShow]; none while all of it fits.
 */
fun Modifier.drawVerticalScrollbar(
    state: ScrollState,
    reverseScrolling: Boolean,
    alwaysShow: Boolean,
    color: Color,
): Modifier = drawWithContent {
    drawContent()
    // maxValue 0 means all the content fits; Int.MAX_VALUE means the size is not known yet.
    if (state.maxValue == 0 || state.maxValue == Int.MAX_VALUE || !(alwaysShow || state.isScrollInProgress)) return@drawWithContent
    val viewport = size.height
    val content = viewport + state.maxValue
    // The bar's share is the visible share: a viewport of 800 px and maxValue 1200 give content
    // 2000 and a 320 px bar.
    val barHeight = viewport * viewport / content
    val fraction = state.value.toFloat() / state.maxValue
    // Reversed, the fraction flips; value 600 of 1200 puts the top at (800 − 320) × 0.5 = 240 px.
    val top = (viewport - barHeight) * (if (reverseScrolling) 1f - fraction else fraction)
    val width = 3.dp.toPx()
    drawRect(color, Offset(size.width - width, top), Size(width, barHeight))
}
