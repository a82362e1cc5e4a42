/*
 * Turns a three-argument appear handler into a no-argument () -> Unit for one swiper item. Each
 * call forwards the index, lane state and item captured when the instance was built.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.swimgroups.gradientdarkblue

import com.dravirix.moa.android.features.explorefeed.ui.screens.explorefeed.SwimLaneState
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedExperienceItem

/** Appear callback used by the common modifier. */
internal class PosterWallSwiperItemOnAppear(
    private val onItemAppear: (Int, SwimLaneState, ExploreFeedExperienceItem) -> Unit,
    private val index: Int,
    private val swimLaneState: SwimLaneState,
    private val item: ExploreFeedExperienceItem,
) : () -> Unit {
    override fun invoke() {
        // The fields are read-only, so every call passes the same values through unchanged.
        onItemAppear(index, swimLaneState, item)
    }
}
