/*
 * Fills in accessibility semantics for one poster-wall swiper item. It sets a content description,
 * the image role and a labelled click action that forwards to the item click callback.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.swimgroups.gradientdarkblue

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role

import com.dravirix.moa.android.features.explorefeed.ui.models.PosterWallSwiperData
import com.dravirix.moa.android.features.explorefeed.ui.screens.explorefeed.SwimLaneState
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedExperienceItem

/**
 * Semantics for PosterWall items.
 */
internal class PosterWallSwiperItemSemantics(
    private val onClickDescription: String,
    private val data: PosterWallSwiperData,
    private val positionText: String,
    private val onItemClick: (itemIndex: Int, swimLaneState: SwimLaneState, context: ExploreFeedExperienceItem) -> Unit,
    private val index: Int,
    private val swimLaneState: SwimLaneState,
    private val item: ExploreFeedExperienceItem,
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // The title comes first and the position text follows on its own line, so a screen reader
        // announces both.
        receiver.contentDescription = "${data.title}\n$positionText"
        receiver.role = Role.Image

        // The action object is created again on every invoke. It carries the index, lane state and
        // item, so the callback receives them when the accessibility click runs.
        receiver.onClick(
            label = onClickDescription,
            action = PosterWallSwiperItemSemanticsOnClick(
                onItemClick,
                index,
                swimLaneState,
                item
            )
        )
    }
}
