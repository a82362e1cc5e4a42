/*
 * Lays out feed items as a horizontally scrolling grid of XS cards with one to three rows, chosen
 * from the item count. Inside a SubcomposeLayout it first composes and measures one sample card
 * built from the first item with a long title. It then sizes the lazy grid to that card height
 * times the row count, plus the gaps between rows. Side padding depends on the swim-group type and
 * gap size on the device type, and the swipe listener and the grid share one remembered grid
 * state.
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
import com.dravirix.moa.android.core.api.l10n.TextRes
import com.dravirix.moa.android.core.ui.composables.cards.EDSAppCardXS
import com.dravirix.moa.android.core.ui.composables.helpers.formatEventDate
import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes
import com.dravirix.moa.android.core.ui.preview.BothPreviews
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

/**
 * Title used only for the measuring card, so the measured height covers a title that wraps onto
 * several lines instead of the first item's real title.
 */
private const val LONG_TITLE =
    "Very Long Title To Simulate Multi Line Titles In The Swiper XS Bookmark Item"
/**
 * Thresholds for numberOfRows below: fewer than 8 items give one row, 8 through 16 give two, and
 * more than 16 give three.
 */
private const val MAX_ITEMS_1_ROW = 8
private const val MAX_ITEMS_2_ROWS = 2 * MAX_ITEMS_1_ROW
private const val MIN_ITEMS_2_ROWS = MAX_ITEMS_1_ROW
private const val MIN_FRACTION_VISIBLE = 0.5f

/**
 * Horizontally scrolling grid with up to **three rows**; the number of rows (1, 2 or 3)
 * depends on how many items are provided.
 *
 * Uses EDS `EDSAppCardXS` items and sets an explicit height on the lazy grid, measured from
 * a sample card with a long title.
 *
 * @param items Items to render in the grid.
 * @param onItemAppear Called when an item is shown.
 * @param hasBookmark Whether a bookmark action should be exposed in the item.
 * @param onBookmarkClick Callback when the bookmark action is tapped.
 * @param onItemClick Callback when the user taps the item.
 * @param onSwipeRightEnd Callback when swiping reaches the right end.
 * @param onSwipeLeftEnd Callback when swiping reaches the left end.
 * @param swimGroupType The swim-group style to use.
 */
