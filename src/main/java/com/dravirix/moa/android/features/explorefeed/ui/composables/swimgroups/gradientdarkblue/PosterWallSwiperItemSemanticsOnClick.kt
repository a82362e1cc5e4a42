/*
 * Adapts the three-argument item click handler to the () -> Boolean shape that a semantics click
 * action takes. It forwards the captured index, lane state and item.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.swimgroups.gradientdarkblue

import com.dravirix.moa.android.features.explorefeed.ui.screens.explorefeed.SwimLaneState
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedExperienceItem

/** Click action of the common modifier; reports the click as handled. */
internal class PosterWallSwiperItemSemanticsOnClick(
    private val onItemClick: (Int, SwimLaneState, ExploreFeedExperienceItem) -> Unit,
    private val index: Int,
    private val swimLaneState: SwimLaneState,
    private val item: ExploreFeedExperienceItem,
) : () -> Boolean {
    override fun invoke(): Boolean {
        onItemClick(index, swimLaneState, item)
        // The handler returns Unit, so when it returns normally the click is reported as handled.
        return true
    }
}
