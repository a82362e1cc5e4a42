/*
 * Shows experience items as a horizontally scrolling grid of XS cards in one or two rows, sized so
 * every row fits a multi-line title. A SubcomposeLayout first composes and measures an offscreen
 * sample card built from the first item with a long title. That height, times the row count plus
 * the gaps, sets the fixed height of the LazyHorizontalGrid, which is then composed, measured and
 * placed. The same LazyGridState drives both the grid and the swipe-direction listener, so the
 * swipe-end callbacks follow the grid's scrolling.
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
import androidx.compose.ui.tooling.preview.Preview
import com.dravirix.moa.android.core.api.l10n.TextRes
import com.dravirix.moa.android.core.ui.composables.cards.EDSAppCardXS
import com.dravirix.moa.android.core.ui.composables.helpers.formatEventDate
import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes
import com.dravirix.moa.android.core.ui.theme.EDSAppForceColorScheme
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.tokens.color.encore
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.LocalDimens
import com.dravirix.moa.android.core.ui.windowsize.DeviceType
import com.dravirix.moa.android.core.ui.windowsize.rememberDeviceType
import com.dravirix.moa.android.features.explorefeed.ui.composables.wrappers.LazyHorizontalGridSwipeDirectionListener
import com.dravirix.moa.android.features.explorefeed.ui.toSwiperData
import com.dravirix.moa.android.features.explorefeed.util.addExploreFeedSemantics
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedExperienceItem
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroupLayoutType

/**
 * Item-count threshold for the row count: 5 items give one row, while 6 or more give two.
 */
private const val MAX_ITEMS_1_ROW = 6
private const val MIN_FRACTION_VISIBLE = 0.5f
/**
 * Used as the sample card's title during measurement, so the row height leaves room for the
 * longest titles rather than the titles actually present.
 */
private const val LONG_TITLE = "Very Long Title To Simulate Multi Line Titles In The Swiper XS Bookmark Item"

/**
 * Reads items[0] while measuring, so it expects a non-empty list; hasBookmark and isBookmarked
 * apply to every card alike.
 */
