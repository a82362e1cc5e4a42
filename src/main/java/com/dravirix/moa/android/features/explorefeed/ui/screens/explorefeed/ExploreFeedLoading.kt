/*
 * Draws the explore feed's placeholder screen while content loads, handing checkout state, the
 * basket callback and the connection flag through to ExploreFeedScaffold and drawing inside its
 * content lambda. One flag picks between a centered spinner on a vertical corporate gradient and a
 * shimmer skeleton in a LazyColumn. The skeleton reads the device type once: it scales the banner
 * height and headline width, and it picks a two-column banner grid on tablets or two stacked
 * banners elsewhere. The previews below render both modes and two tablet sizes.
 */
package com.dravirix.moa.android.features.explorefeed.ui.screens.explorefeed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dravirix.moa.android.core.ui.composables.helpers.scaleDp
import com.dravirix.moa.android.core.ui.composables.loading.BoxShimmerShape
import com.dravirix.moa.android.core.ui.composables.spacer.VerticalSpacer
import com.dravirix.moa.android.core.ui.theme.EDSAppForceColorScheme
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.localShapes
import com.dravirix.moa.android.core.ui.theme.tokens.color.encore
import com.dravirix.moa.android.core.ui.theme.tokens.color.localColors
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.localDimens
import com.dravirix.moa.android.core.ui.windowsize.DeviceType
import com.dravirix.moa.android.core.ui.windowsize.rememberDeviceType
import com.dravirix.moa.android.features.explorefeed.ui.checkout.ExploreFeedCheckoutState
import com.dravirix.moa.android.features.explorefeed.ui.composables.wrappers.ExploreFeedScaffold
import kotlin.comparisons.maxOf

/**
 * Width-to-height ratio for banner placeholders: a 320dp-wide banner gets 320 / 1.6 = 200dp of
 * height.
 */
private const val BANNER_ASPECT = 1.6f
private val BASE_BANNER_HEIGHT = 224.dp
/**
 * Headline placeholder width before scaling; it is passed to scaleDp with the device scale factor.
 */
private val BASE_LARGE_TEXT_WIDTH = 250.dp
private val BASE_SWIPER_WIDTH = 177.dp // height × 0.79
private val BASE_SWIPER_HEIGHT = 224.dp // same as banner height

/**
 * useCircularProgressLoader defaults to true, so callers get the spinner unless they pass false
 * for the shimmer skeleton.
 */
