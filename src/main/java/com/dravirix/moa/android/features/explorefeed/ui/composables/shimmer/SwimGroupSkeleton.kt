/*
 * Draws a loading placeholder for a horizontal group of cards: a header with two shimmer bars and
 * a forward chevron, then a two-row grid of ten shimmer cards. Most sizes start from fixed base dp
 * values and are passed through scaleDp with a factor chosen from the device type. The grid's
 * height is derived from the scaled card height plus the same spacing used between and inside
 * cards. Scrolling is turned off. Two previews render it inside the app theme over the primary
 * background.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.shimmer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.dravirix.moa.android.core.ui.composables.helpers.scaleDp
import com.dravirix.moa.android.core.ui.composables.loading.BoxShimmerShape
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.LocalShapes
import com.dravirix.moa.android.core.ui.theme.tokens.color.LocalColors
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.LocalDimens
import com.dravirix.moa.android.core.ui.windowsize.DeviceType
import com.dravirix.moa.android.core.ui.windowsize.rememberDeviceType
import com.dravirix.moa.android.features.explorefeed.ui.composables.buttons.ChevronForwardButton

@Composable
fun SwimGroupSkeleton() {
    val deviceType = rememberDeviceType()
    // The factor is 1.7 for Tablet, 1.5 for LargeTablet and 1.0 for any other device type. It
    // feeds every scaleDp call below.
    val scaleFactor = when (deviceType) {
        DeviceType.Tablet -> 1.7f
        DeviceType.LargeTablet -> 1.5f
        else -> 1.0f
    }

    val cardHeight = CARD_HEIGHT.scaleDp(scaleFactor)
    val cardWidth = CARD_WIDTH.scaleDp(scaleFactor)
    val previewHeight = PREVIEW_HEIGHT.scaleDp(scaleFactor)
    // Only the title width is scaled here. The title height uses TITLE_HEIGHT directly, so it
    // stays 28dp on every device.
    val titleWidth = TITTLE_WIDTH.scaleDp(scaleFactor)
    val actionWidth = ACTION_WIDTH.scaleDp(scaleFactor)
    val actionHeight = ACTION_HEIGHT.scaleDp(scaleFactor)
    val textWidth = TEXT_WIDTH.scaleDp(scaleFactor)
    val textHeight = TEXT_HEIGHT.scaleDp(scaleFactor)
    // This one value sets the gap between grid cells, the padding inside each card and the gap
    // between a card's two shimmer shapes. Changing it also changes totalGridHeight.
    val gridSpacing = when (deviceType) {
        DeviceType.Tablet -> LocalDimens.current.container.gap.xs
        DeviceType.LargeTablet -> LocalDimens.current.container.gap.sm
        else -> LocalDimens.current.container.gap.xxs
    }
    // Two card rows plus the gap between them
    val totalGridHeight = (cardHeight * 2) + gridSpacing


    // The header row and the grid are separated by the medium container gap.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(
            LocalDimens.current.container.gap.md,
            Alignment.Top,
        ),
        horizontalAlignment = Alignment.Start,
    ) {
        // SpaceBetween pushes the text placeholders to the start and the chevron to the end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = LocalDimens.current.page.padding.xxs,
                    vertical = 0.dp,
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        )
        {
            Column(
                modifier = Modifier.padding(
                    start = 0.dp,
                    top = LocalDimens.current.container.gap.xxs,
                    end = 0.dp,
                    bottom = 0.dp,
                ),
                verticalArrangement = Arrangement.spacedBy(LocalDimens.current.container.gap.xxs),
                horizontalAlignment = Alignment.Start,
            ) {
                BoxShimmerShape(
                    modifier = Modifier
                        .width(titleWidth)
                        .height(TITLE_HEIGHT),
                    shape = LocalShapes.current.full,
                )

                BoxShimmerShape(
                    modifier = Modifier
                        .width(actionWidth)
                        .height(actionHeight),
                    shape = LocalShapes.current.full,
                )
            }

            // The click handler is empty, so tapping the chevron has no effect.
            ChevronForwardButton(onClick = { })
        }

        // With GridCells.Fixed(2), the fixed height is split into two rows after subtracting one
        // gridSpacing gap. Each row therefore gets exactly cardHeight.
        LazyHorizontalGrid(
            rows = GridCells.Fixed(2),
            modifier = Modifier
                .fillMaxWidth()
                .height(totalGridHeight),
            contentPadding = PaddingValues(horizontal = LocalDimens.current.page.padding.xxs),
            horizontalArrangement = Arrangement.spacedBy(gridSpacing),
            verticalArrangement = Arrangement.spacedBy(gridSpacing),
            userScrollEnabled = false
        ) {
            // In a horizontal grid, the ten items fill two rows column by column, giving five
            // columns. Columns past the screen width are not reachable, because user scrolling is
            // disabled.
            items(10) {
                // The background is applied before the padding, so the colour covers the whole
                // card. Only the shimmer content is inset by gridSpacing.
                Column(
                    modifier = Modifier
                        .width(cardWidth)
                        .height(cardHeight)
                        .background(
                            color = LocalColors.current.container.background.secondary,
                            shape = RoundedCornerShape(LocalDimens.current.container.radius.md),
                        )
                        .padding(gridSpacing),
                    verticalArrangement = Arrangement.spacedBy(
                        gridSpacing,
                        Alignment.Top,
                    ),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Modifier.size makes the image placeholder a square of previewHeight on both
                    // sides.
                    BoxShimmerShape(
                        modifier = Modifier.size(previewHeight),
                        shape = RoundedCornerShape(LocalDimens.current.container.radius.sm),
                    )
                    BoxShimmerShape(
                        modifier = Modifier
                            .width(textWidth)
                            .height(textHeight),
                        shape = LocalShapes.current.full,
                    )
                }
            }
        }
    }
}


/**
 * PreviewLightDark renders the skeleton once in the light theme and once in the dark theme.
 */
@PreviewLightDark
@Composable
private fun SwimGroupSkeletonPreview() {
    EDSAppTheme {
        Box(modifier = Modifier.background(LocalColors.current.container.background.primary)) {
            SwimGroupSkeleton()
        }
    }
}

/**
 * Renders the skeleton at a tablet screen size to check the scaled layout.
 */
@Preview(device = Devices.TABLET)
@Composable
private fun SwimGroupSkeletonPreview_Tablet() {
    EDSAppTheme {
        Box(modifier = Modifier.background(LocalColors.current.container.background.primary)) {
            SwimGroupSkeleton()
        }
    }
}


/**
 * These are base sizes at factor 1.0. Every one except TITLE_HEIGHT is passed through scaleDp
 * before use.
 */
private val CARD_HEIGHT = 158.dp
private val CARD_WIDTH = 130.dp
private val PREVIEW_HEIGHT = 114.dp
private val TITTLE_WIDTH = 180.dp
private val TITLE_HEIGHT = 28.dp
private val ACTION_HEIGHT = 14.dp
private val ACTION_WIDTH = 60.dp
private val TEXT_WIDTH = 114.dp
private val TEXT_HEIGHT = 20.dp
