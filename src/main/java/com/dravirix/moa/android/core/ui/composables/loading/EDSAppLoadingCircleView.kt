package com.dravirix.moa.android.core.ui.composables.loading

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.dravirix.moa.android.core.ui.theme.tokens.color.LocalColors
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.LocalDimens

/** An endless loading circle in the progress colours of the theme. */
@Composable
fun EDSAppLoadingCircleView(
    modifier: Modifier = Modifier,
    trackColor: Color = LocalColors.current.progress.background.default,
    indicatorColor: Color = LocalColors.current.progress.content.default,
    stroke: Dp = LocalDimens.current.container.border.m,
) {
    // No progress value is passed, so the circle spins without end; the border token sets its
    // stroke width.
    CircularProgressIndicator(
        modifier = modifier,
        color = indicatorColor,
        strokeWidth = stroke,
        trackColor = trackColor,
    )
}