@Composable
fun ExploreFeedLoading(
    checkoutState: ExploreFeedCheckoutState,
    hasInternetConnection: Boolean,
    onShowBasket: () -> Unit,
    useCircularProgressLoader: Boolean = true
) {
    val sidePadding = localDimens.current.container.padding.md
    val shape = RoundedCornerShape(localDimens.current.container.radius.md)
    val primary = localColors.current.gradient.corporate.zero
    val secondary = localColors.current.gradient.corporate.fifty
    val tertiry = localColors.current.gradient.corporate.hundred

    // Keyed on the three theme colors, so the stop array is rebuilt only when one of them changes;
    // the stops spread the colors evenly at 0, 0.5 and 1.
    val colorStops = remember(primary, secondary, tertiry) {
        arrayOf(
            0f to primary,
            0.5f to secondary,
            1f to tertiry
        )
    }

    // deviceType drives both scaleFactor below and the grid-versus-column choice for the banners.
    val deviceType = rememberDeviceType()

    // Scale factor for the banner and text placeholders on larger devices
    val scaleFactor = when (deviceType) {
        // Any type other than LargeTablet or Tablet falls to 1f, so only tablets change the scaled
        // sizes.
        DeviceType.LargeTablet -> 1.7f
        DeviceType.Tablet -> 1.5f
        else -> 1f
    }
    // Only used to add headroom to the grid's maximum height.
    val ColumSpacing = localDimens.current.container.gap.md

    val lBannerHeight = scaleDp(BASE_BANNER_HEIGHT, scaleFactor)
    val lLargeTextWidth = scaleDp(BASE_LARGE_TEXT_WIDTH, scaleFactor)

    // An end offset of Float.POSITIVE_INFINITY makes Compose stretch the gradient to the bottom of
    // the drawing area, so it runs top to bottom over whatever element it backs.
    val gradient = Brush.linearGradient(
        *colorStops,
        start = Offset(0f, 0f),
        end = Offset(0f, Float.POSITIVE_INFINITY)
    )

    ExploreFeedScaffold(
        checkoutState = checkoutState,
        onShowBasket = onShowBasket,
        hasInternetConnection = hasInternetConnection
    ) { innerPadding ->
        if (useCircularProgressLoader) {
            // Spinner mode ignores innerPadding and fills the whole content area with the
            // gradient.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(gradient),
                contentAlignment = Alignment.Center
            ) {
                // Fixed 60dp ring with a literal color instead of a theme token.
                CircularProgressIndicator(
                    modifier = Modifier.size(60.dp),
                    color = Color(0xFFFABB00),
                    strokeWidth = 6.dp
                )
            }
        } else {
            // Only the top inset from the scaffold is applied, so the skeleton starts below it.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(gradient)
                    .padding(top = innerPadding.calculateTopPadding())
            ) {
                // The whole skeleton is a single item, so the LazyColumn scrolls it as one block.
                item {
                    // maxWidth here is the width left after the horizontal side padding.
                    BoxWithConstraints(modifier = Modifier.padding(horizontal = sidePadding)) {
                        val width = maxWidth

                        val portraitWidth = width

                        // For example, 320dp of width gives 200dp of height at the 1.6 ratio.
                        val portraitHeight = portraitWidth / BANNER_ASPECT

                        // Takes the larger of the aspect-based height and the scaled banner
                        // height. At 320dp wide, the scaled height wins whenever it is above
                        // 200dp, and wider screens grow past it.
                        val cellHeight = maxOf(portraitHeight, lBannerHeight)
                        // The minimum uses the unscaled base height. The maximum leaves one gap.md
                        // above the cell height.
                        val gridHeightMin = BASE_BANNER_HEIGHT
                        val gridHeightMax = cellHeight + ColumSpacing
                        val safeCellHeight = cellHeight

                        if (deviceType == DeviceType.Tablet ||
                            deviceType == DeviceType.LargeTablet
                        ) {
                            // The max bound from heightIn matters because a vertically scrolling
                            // grid inside a LazyColumn item would otherwise get infinite height
                            // constraints, which Compose rejects.
                            LazyVerticalGrid(
                                columns = GridCells.Fixed(2),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .heightIn(min = gridHeightMin, max = gridHeightMax),
                                verticalArrangement = Arrangement.Center,

                                horizontalArrangement = Arrangement.spacedBy(
                                    localDimens.current.container.gap.xxs
                                )
                            ) {
                                // Two cells sit side by side. Each keeps the 1.6 ratio across its
                                // column width but is never shorter than the scaled banner height.
                                items(2) {
                                    BoxShimmerShape(
                                        Modifier
                                            .aspectRatio(BANNER_ASPECT)
                                            .heightIn(min = lBannerHeight)
                                            .fillMaxWidth(),
                                        shape = shape
                                    )
                                }
                            }
                        } else {
                            // On phones, two full-width boxes of cellHeight stack with a gap.md
                            // between them, so the block is 2 × cellHeight plus that gap.
                            Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                BoxShimmerShape(
                                    Modifier
                                        .fillMaxWidth()
                                        .height(safeCellHeight),
                                    shape = shape
                                )
                                VerticalSpacer(height = localDimens.current.container.gap.md)
                                // Second banner placeholder
                                BoxShimmerShape(
                                    Modifier
                                        .fillMaxWidth()
                                        .height(safeCellHeight),
                                    shape = shape
                                )
                            }
                        }
                    }

                    // The xxl gap separates the banner block from the headline placeholder.
                    VerticalSpacer(height = localDimens.current.container.gap.xxl)

                    // Text block
                    BoxShimmerShape(
                        Modifier
                            .width(lLargeTextWidth)
                            .height(28.dp)
                            .padding(start = sidePadding),
                        shape = localShapes.current.full
                    )

                    VerticalSpacer(height = localDimens.current.container.gap.md)

                    // Swiper
                    LazyRow(
                        contentPadding = PaddingValues(horizontal = sidePadding),
                        horizontalArrangement = Arrangement.spacedBy(
                            localDimens.current.container.gap.xs
                        )
                    ) {
                        // Ten fixed-size cards, enough to run past the screen edge. Unlike the
                        // banner, these sizes are not scaled by device type.
                        items(10) {
                            BoxShimmerShape(
                                Modifier
                                    .width(BASE_SWIPER_WIDTH)
                                    .height(BASE_SWIPER_HEIGHT),
                                shape = shape
                            )
                        }
                    }

                    // The padding.lg token is used here as vertical spacing before the last
                    // section.
                    VerticalSpacer(height = localDimens.current.container.padding.lg)

                    // The section loader is wrapped in EDSAppTheme and given a fixed
                    // heightOverride of 110dp.
                    EDSAppTheme {
                        ExploreFeedYouMayAlsoLikeSectionLoading(heightOverride = 110.dp)
                    }
                }
            }
        }
    }
}

