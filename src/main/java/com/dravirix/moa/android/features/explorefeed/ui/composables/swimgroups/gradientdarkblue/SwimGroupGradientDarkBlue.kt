package com.dravirix.moa.android.features.explorefeed.ui.composables.swimgroups.gradientdarkblue

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import com.dravirix.moa.android.core.api.l10n.TextRes
import com.dravirix.moa.android.core.ui.composables.text.EDSAppText
import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes
import com.dravirix.moa.android.core.ui.theme.tokens.color.localColors
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.localDimens
import com.dravirix.moa.android.core.ui.theme.typography.localTextStyles
import com.dravirix.moa.android.core.ui.windowsize.DeviceType
import com.dravirix.moa.android.core.ui.windowsize.rememberDeviceType
import com.dravirix.moa.android.features.explorefeed.ui.screens.explorefeed.SwimLaneState
import com.dravirix.moa.android.features.explorefeed.util.StableKeyItem
import com.dravirix.moa.android.features.explorefeed.util.addExploreFeedSemantics
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedExperienceItem
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroupLayoutType

/**
 * The dark-blue gradient swim group: its first lane is a poster wall of landscape images (a grid
 * on tablets, a row on phones), each further lane a swiper of portrait images (landscape where an
 * item has no portrait one).
 */
@Composable
fun SwimGroupGradientDarkBlue(
    swimlanes: List<SwimLaneState>,
    onSwimLaneItemClick: (Int, SwimLaneState, ExploreFeedExperienceItem) -> Unit,
    onItemSeen: (Int, SwimLaneState, ExploreFeedExperienceItem) -> Unit,
    imageReloadKey: Int = 0,
) {
    val colors = localColors.current
    val gradient = remember(colors) {
        Brush.verticalGradient(listOf(colors.gradient.corporate.zero, colors.gradient.corporate.hundred))
    }
    val isTablet = rememberDeviceType().let { it == DeviceType.Tablet || it == DeviceType.LargeTablet }
    val openDetails = rememberLocalizedTextRes(TextRes.ExploreFeed.OPEN_DETAILS)
    val padding = PaddingValues(horizontal = localDimens.current.container.padding.md)
    val gap = Arrangement.spacedBy(localDimens.current.container.gap.xxs)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(gradient)
            .padding(vertical = localDimens.current.container.padding.lg)
            .addExploreFeedSemantics(ExploreFeedSwimGroupLayoutType.GRADIENT_DARKBLUE, "SWIM_GROUP"),
        verticalArrangement = Arrangement.spacedBy(localDimens.current.container.gap.md),
    ) {
        swimlanes.forEachIndexed { laneIndex, swimLaneState ->
            val items = swimLaneState.feedItems
            swimLaneState.headline?.takeIf { it.isNotBlank() }?.let {
                EDSAppText(
                    text = it,
                    maxLines = 1,
                    style = localTextStyles.current.title.emphasize.xxxSmall,
                    color = colors.content.primary,
                    modifier = Modifier.padding(padding),
                )
            }
            when {
                laneIndex == 0 && isTablet -> LazyHorizontalGrid(
                    rows = GridCells.Fixed(1),
                    modifier = Modifier.fillMaxWidth().height(380.dp),
                    contentPadding = padding,
                    horizontalArrangement = gap,
                ) {
                    items(
                        count = items.size,
                        key = PosterWallGridItemKey(
                            { index, item -> "${item.id}-$index" }, items,
                        ),
                        contentType = PosterWallGridItemContentType(items),
                    ) { index ->
                        PosterWallGridItemContent(
                            items, swimLaneState, onItemSeen, openDetails, onSwimLaneItemClick, imageReloadKey,
                        ).invoke(this, index)
                    }
                }

                laneIndex == 0 -> LazyRow(contentPadding = padding, horizontalArrangement = gap) {
                    items(
                        count = items.size,
                        key = PosterWallRowItemKey(
                            { index, item -> "${item.id}-$index" }, items,
                        ),
                        contentType = PosterWallRowItemContentType(items),
                    ) { index ->
                        val scope = this
                        // A row gives its items no width, so the poster takes one of its own.
                        Box(Modifier.width(POSTER_WIDTH)) {
                            PosterWallRowItemContent(
                                items, swimLaneState, onItemSeen, openDetails, onSwimLaneItemClick, imageReloadKey,
                            ).invoke(scope, index)
                        }
                    }
                }

                else -> {
                    // Keys stay unique even where a lane lists one item twice.
                    val keyed = remember(items) { items.mapIndexed { i, item -> StableKeyItem("${item.id}-$i", item) } }
                    LazyRow(contentPadding = padding, horizontalArrangement = gap) {
                        items(
                            count = keyed.size,
                            key = PosterWallSwiperItemKey(
                                { _, item -> item.key }, keyed,
                            ),
                            contentType = PosterWallSwiperItemContentType(keyed),
                        ) { index ->
                            PosterWallSwiperItemContent(
                                keyed, swimLaneState, onItemSeen, openDetails, onSwimLaneItemClick, imageReloadKey,
                            ).invoke(this, index)
                        }
                    }
                }
            }
        }
    }
}

private val POSTER_WIDTH = 300.dp