@Composable
fun Landscape3RowsSwiperXSGrid(
    items: List<ExploreFeedExperienceItem>,
    onItemAppear: (Int, ExploreFeedExperienceItem) -> Unit,
    hasBookmark: Boolean = false,
    isBookmarked: Boolean = false,
    onBookmarkClick: (ExploreFeedExperienceItem) -> Unit = {},
    onItemClick: (Int, ExploreFeedExperienceItem) -> Unit,
    onSwipeRightEnd: () -> Unit,
    onSwipeLeftEnd: () -> Unit,
    swimGroupType: ExploreFeedSwimGroupLayoutType,
    imageReloadKey: Int = 0,
) {
    val deviceType = rememberDeviceType()
    val gridState = rememberLazyGridState()
    val openDetailsLabel =
        rememberLocalizedTextRes(TextRes.ExploreFeed.OPEN_DETAILS)

    // Keyed on items.size, so it recomputes only when the count changes. Example: 7 items give 1
    // row; 8 give 2, since 8 is not below MAX_ITEMS_1_ROW; 16 give 2; 17 give 3.
    val numberOfRows = remember(items.size) {
        if (items.size < MAX_ITEMS_1_ROW) {
            1
        } else if (items.size in MIN_ITEMS_2_ROWS..MAX_ITEMS_2_ROWS) {
            2
        } else {
            3
        }
    }

    // With no else branch, this expression compiles only while it names every
    // ExploreFeedSwimGroupLayoutType value.
    val horizontalPadding =
        when (swimGroupType) {
            ExploreFeedSwimGroupLayoutType.GRADIENT_DARKBLUE ->
                localDimens.current.container.padding.md

            ExploreFeedSwimGroupLayoutType.PETROLBLUE ->
                localDimens.current.container.padding.lg

            ExploreFeedSwimGroupLayoutType.LIGHT ->
                localDimens.current.page.padding.xxs
        }

    // Larger devices get wider gaps: sm on LargeTablet, xs on Tablet, and xxs for every other
    // device type.
    val horizontalSpace =
        when (deviceType) {
            DeviceType.LargeTablet ->
                localDimens.current.container.gap.sm

            DeviceType.Tablet ->
                localDimens.current.container.gap.xs

            else ->
                localDimens.current.container.gap.xxs
        }

    // Rows use the same gap as columns, and the rowHeight formula relies on this when it adds the
    // gaps between rows.
    val verticalSpace = horizontalSpace

    // Given the same gridState as the grid below, so it reads the scroll position of that grid.
    LazyHorizontalGridSwipeDirectionListener(
        lazyGridState = gridState,
        onSwipeLeftEnd = onSwipeLeftEnd,
        onSwipeRightEnd = onSwipeRightEnd,
    )

    // Two passes are needed because the grid's height must be known before the grid is measured,
    // so a sample card is subcomposed and measured first.
    SubcomposeLayout { constraints ->
        val cardHeight =
            subcompose(slotId = "measure") {
                // Reads items[0], so the list must not be empty when this runs. If the first item
                // yields no swiper data, nothing is composed and cardHeight falls back to 0.
                val swiper =
                    items[0].toSwiperData()

                if (swiper != null) {
                    val date =
                        formatEventDate(
                            swiper.dateInfo?.start,
                            swiper.dateInfo?.end,
                            swiper.dateInfo?.timeZone,
                        )

                    // This card is only measured and never placed, so its click handlers do
                    // nothing.
                    EDSAppCardXS(
                        imageUrl = "url",
                        title = LONG_TITLE,
                        city = swiper.city?.name ?: "",
                        date = date,
                        onSwimLaneItemClick = {},
                        hasBookmark = hasBookmark,
                        isBookmarked = isBookmarked,
                        onBookmarkClick = {},
                        imageReloadKey = imageReloadKey,
                    )
                }
            }
                .map {
                    // Measured with the full incoming constraints, and only the first placeable's
                    // height is kept.
                    it.measure(constraints)
                }
                .firstOrNull()
                ?.height ?: 0

        // Total grid height is the cards plus the gaps between rows. Example: 120dp cards, 3 rows
        // and an 8dp gap give 360 + 2 × 8 = 376dp. With cardHeight 0, only the gaps remain.
        val rowHeight = cardHeight.toDp().times(numberOfRows).plus(verticalSpace.times(numberOfRows - 1))

        val grid =
            subcompose(slotId = "grid") {
                // GridCells.Fixed splits the height set on the modifier into exactly numberOfRows
                // rows.
                LazyHorizontalGrid(
                    rows = GridCells.Fixed(numberOfRows),
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .height(rowHeight)
                            .addExploreFeedSemantics(
                                swimGroupType = swimGroupType,
                                semanticsTestTag = "LANDSCAPE_3_ROWS_SWIPER_XS_GRID",
                            ),
                    state = gridState,
                    contentPadding = PaddingValues(horizontal = horizontalPadding),
                    horizontalArrangement = Arrangement.spacedBy(horizontalSpace),
                    verticalArrangement = Arrangement.spacedBy(verticalSpace),
                ) {
                    // Keys are item ids, and lazy layouts require unique keys, so duplicate ids in
                    // items fail at runtime.
                    itemsIndexed(
                        items = items,
                        key = { _, item ->
                            item.id
                        },
                    ) { index, item ->
                        Landscape3RowsSwiperXSGridItem(
                            index = index,
                            item = item,
                            items = items,
                            onItemAppear = onItemAppear,
                            openDetailsLabel = openDetailsLabel,
                            onBookmarkClick = onBookmarkClick,
                            hasBookmark = hasBookmark,
                            isBookmarked = isBookmarked,
                            onItemClick = onItemClick,
                            imageReloadKey = imageReloadKey,
                        )
                    }
                }
            }
                .map { it.measure(constraints) }

        // Width is the full max width. Height is the grid's measured height, or the sample card
        // height if the grid produced no placeable.
        layout(
            width = constraints.maxWidth,
            height = grid.firstOrNull()?.height ?: cardHeight,
        ) {
            // Only the grid slot is placed, at the origin, and the measuring card never appears on
            // screen.
            grid.forEach { it.place(x = 0, y = 0) }
        }
    }
}

/**
 * Preview inside the app theme; its content lambda is empty, so it shows no grid.
 */
@BothPreviews
@Composable
private fun Landscape3RowsSwiperXSGrid_Preview() {
    EDSAppTheme {}
}

/**
 * Same as the preview above, but forcing the encore color scheme.
 */
@BothPreviews
@Composable
private fun Landscape3RowsSwiperXSGrid_Preview_Encore() {
    EDSAppForceColorScheme(colorScheme = encore) {}
}
