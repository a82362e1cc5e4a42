/*
 * Renders a horizontally scrolling grid of size S cards whose height is measured from a real card
 * rather than fixed. A SubcomposeLayout first composes and measures a sample card built from the
 * first item, then derives the grid height from that card's height, the row count and the gap. It
 * then composes the LazyHorizontalGrid at that height and places it. A single LazyGridState is
 * shared between the grid and the swipe listener, so the end-of-list callbacks follow the grid's
 * own scroll position.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.grids

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.PreviewDynamicColors
import androidx.compose.ui.tooling.preview.PreviewFontScale
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import com.dravirix.moa.android.core.api.l10n.TextRes
import com.dravirix.moa.android.core.ui.composables.cards.EDSAppCardS
import com.dravirix.moa.android.core.ui.composables.helpers.formatEventDate
import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes
import com.dravirix.moa.android.core.ui.theme.EDSAppForceColorScheme
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.tokens.color.encore
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.localDimens
import com.dravirix.moa.android.core.ui.windowsize.DeviceType
import com.dravirix.moa.android.core.ui.windowsize.rememberDeviceType
import com.dravirix.moa.android.features.explorefeed.ui.composables.wrappers.LazyHorizontalGridSwipeDirectionListener
import com.dravirix.moa.android.features.explorefeed.ui.toSwiperData
import com.dravirix.moa.android.features.explorefeed.util.addExploreFeedSemantics
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedExperienceItem
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroupLayoutType

private const val MIN_FRACTION_VISIBLE = 0.5f
private const val MIN_ITEM_NUMBER = 6

/**
 * A swipable horizontal grid. Height is equal to a single or double size S card.
 * If instead of 2 rows, grid has only 1 row, then height is equal to a single size S card.
 *
 * @param onSwipeRightEnd is triggered when user swipes right at the end of the LazyHorizontalGrid,
 * @param onSwipeLeftEnd is triggered when user swipes left at the beginning of the LazyHorizontalGrid.
 * @param swimGroupType defines the horizontal content padding of the grid.
 * @param imageReloadKey is passed on to each card.
 */
@Composable
fun Portrait2RowsSwiperSGrid(
    items: List<ExploreFeedExperienceItem>,
    onItemAppear: (index: Int, item: ExploreFeedExperienceItem) -> Unit,
    onItemClick: (index: Int, item: ExploreFeedExperienceItem) -> Unit,
    hasBookmark: Boolean = false,
    isBookmarked: Boolean = false,
    onBookmarkClick: ((ExploreFeedExperienceItem) -> Unit) = { _ -> },
    onSwipeRightEnd: () -> Unit,
    onSwipeLeftEnd: () -> Unit,
    swimGroupType: ExploreFeedSwimGroupLayoutType,
    imageReloadKey: Int = 0,
) {
    val deviceType = rememberDeviceType()
    // Lists shorter than MIN_ITEM_NUMBER get one row, otherwise two, e.g. 5 items give 1 row and 9
    // items give 2. It is recomputed only when the item count changes.
    val rows = remember(items.size) { if (items.size < MIN_ITEM_NUMBER) 1 else 2 }
    val lazyGridState = rememberLazyGridState()

    // Read here, outside the measure lambda, because composition locals cannot be read inside it;
    // it converts the measured pixel height to dp below.
    val density = LocalDensity.current

    // Resolved once and passed to every item, so each cell does not look up the label again.
    val talkbackLabelOpenDetailsButton = rememberLocalizedTextRes(TextRes.ExploreFeed.OPEN_DETAILS)

    // The when is an expression over the enum, so a new layout type fails to compile until it gets
    // a padding here.
    val horizontalPadding = when (swimGroupType) {
        ExploreFeedSwimGroupLayoutType.GRADIENT_DARKBLUE -> localDimens.current.container.padding.md
        ExploreFeedSwimGroupLayoutType.LIGHT -> localDimens.current.page.padding.xxs
        ExploreFeedSwimGroupLayoutType.PETROLBLUE -> localDimens.current.container.padding.lg
    }

    // The same gap is used between columns, between rows and in the height sum below, so changing
    // it changes the total height too. Any device type other than the two tablet kinds gets the
    // smallest gap.
    val gapWidth = when (deviceType) {
        DeviceType.LargeTablet -> localDimens.current.container.gap.sm
        DeviceType.Tablet -> localDimens.current.container.gap.xs
        else -> localDimens.current.container.gap.xxs
    }

    // Receives the same lazyGridState that is passed to the grid below.
    LazyHorizontalGridSwipeDirectionListener(lazyGridState, onSwipeLeftEnd, onSwipeRightEnd)

    // SubcomposeLayout lets the grid's height depend on a card measured in the same layout pass.
    SubcomposeLayout { constraints ->
        // First composition step - Measure the height of the item
        val elementHeight = subcompose("measure") {
            // Only the first item is used as the sample, so all cards are assumed to share its
            // height. If toSwiperData returns null, nothing is emitted and elementHeight falls
            // back to 0.
            val swiperData = items[0].toSwiperData()
            if (swiperData != null) {
                // The sample card is measured with the parent's constraints but never placed, so
                // it is never drawn. Its callbacks are empty, and only its height is read.
                EDSAppCardS(
                    title = swiperData.title,
                    imageUrl = "url",
                    date = formatEventDate(
                        swiperData.dateInfo?.start,
                        swiperData.dateInfo?.end,
                        swiperData.dateInfo?.timeZone,
                    ),
                    city = swiperData.city?.name ?: "",
                    onSwimLaneItemClick = {},
                    hasBookmark = hasBookmark,
                    isBookmarked = isBookmarked,
                    onBookmarkClick = {},
                    imageReloadKey = imageReloadKey,
                )
            }
        }.map { it.measure(constraints).height }.firstOrNull() ?: 0

        // Converts the pixel height so it can be combined with the dp gap.
        val elementHeightDp = with(density) { elementHeight.toDp() }
        // Each row adds one card height and each gap between rows adds one gap. For example, with
        // a 200dp card and an 8dp gap, 2 rows give 200*2 + 8*1 = 408dp and 1 row gives 200dp with
        // no gap. With a 0 sample height and 2 rows, only the gap remains.
        val totalHeight = elementHeightDp * rows + gapWidth * (rows - 1)

        // Second composition step - Measure and layout the actual grid with computed height
        val gridPlaceables = subcompose("grid") {
            // Fixed rows with an explicit height make every cell one card tall, so the rows do not
            // stretch to fill the space.
            LazyHorizontalGrid(
                rows = GridCells.Fixed(rows),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(totalHeight)
                    .addExploreFeedSemantics(swimGroupType, "PORTRAIT_2_ROWS_SWIPER_S_GRID"),
                state = lazyGridState,
                contentPadding = PaddingValues(horizontal = horizontalPadding),
                horizontalArrangement = Arrangement.spacedBy(gapWidth),
                verticalArrangement = Arrangement.spacedBy(gapWidth),
            ) {
                // Item ids are used as keys, so scroll position and item state follow an item when
                // the list changes. Lazy layouts reject duplicate keys, so ids must be unique
                // within items.
                itemsIndexed(
                    items = items,
                    key = { _, item -> item.id },
                ) { index, item ->
                    Portrait2RowsSwiperSGridItem(
                        index = index,
                        item = item,
                        items = items,
                        onItemAppear = onItemAppear,
                        talkbackLabelOpenDetailsButton = talkbackLabelOpenDetailsButton,
                        onItemClick = onItemClick,
                        hasBookmark = hasBookmark,
                        isBookmarked = isBookmarked,
                        onBookmarkClick = onBookmarkClick,
                        imageReloadKey = imageReloadKey,
                    )
                }
            }
        }.map { it.measure(constraints) }

        // Takes the full available width. Its height is the grid's measured height, or the sample
        // card's height if no grid placeable was produced.
        layout(constraints.maxWidth, gridPlaceables.firstOrNull()?.height ?: elementHeight) {
            // Every grid placeable goes at the origin, because the grid is the only visible
            // content.
            gridPlaceables.forEach { it.place(0, 0) }
        }
    }
}

