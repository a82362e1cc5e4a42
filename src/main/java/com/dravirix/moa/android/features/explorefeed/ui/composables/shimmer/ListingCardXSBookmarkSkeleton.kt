/*
 * Draws a loading placeholder for a compact bookmark listing card: a bordered square shimmer
 * beside a column of three pill-shaped shimmer bars. The device type from rememberDeviceType
 * selects one scale factor and two spacing tokens. The base Dp constants are multiplied by that
 * factor and rounded to whole dp, so the image, row height and bar sizes all grow together. The
 * previews render the skeleton under the default theme, the forced encore scheme and tablet device
 * configurations.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.shimmer

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dravirix.moa.android.core.ui.composables.loading.BoxShimmerShape
import com.dravirix.moa.android.core.ui.theme.EDSAppForceColorScheme
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.LocalShapes
import com.dravirix.moa.android.core.ui.theme.tokens.color.LocalColors
import com.dravirix.moa.android.core.ui.theme.tokens.color.encore
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.LocalDimens
import com.dravirix.moa.android.core.ui.windowsize.DeviceType
import com.dravirix.moa.android.core.ui.windowsize.rememberDeviceType
import kotlin.math.roundToInt

/**
 * Base sizes at the 100% scale. The image and the row height share the same 80 dp base, so the
 * text column stays as tall as the image at every scale.
 */
val BaseImageSize = 80.dp
val BaseRowHeight = 80.dp
val Shimmer1W = 180.dp  // title
val Shimmer2W = 90.dp   // date
val Shimmer3W = 45.dp   // location
val Shimmer1H = 16.dp   // title height
val Shimmer2H = 14.dp   // meta height

/**
 * Multiplies the raw dp value and rounds to the nearest whole dp. For example, 45 dp at 1.7 is
 * 76.5, which becomes 77 dp, and 14 dp at 1.7 is 23.8, which becomes 24 dp.
 */
private fun scaled(base: Dp, factor: Float): Dp =
    (base.value * factor).roundToInt().dp

@Composable
fun ListingCardXSBookmarkSkeleton(modifier: Modifier = Modifier) {

    // Responsive scale factor
    // Main 100%, large tablet 150%, tablet 170%
    val deviceType = rememberDeviceType()
    // Small corner shape, used both to clip the image placeholder and to draw its 1 dp border so
    // the two outlines match.
    val shape = LocalShapes.current.sm
    // Tablet gets 1.7 and LargeTablet gets 1.5. Any other device type falls back to 1.0, leaving
    // the base sizes unchanged.
    val scale = when (deviceType) {
        DeviceType.LargeTablet -> 1.5f
        DeviceType.Tablet      -> 1.7f
        else                   -> 1.0f
    }

    // Horizontal gap between the image placeholder and the text column.
    val hPadding = when (deviceType) {
        DeviceType.LargeTablet -> LocalDimens.current.container.padding.sm
        DeviceType.Tablet      -> LocalDimens.current.container.padding.xs
        else                   -> LocalDimens.current.container.padding.xxs
    }
    // Vertical gap between the three bars. The bars are then centred as a group inside the fixed
    // row height.
    val depthPadding = when (deviceType) {
        DeviceType.LargeTablet -> LocalDimens.current.container.padding.sm
        DeviceType.Tablet      -> LocalDimens.current.container.padding.xxs
        else                   -> LocalDimens.current.container.padding.xxxs
    }

    // Scaled sizes
    val imageSize  = scaled(BaseImageSize, scale)
    // At scale 1.5 this is 120 dp, the same as imageSize, which keeps both sides of the row level.
    val rowHeight  = scaled(BaseRowHeight, scale)
    val shimmer1W  = scaled(Shimmer1W, scale)
    val shimmer2W  = scaled(Shimmer2W, scale)
    val shimmer3W  = scaled(Shimmer3W, scale)
    val shimmer1H  = scaled(Shimmer1H, scale)
    val shimmer2H  = scaled(Shimmer2H, scale)

    // The background is painted with the medium radius before clip applies that same radius to the
    // children. The padding comes after the clip, so the inset stays inside the rounded outline.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = LocalColors.current.container.background.secondary,
                shape = RoundedCornerShape(LocalDimens.current.container.radius.md)
            )
            .clip(RoundedCornerShape(LocalDimens.current.container.radius.md))
            .padding(LocalDimens.current.container.padding.xxs),
        contentAlignment = Alignment.TopStart
    ) {
        // The row fills the card width. The image keeps its fixed size and the column takes the
        // remaining width through weight.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(hPadding, Alignment.Start),
            verticalAlignment = Alignment.Top
        ) {
            // ── Image Placeholder ──────────────────────────────────────────
            Box(
                modifier = Modifier
                    .size(imageSize)
                    .clip(shape)
                    .border(
                        width = 1.dp,
                        color = LocalColors.current.container.border.tertiary,
                        shape = shape
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // matchParentSize fills the box without taking part in measuring it, so the box's
                // size still comes only from imageSize.
                BoxShimmerShape(Modifier.matchParentSize())
            }

            // ── Right column ──────────────────────────────────────────────
            Column(
                modifier = Modifier
                    .weight(1f)
                    .height(rowHeight),
                verticalArrangement = Arrangement.spacedBy(depthPadding, Alignment.CenterVertically),
                horizontalAlignment = Alignment.Start
            ) {
                // Title
                BoxShimmerShape(
                    modifier = Modifier
                        .width(shimmer1W)
                        .height(shimmer1H),
                    shape = LocalShapes.current.full
                )
                // Date
                BoxShimmerShape(
                    modifier = Modifier
                        .width(shimmer2W)
                        .height(shimmer2H),
                    shape = LocalShapes.current.full
                )
                // Location
                BoxShimmerShape(
                    modifier = Modifier
                        .width(shimmer3W)
                        .height(shimmer2H),
                    shape = LocalShapes.current.full
                )
            }
        }
    }
}

// ── Previews ──────────────────────────────────────────────────────────────────

@PreviewScreenSizes
@Preview(name = "CardXSBookmark – Skeleton", device = Devices.PIXEL_7, showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable private fun CardXSBookmark_Preview() {
    // Renders on the preview screen sizes and on a Pixel 7, using the default theme.
    EDSAppTheme { ListingCardXSBookmarkSkeleton() }
}

@PreviewScreenSizes
@Preview(name = "CardXSBookmark – Skeleton [Encore theme]", device = Devices.PIXEL_7, backgroundColor = 0xFFFFFFFF)
@Composable
private fun CardXSBookmark_Preview_Encore() {
    // Forces the encore colour scheme, so the shimmer and border colours can be checked against
    // it.
    EDSAppForceColorScheme(encore) { ListingCardXSBookmarkSkeleton() }
}

/**
 * Uses the TABLET device at its default dimensions.
 */
@Preview(name = "CardXSBookmark – Skeleton [Medium Tablet]", device = Devices.TABLET, backgroundColor = 0xFFFFFFFF)
@Composable private fun CardXSBookmark_Preview_MediumTablet() {
    EDSAppTheme { ListingCardXSBookmarkSkeleton() }
}

/**
 * Keeps the TABLET device but overrides the preview window to 1280 by 800 dp.
 */
@Preview(name = "CardXSBookmark – Skeleton [Large Tablet]", device = Devices.TABLET, widthDp = 1280, heightDp = 800, backgroundColor = 0xFFFFFFFF)
@Composable private fun CardXSBookmark_Preview_LargeTablet() {
    EDSAppTheme { ListingCardXSBookmarkSkeleton() }
}
