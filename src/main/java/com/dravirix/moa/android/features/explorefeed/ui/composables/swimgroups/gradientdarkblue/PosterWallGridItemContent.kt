/*
 * Builds one poster-wall card for a grid cell. It converts the feed item at the given index into
 * poster-wall data and draws a landscape image only when that data exists and has a landscape URL.
 * The image gets a first-visible callback, merged accessibility semantics and a click handler.
 * Each is a small callable object, remembered against the values it captures.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.swimgroups.gradientdarkblue

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onFirstVisible
import androidx.compose.ui.semantics.semantics

import com.dravirix.moa.android.core.api.l10n.TextRes
import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes
import com.dravirix.moa.android.features.explorefeed.ui.toPosterWallData
import com.dravirix.moa.android.features.explorefeed.ui.composables.swimlanes.posterwall.PosterWallLandscapeImage
import com.dravirix.moa.android.features.explorefeed.ui.screens.explorefeed.SwimLaneState
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedExperienceItem

/**
 * Content of a grid item: a poster wall card for the feed item at the given index.
 */
class PosterWallGridItemContent(
    private val items: List<ExploreFeedExperienceItem>,
    private val swimLaneState: SwimLaneState,
    private val onItemAppear: (itemIndex: Int, swimLaneState: SwimLaneState, context: ExploreFeedExperienceItem) -> Unit,
    private val onClickDescription: String,
    private val onItemClick: (itemIndex: Int, swimLaneState: SwimLaneState, context: ExploreFeedExperienceItem) -> Unit,
    private val imageReloadKey: Int,
) {

    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // The index must lie within items, or List.get throws IndexOutOfBoundsException.
        val item = items[index]
        // When the item has no poster-wall data, the cell emits nothing and stays empty.
        val data = item.toPosterWallData() ?: return

        // Card
        data.imageLandscapeUrl?.let {
            // The position is 1-based, so index 2 in a lane of 10 passes 3 and 10 along with the
            // localized events word. The total comes from swimLaneState.feedItems, not from items.
            val positionText = rememberLocalizedTextRes(
                TextRes.ExploreFeed.ITEM_POSITION,
                index + 1,
                swimLaneState.feedItems.size,
                rememberLocalizedTextRes(TextRes.ExploreFeed.EVENTS)
            )
            PosterWallLandscapeImage(
                modifier = Modifier
                    .onFirstVisible(
                        minFractionVisible = 0.5f,
                        callback = remember(onItemAppear, index, swimLaneState, item) {
                            // The callback fires the first time at least half of the card is
                            // visible. A new callback object is created only when one of the four
                            // remember keys changes.
                            PosterWallGridItemOnAppear(
                                onItemAppear,
                                index,
                                swimLaneState,
                                item
                            )
                        }
                    )
                    .semantics(
                        mergeDescendants = true,
                        properties = remember(
                            swimLaneState,
                            positionText,
                            onClickDescription,
                            onItemClick,
                            index,
                            item
                        ) {
                            // positionText is a remember key, so the semantics are rebuilt when
                            // the localized label changes, for example after a locale switch.
                            PosterWallGridItemSemantics(
                                onClickDescription,
                                swimLaneState,
                                positionText,
                                onItemClick,
                                index,
                                item
                            )
                        }
                    ),
                // When you have posterWall data, you should have an image or the item should not be there
                imageUrl = it,
                onItemClick = remember(onItemClick, index, swimLaneState, item) {
                    // The click handler uses the same remember keys as the appear callback, so
                    // both are recreated together when the index, lane state, item or callback
                    // changes.
                    PosterWallGridItemOnClick(
                        onItemClick,
                        index,
                        swimLaneState,
                        item
                    )
                },
                imageReloadKey = imageReloadKey,
            )
        }
    }
}
