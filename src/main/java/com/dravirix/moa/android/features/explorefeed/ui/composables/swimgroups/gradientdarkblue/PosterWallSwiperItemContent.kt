/*
 * Renders one entry of a poster-wall swiper from a list of stable-key wrappers, unwrapping each
 * wrapper to a feed experience item. An item is skipped only when its swiper data is null. When
 * the data exists, a single modifier is built that carries first-visibility tracking and merged
 * semantics, and it is shared by whichever image is drawn. That image is the portrait one when its
 * URL is present and the landscape one otherwise. Every callback and semantics block is
 * remembered, keyed on the index, lane state and item together with the handlers, so it is
 * recreated only when one of those inputs changes.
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
import com.dravirix.moa.android.features.explorefeed.ui.toPosterWallSwiperData
import com.dravirix.moa.android.features.explorefeed.ui.composables.swimlanes.posterwall.PosterWallSwiperLandscapeImage
import com.dravirix.moa.android.features.explorefeed.ui.composables.swimlanes.posterwall.PosterWallSwiperPortraitImage
import com.dravirix.moa.android.features.explorefeed.ui.screens.explorefeed.SwimLaneState
import com.dravirix.moa.android.features.explorefeed.util.StableKeyItem
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedExperienceItem

/**
 * Instances are meant to be passed as per-index item content; the constructor values stay fixed
 * for the life of an instance.
 */
class PosterWallSwiperItemContent(
    private val items: List<StableKeyItem>,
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
        val uiItem = items[index]
        // The cast requires every wrapped item to be an ExploreFeedExperienceItem; any other type
        // throws ClassCastException.
        val item = uiItem.item as ExploreFeedExperienceItem
        val data = item.toPosterWallSwiperData()

        // Unlike the row variant, a missing landscape URL does not skip the item here; only null
        // data does.
        if (data != null) {
            // The position is one-based and counts against the lane's feedItems size: index 2 in a
            // lane of 8 is formatted with arguments 3, 8 and the localized events label.
            val itemPosition = rememberLocalizedTextRes(
                TextRes.ExploreFeed.ITEM_POSITION,
                index + 1, swimLaneState.feedItems.size, rememberLocalizedTextRes(TextRes.ExploreFeed.EVENTS),
            )

            // Built once outside the branch below, so the portrait and landscape images get
            // identical visibility tracking and accessibility semantics.
            val modifier = Modifier.onFirstVisible(
                minFractionVisible = 0.5f,
                callback = remember(
                    onItemAppear,
                    index,
                    swimLaneState,
                    item,
                ) {
                    // The callback fires once, when at least half of the image is on screen.
                    PosterWallSwiperItemOnAppear(
                        onItemAppear,
                        index,
                        swimLaneState,
                        item,
                    )
                },
            ).semantics(
                mergeDescendants = true,
                properties = remember(
                    data,
                    itemPosition,
                    onClickDescription,
                    onItemClick,
                    index,
                    swimLaneState,
                    item,
                ) {
                    // mergeDescendants lets assistive services read the whole image as one node
                    // built from these properties.
                    PosterWallSwiperItemSemantics(
                        onClickDescription,
                        data,
                        itemPosition,
                        onItemClick,
                        index,
                        swimLaneState,
                        item,
                    )
                },
            )

            // Portrait image is preferred, landscape is the fallback
            if (data.imagePortraitUrl != null) {
                PosterWallSwiperPortraitImage(
                    modifier = modifier,
                    imageUrl = data.imagePortraitUrl,
                    onClick = remember(
                        onItemClick,
                        index,
                        swimLaneState,
                        item,
                    ) {
                        // Each branch has its own click wrapper, but both are keyed identically,
                        // so swapping between portrait and landscape does not leave a click
                        // handler out of date.
                        PosterWallSwiperPortraitImageOnClick(
                            onItemClick,
                            index,
                            swimLaneState,
                            item,
                        )
                    },
                    imageReloadKey
                )
            } else {
                // This branch is taken only when the portrait URL is null.
                PosterWallSwiperLandscapeImage(
                    modifier = modifier,
                    imageUrl = data.imageLandscapeUrl ?: "",
                    onClick = remember(
                        onItemClick,
                        index,
                        swimLaneState,
                        item,
                    ) {
                        PosterWallSwiperLandscapeImageOnClick(
                            onItemClick,
                            index,
                            swimLaneState,
                            item,
                        )
                    },
                    imageReloadKey = imageReloadKey
                )
            }
        }
    }
}