@Composable
fun Landscape2RowsSwiperXSGrid(
    items: List<ExploreFeedExperienceItem>,
    onItemAppear: (Int, ExploreFeedExperienceItem) -> Unit,
    onItemClick: (Int, ExploreFeedExperienceItem) -> Unit,
    hasBookmark: Boolean = false,
    isBookmarked: Boolean = false,
    onBookmarkClick: (ExploreFeedExperienceItem) -> Unit = {},
    onSwipeRightEnd: () -> Unit,
    onSwipeLeftEnd: () -> Unit,
    swimGroupType: ExploreFeedSwimGroupLayoutType,
    imageReloadKey: Int = 0,
    indexForUITesting: Int = 0
) {
    val deviceType = rememberDeviceType()
    val state = rememberLazyGridState()

    val opentheEvent = rememberLocalizedTextRes(TextRes.ExploreFeed.OPEN_DETAILS)

    // Despite the name, this is the number of grid rows, since it feeds GridCells.Fixed as rows;
    // it is recomputed only when the item count changes.
    val columnCount = remember(items.size) {
        if (items.size < MAX_ITEMS_1_ROW) 1 else 2
    }

    // Exhaustive over the three layout types; the value becomes the grid's horizontal content
    // padding.
    val paddingHorizontal = when (swimGroupType) {
        ExploreFeedSwimGroupLayoutType.GRADIENT_DARKBLUE -> LocalDimens.current.container.padding.md
        ExploreFeedSwimGroupLayoutType.LIGHT -> LocalDimens.current.page.padding.xxs
        ExploreFeedSwimGroupLayoutType.PETROLBLUE -> LocalDimens.current.container.padding.lg
    }

    // The same gap spaces both rows and columns and also enters the grid height computed below.
    val gap = when (deviceType) {
        DeviceType.LargeTablet -> LocalDimens.current.container.gap.sm
        DeviceType.Tablet -> LocalDimens.current.container.gap.xs
        else -> LocalDimens.current.container.gap.xxs
    }

    // Shares the grid's state so it can watch scrolling and report when either end is swiped past.
    LazyHorizontalGridSwipeDirectionListener(
        lazyGridState = state,
        onSwipeLeftEnd = onSwipeLeftEnd,
        onSwipeRightEnd = onSwipeRightEnd
    )

    // Subcomposition is needed because the grid height must be known before the grid is composed,
    // and it comes from measuring another composable first.
    SubcomposeLayout { constraints ->
        // Measure a sample card with a multi-line title to get the height of one row
        val swiperCardSizePlaceable = subcompose("measure") {
            // The sample card is measured but never placed, so its click handlers are no-ops and
            // its image URL is a fixed string; if toSwiperData yields null, nothing is composed
            // and the measured height falls back to 0.
            items[0].toSwiperData()?.let {
                EDSAppCardXS(
                    imageUrl = "url",
                    title = LONG_TITLE,
                    city = it.city?.name.orEmpty(),
                    date = formatEventDate(
                        it.dateInfo?.start,
                        it.dateInfo?.end,
                        it.dateInfo?.timeZone
                    ),
                    onSwimLaneItemClick = {},
                    hasBookmark = hasBookmark,
                    isBookmarked = isBookmarked,
                    onBookmarkClick = {},
                    imageReloadKey = imageReloadKey
                )
            }
        }.map { it.measure(constraints) }
            .firstOrNull()?.height ?: 0

        // Worked example: a 300px card at density 2 is 150dp, so two rows with an 8dp gap give 150
        // × 2 + 8 = 308dp, while one row gives just 150dp.
        val gridHeight =
            with(this) { swiperCardSizePlaceable.toDp() * columnCount + gap * (columnCount - 1) }

        //Sub-compose and measure the grid items and the height that they will need
        val gridPlaceables = subcompose("grid") {
            LazyHorizontalGrid(
                contentPadding = PaddingValues(horizontal = paddingHorizontal),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height = gridHeight)
                    .addExploreFeedSemantics(
                        swimGroupType = swimGroupType,
                        semanticsTestTag = "LANDSCAPE_2_ROWS_SWIPER_XS_GRID_${indexForUITesting}"
                    ),
                state = state,
                rows = GridCells.Fixed(columnCount),
                horizontalArrangement = Arrangement.spacedBy(gap),
                verticalArrangement = Arrangement.spacedBy(gap)
            ) {
                // Items are keyed by id, so ids must be unique within the list; the keys let the
                // grid keep each item's position when the list changes.
                itemsIndexed(items, key = { _, item -> item.id }) { index, item ->
                    Landscape2RowsGridItem(
                        index = index,
                        item = item,
                        items = items,
                        onItemAppear = onItemAppear,
                        openTheEvent = opentheEvent,
                        onItemClick = onItemClick,
                        showBookmark = hasBookmark,
                        isBookmarked = isBookmarked,
                        onBookmarkClick = onBookmarkClick,
                        imageReloadKey = imageReloadKey
                    )
                }
            }
        }.map { it.measure(constraints) }
        // Falls back to the sample card's pixel height if the grid subcomposition produced no
        // placeables.
        val gridPlaceableHeight = gridPlaceables.firstOrNull()?.height ?: swiperCardSizePlaceable


        //Layout our composable with its measured height
        layout(width = constraints.maxWidth, height = gridPlaceableHeight) {
            // The layout takes the full available width and the grid's height, with the grid
            // anchored at the top-left corner.
            gridPlaceables.forEach { it.place(0, 0) }
        }
    }
}

@Preview
@Composable
private fun Landscape2RowsSwiperXSBookmarkGrid_Preview() {
    EDSAppTheme {

        Landscape2RowsSwiperXSGrid(
            items = (1..50).map {
                // Ids 1 to 50 keep the grid keys unique, and 50 items exceed the threshold, so
                // this preview shows two rows.
                mockExploreFeedExperienceItem.copy(id = it.toString(), name = "Short Title")
            },
            onSwipeRightEnd = {
            },
            onSwipeLeftEnd = {
            },
            swimGroupType = ExploreFeedSwimGroupLayoutType.LIGHT,

            onItemAppear = { _, _ -> },
            onItemClick = { _, _ -> },
            hasBookmark = true,
            onBookmarkClick = {}
        )
    }
}

@Preview
@Composable
private fun Landscape2RowsSwiperXSBookmarkGrid_Preview_Encore() {
    // Repeats the bookmark preview under the encore color scheme, using long titles so the cards
    // render multi-line text.
    EDSAppForceColorScheme(colorScheme = encore) {

        Landscape2RowsSwiperXSGrid(
            items = (1..50).map {
                mockExploreFeedExperienceItem.copy(id = it.toString(), name = LONG_TITLE)
            },
            onSwipeRightEnd = {
            },
            onSwipeLeftEnd = {
            },
            swimGroupType = ExploreFeedSwimGroupLayoutType.LIGHT,

            onItemAppear = { _, _ -> },
            onItemClick = { _, _ -> },
            hasBookmark = true,
            onBookmarkClick = {}
        )
    }
}
