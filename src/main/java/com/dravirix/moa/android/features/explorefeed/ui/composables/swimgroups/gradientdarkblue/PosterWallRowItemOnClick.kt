/*
 * Wraps a three-argument click handler so it can be used as a no-argument () -> Unit for one
 * poster wall row item. Each call passes along the captured index, lane state and item.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.swimgroups.gradientdarkblue

import com.dravirix.moa.android.features.explorefeed.ui.screens.explorefeed.SwimLaneState
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedExperienceItem

/** Click callback for a poster wall item. */
internal class PosterWallRowItemOnClick(
    private val onItemClick: (Int, SwimLaneState, ExploreFeedExperienceItem) -> Unit,
    private val index: Int,
    private val swimLaneState: SwimLaneState,
    private val item: ExploreFeedExperienceItem,
) : () -> Unit {
    override fun invoke() {
        // The stored fields are read-only, so every click reports the same item.
        onItemClick(index, swimLaneState, item)
    }
}
