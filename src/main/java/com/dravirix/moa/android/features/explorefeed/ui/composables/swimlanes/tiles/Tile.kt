/*
 * Renders a short text label as a clickable, fully rounded tile, plus a preview of it. Its colors,
 * shape, padding and text style come from theme composition locals, so the tile follows whichever
 * theme surrounds it.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.swimlanes.tiles

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow

import com.dravirix.moa.android.core.ui.composables.text.EDSAppText
import com.dravirix.moa.android.core.ui.theme.EDSAppForceColorScheme
import com.dravirix.moa.android.core.ui.theme.localShapes
import com.dravirix.moa.android.core.ui.theme.tokens.color.encore
import com.dravirix.moa.android.core.ui.theme.tokens.color.localColors
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.localDimens
import com.dravirix.moa.android.core.ui.theme.typography.localTextStyles

@Composable
internal fun Tile(
    modifier: Modifier = Modifier,
    text: String,
    onItemClick: () -> Unit,
) {
    val colors = localColors.current
    val shapes = localShapes.current
    val dimens = localDimens.current
    val textStyles = localTextStyles.current

    // The background is drawn before the clip, and the clip comes before clickable, so the click
    // ripple stays inside the rounded shape. Padding comes after clickable, so the padded area
    // also takes clicks. Horizontal padding is xxxs plus xxs, wider than the xxs vertical padding.
    Box(
        modifier = modifier
            .background(
                color = colors.action.secondary.background.default.default,
                shape = shapes.full
            )
            .clip(shapes.full)
            .clickable(onClick = onItemClick)
            .padding(
                horizontal = dimens.container.padding.xxxs + dimens.container.padding.xxs,
                vertical = dimens.container.padding.xxs
            )
    ) {
        // Text is held to one line, and longer labels end in an ellipsis.
        EDSAppText(
            style = textStyles.label.emphasize.medium,
            text = text,
            maxLines = 1,
            color = colors.action.secondary.content.default.default,
            overflow = TextOverflow.Ellipsis
        )
    }
}

@Composable
private fun Tile_Preview_Encore() {
    // Forcing the encore scheme gives the theme locals values in the preview.
    EDSAppForceColorScheme(
        colorScheme = encore,
        content = {
            Tile(
                text = "Tile",
                onItemClick = {}
            )
        }
    )
}
