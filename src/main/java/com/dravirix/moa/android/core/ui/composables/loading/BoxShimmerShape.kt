package com.dravirix.moa.android.core.ui.composables.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import com.dravirix.moa.android.core.ui.theme.tokens.color.LocalColors
import com.valentinilk.shimmer.shimmer

/** A placeholder of the given shape with a moving shimmer, shown while content loads. */
@Composable
fun BoxShimmerShape(
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
) {
    // Clip comes before shimmer, so the moving highlight stays inside the shape; the background
    // uses the same shape.
    Box(
        modifier = modifier
            .clip(shape)
            .shimmer()
            .background(LocalColors.current.page.background.secondary, shape)
    )
}