/**
 * Uses nine items with distinct ids, which keeps the keys unique and stays above the two-row
 * threshold, across the screen-size previews.
 */
@PreviewScreenSizes
@Composable
private fun Portrait2RowsSwiperSBookmarkGrid_Preview() {
    EDSAppTheme {
        Portrait2RowsSwiperSGrid(
            items = listOf(
                mockExploreFeedExperienceItem,
                mockExploreFeedExperienceItem.copy(id = "2"),
                mockExploreFeedExperienceItem.copy(id = "3"),
                mockExploreFeedExperienceItem.copy(id = "4"),
                mockExploreFeedExperienceItem.copy(id = "5"),
                mockExploreFeedExperienceItem.copy(id = "6"),
                mockExploreFeedExperienceItem.copy(id = "7"),
                mockExploreFeedExperienceItem.copy(id = "8"),
                mockExploreFeedExperienceItem.copy(id = "9"),
            ),
            onItemAppear = { _, _ -> },
            onItemClick = { _, _ -> },
            hasBookmark = true,
            isBookmarked = false,
            onSwipeRightEnd = {},
            onSwipeLeftEnd = {},
            swimGroupType = ExploreFeedSwimGroupLayoutType.GRADIENT_DARKBLUE,
        )
    }
}

/**
 * Uses the same nine-item setup as the preview above, rendered with the encore color scheme
 * forced. It covers light and dark modes, dynamic colors and font scales, where the measured card
 * height can change with text size.
 */
@PreviewLightDark
@PreviewDynamicColors
@PreviewFontScale
@Composable
private fun Portrait2RowsSwiperSBookmarkGrid_Preview_Encore() =
    EDSAppForceColorScheme(colorScheme = encore) {
        Portrait2RowsSwiperSGrid(
            items = listOf(
                mockExploreFeedExperienceItem,
                mockExploreFeedExperienceItem.copy(id = "2"),
                mockExploreFeedExperienceItem.copy(id = "3"),
                mockExploreFeedExperienceItem.copy(id = "4"),
                mockExploreFeedExperienceItem.copy(id = "5"),
                mockExploreFeedExperienceItem.copy(id = "6"),
                mockExploreFeedExperienceItem.copy(id = "7"),
                mockExploreFeedExperienceItem.copy(id = "8"),
                mockExploreFeedExperienceItem.copy(id = "9"),
            ),
            onItemAppear = { _, _ -> },
            onItemClick = { _, _ -> },
            hasBookmark = true,
            isBookmarked = false,
            onSwipeRightEnd = {},
            onSwipeLeftEnd = {},
            swimGroupType = ExploreFeedSwimGroupLayoutType.GRADIENT_DARKBLUE,
        )
    }