/**
 * The previews use a black background, and each one passes hasInternetConnection = false with an
 * empty basket callback.
 */
@Preview(
    name = "Loading screen - CircularProgressIndicator",
    showBackground = true,
    showSystemUi = true,
    backgroundColor = 0xFF000000
)
@Composable
private fun Preview_CircularProgressIndicator() {
    EDSAppForceColorScheme(colorScheme = encore) {
        ExploreFeedLoading(
            checkoutState = ExploreFeedCheckoutState(),
            onShowBasket = { },
            hasInternetConnection = false,
            useCircularProgressLoader = true
        )
    }
}

@Preview(
    name = "Loading screen - Shimmer Loader",
    showBackground = true,
    showSystemUi = true,
    backgroundColor = 0xFF000000
)
@Composable
private fun Preview_Shimmer() {
    EDSAppForceColorScheme(colorScheme = encore) {
        ExploreFeedLoading(
            checkoutState = ExploreFeedCheckoutState(),
            onShowBasket = { },
            hasInternetConnection = false,
            useCircularProgressLoader = false
        )
    }
}

/**
 * Renders the shimmer on a tablet device profile, where rememberDeviceType's result decides
 * whether the grid or the column branch is shown.
 */
@Preview(
    device = "id:pixel_tablet",
    name = "Tablet Portrait",
    showSystemUi = true
)
@Composable
private fun Preview_Shimmer_Tablet_Portrait() {
    EDSAppForceColorScheme(colorScheme = encore) {
        ExploreFeedLoading(
            checkoutState = ExploreFeedCheckoutState(),
            onShowBasket = { },
            hasInternetConnection = false,
            useCircularProgressLoader = false
        )
    }
}

/**
 * A 1280 by 800dp landscape spec at 160dpi checks the banner grid and the height bounds on a wide
 * screen.
 */
@Preview(
    device = "spec:width=1280dp,height=800dp,dpi=160,isRound=false,chinSize=0dp",
    name = "Tablet Landscape",
    showSystemUi = true
)
@Composable
private fun Preview_Shimmer_Tablet_Landscape() {
    EDSAppForceColorScheme(colorScheme = encore) {
        ExploreFeedLoading(
            checkoutState = ExploreFeedCheckoutState(),
            onShowBasket = { },
            hasInternetConnection = false,
            useCircularProgressLoader = false
        )
    }
}
