/*
 * Renders one entry of a lazy row of feed experience items as a landscape poster image, with the
 * lazy list calling invoke once per visible index. Each call maps the item at that index to
 * poster-wall data and draws nothing unless both that data and its landscape URL are non-null. The
 * position text, the first-visibility callback, the accessibility semantics and the click handler
 * are all built from the same index, lane state and item. Each of these is wrapped in remember
 * keyed on its inputs, so it is rebuilt only when one of them changes. imageReloadKey is passed
 * unchanged to the image.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.swimgroups.gradientdarkblue

import androidx.compose.foundation.lazy.LazyItemScope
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
 * Holds the lane-wide inputs so that invoke can serve as the per-index item content of a lazy
 * list; these values are fixed for the life of an instance.
 */
class PosterWallRowItemContent(
    private val items: List<ExploreFeedExperienceItem>,
    private val swimLaneState: SwimLaneState,
    private val onItemAppear: (Int, SwimLaneState, ExploreFeedExperienceItem) -> Unit,
    private val onClickDescription: String,
    private val onItemClick: (Int, SwimLaneState, ExploreFeedExperienceItem) -> Unit,
    private val imageReloadKey: Int
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // The index must lie within items, or List.get throws IndexOutOfBoundsException.
        val item = items[index]
        val data = item.toPosterWallData()
        val imageLandscapeUrl = data?.imageLandscapeUrl
        // Items without landscape image are skipped
        if (data != null && imageLandscapeUrl != null) {
            // The position is one-based and counts against the lane's feedItems size, not against
            // items: index 0 in a lane of 12 feed items is formatted with arguments 1, 12 and the
            // localized events label.
            val itemPosition = rememberLocalizedTextRes(
                TextRes.ExploreFeed.ITEM_POSITION,
                index + 1, swimLaneState.feedItems.size, rememberLocalizedTextRes(TextRes.ExploreFeed.EVENTS),
            )

            // onFirstVisible runs its callback once, when at least half of the image is visible.
            PosterWallLandscapeImage(
                modifier = Modifier
                    .onFirstVisible(minFractionVisible = 0.5f, callback = remember(
                        onItemAppear,
                        index,
                        swimLaneState,
                        item
                    ) {
                        PosterWallRowItemOnAppear(
                            onItemAppear,
                            index,
                            swimLaneState,
                            item
                        )
                    })
                    .semantics(true, remember(data, itemPosition, onClickDescription, onItemClick, index, swimLaneState, item) {
                        // The true argument merges descendants, so assistive services read the
                        // image and its contents as a single node built from these properties.
                        PosterWallRowItemSemantics(
                            onClickDescription,
                            data,
                            itemPosition,
                            onItemClick,
                            index,
                            swimLaneState,
                            item
                        )
                    }),
                imageUrl = imageLandscapeUrl,
                onItemClick = remember(onItemClick, index, swimLaneState, item) {
                    // The click handler is remembered on the same index, lane state and item keys,
                    // so it is replaced whenever the item at this index changes.
                    PosterWallRowItemOnClick(
                        onItemClick,
                        index,
                        swimLaneState,
                        item
                    )
                },
                imageReloadKey = imageReloadKey
            )
        }
    }
}
