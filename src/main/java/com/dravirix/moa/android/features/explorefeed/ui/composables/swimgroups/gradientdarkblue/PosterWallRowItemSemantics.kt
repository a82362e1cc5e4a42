/*
 * Fills a Compose semantics receiver for one poster wall row item. Unlike the grid variant, the
 * spoken title comes from the poster data rather than the lane. The node is marked as an image and
 * gets a labelled click that forwards to the item click handler.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.swimgroups.gradientdarkblue

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role

import com.dravirix.moa.android.features.explorefeed.ui.models.PosterWallData
import com.dravirix.moa.android.features.explorefeed.ui.screens.explorefeed.SwimLaneState
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedExperienceItem

/** Accessibility semantics for a poster wall item. */
internal class PosterWallRowItemSemantics(
    private val onClickDescription: String,
    private val data: PosterWallData,
    private val positionText: String,
    private val onItemClick: (Int, SwimLaneState, ExploreFeedExperienceItem) -> Unit,
    private val index: Int,
    private val swimLaneState: SwimLaneState,
    private val item: ExploreFeedExperienceItem,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        with(semantics) {
            // A null title becomes an empty string. The description then starts with the newline
            // and contains only the position text, for example "\n3 of 8".
            contentDescription = "${data.title.orEmpty()}\n$positionText"
            role = Role.Image
            onClick(label = onClickDescription) {
                onItemClick(index, swimLaneState, item)
                // Returning true reports the action as handled to the accessibility framework.
                true
            }
        }
    }
}
