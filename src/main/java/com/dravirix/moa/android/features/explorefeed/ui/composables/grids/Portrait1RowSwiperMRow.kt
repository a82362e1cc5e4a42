/*
 * Shows explore feed experience items as a single horizontally scrolling row of medium swiper
 * cards whose height is taken from one measured sample card. A SubcomposeLayout first composes and
 * measures a card built from the first item. It then composes a one-row LazyHorizontalGrid fixed
 * to that pixel height and places it at the origin. The grid's scroll state is shared with a swipe
 * listener that reports swipes past either end of the row.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.grids

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.tooling.preview.Preview

import com.dravirix.moa.android.core.api.l10n.TextRes
import com.dravirix.moa.android.core.ui.composables.cards.EDSAppCardM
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

/**
 * Portrait 1-row-swiper-m card
 *
 * Supports experience Items: Swiper
 * */
@Composable
fun Portrait1RowSwiperMRow(
    items: List<ExploreFeedExperienceItem>,
    onItemAppear: (index: Int, item: ExploreFeedExperienceItem) -> Unit,
    onItemClick: (index: Int, item: ExploreFeedExperienceItem) -> Unit,
    onSwipeRightEnd: () -> Unit,
    onSwipeLeftEnd: () -> Unit,
    swimGroupType: ExploreFeedSwimGroupLayoutType,
    imageReloadKey: Int = 0,
) {
    // Both the spacing between cards and the row's left and right padding use this gap: sm on
    // large tablets, xs on tablets and xxs on every other device type.
    val gap = when (rememberDeviceType()) {
        DeviceType.LargeTablet -> localDimens.current.container.gap.sm
        DeviceType.Tablet -> localDimens.current.container.gap.xs
        else -> localDimens.current.container.gap.xxs
    }

    // Resolved once here so that every card shares the same localized label instead of looking it
    // up per cell.
    val openDetailsLabel = rememberLocalizedTextRes(TextRes.ExploreFeed.OPEN_DETAILS)

    // Remembered outside the SubcomposeLayout so that the scroll position survives re-measurement,
    // and shared with the swipe listener below.
    val gridState = rememberLazyGridState()
    // Used as the grid's rows, so every item sits in one row and the grid scrolls only
    // horizontally.
    val columns = GridCells.Fixed(count = 1)

    // Given the same gridState as the grid, so it watches this row's scrolling and calls the end
    // callbacks from that.
    LazyHorizontalGridSwipeDirectionListener(
        lazyGridState = gridState,
        onSwipeLeftEnd = onSwipeLeftEnd,
        onSwipeRightEnd = onSwipeRightEnd
    )

    // Row height depends on the measured content of a card, so measuring happens in two passes:
    // the sample card is measured first, and its height then fixes the grid's height.
    SubcomposeLayout { constraints ->
        // 1. "measure" slot → a single swiper card built from the first item, used to find the row height
        val measured = subcompose("measure") {
            // Only the first item decides the row height, and every later card is shown at that
            // height.
            items[0].let { item ->
                val data = item.toSwiperData()
                // When the first item yields no swiper data, nothing is composed in this slot, so
                // the list of measured results is empty and the card height falls back to 0.
                if (data != null) {
                    val formattedEventDate = formatEventDate(
                        data.dateInfo?.start,
                        data.dateInfo?.end,
                        data.dateInfo?.timeZone
                    )
                    // The sample card is only measured and never placed, so its click handler does
                    // nothing.
                    EDSAppCardM(
                        imageUrl = "url",
                        title = data.title,
                        date = formattedEventDate,
                        city = data.city?.name ?: "",
                        onSwimLaneItemClick = {},
                        imageReloadKey = imageReloadKey,
                    )
                }
            }
        }.map { it.measure(constraints) }

        // Pixel height of the sample card, for example 0 when the measure slot composed nothing.
        val cardHeight = measured.firstOrNull()?.height ?: 0
        // Converted to dp because the grid's height modifier takes a Dp, not pixels.
        val cardHeightDp = cardHeight.toDp()

        // 2. "grid" slot → the grid, constrained to exactly the card's height
        val grid = subcompose("grid") {
            LazyHorizontalGrid(
                rows = columns,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(cardHeightDp)
                    .addExploreFeedSemantics(
                        swimGroupType = swimGroupType,
                        semanticsTestTag = "PORTRAIT_1_ROW_SWIPER_M_ROW"
                    ),
                state = gridState,
                horizontalArrangement = Arrangement.spacedBy(gap),
                contentPadding = PaddingValues(horizontal = gap)
            ) {
                // Keys must be unique within the list, because Compose lazy layouts reject
                // duplicate keys. Keying by id lets a cell's state follow its item when the list
                // changes.
                itemsIndexed(
                    items = items,
                    key = { _, item -> item.id },
                    itemContent = { index, item ->
                        val data = item.toSwiperData()
                        if (data != null) {
                            val formattedEventDate = formatEventDate(
                                data.dateInfo?.start,
                                data.dateInfo?.end,
                                data.dateInfo?.timeZone
                            )
                            ExploreFeedCardMediaItem(
                                modifier = Modifier.width(mediaItemWidth(index, items)),
                                imageUrl = data.imageUrl,
                                title = data.title,
                                formattedEventDate = formattedEventDate,
                                cityName = data.city?.name ?: "",
                                onImpression = { onItemAppear(index, item) },
                                onClick = { onItemClick(index, item) },
                                openDetailsLabel = openDetailsLabel,
                                imageReloadKey = imageReloadKey,
                            )
                        }
                    }
                )
            }
        }.map { it.measure(constraints) }

        // Falls back to the card height if the grid slot produced no placeable.
        val totalHeight = grid.firstOrNull()?.height ?: cardHeight

        // 3. Place the grid placeables
        layout(width = constraints.maxWidth, height = totalHeight) {
            // Only the grid is placed. The sample card stays unplaced, so it takes no space and is
            // never drawn.
            grid.forEach { it.place(0, 0) }
        }
    }
}

@Preview
@Composable
private fun Portrait1RowSwiperMRow_Preview() {
    EDSAppTheme {
        // Preview with seven sample items and no-op callbacks, in the default app theme.
        Portrait1RowSwiperMRow(
            items = createSwiperPreviewItems(7),
            onItemAppear = { _, _ -> },
            onItemClick = { _, _ -> },
            onSwipeRightEnd = {},
            onSwipeLeftEnd = {},
            swimGroupType = ExploreFeedSwimGroupLayoutType.LIGHT,
        )
    }
}

@Preview
@Composable
private fun Portrait1RowSwiperMRow_Preview_Encore() {
    // Same preview, but forced into the encore color scheme so its colors can be checked.
    EDSAppForceColorScheme(encore) {
        Portrait1RowSwiperMRow(
            items = createSwiperPreviewItems(7),
            onItemAppear = { _, _ -> },
            onItemClick = { _, _ -> },
            onSwipeRightEnd = {},
            onSwipeLeftEnd = {},
            swimGroupType = ExploreFeedSwimGroupLayoutType.LIGHT,
        )
    }
}
