/*
 * Fills a Compose semantics receiver for one grid item. It sets a spoken description built from
 * the lane title and position text, marks the node as an image, and adds a labelled click action
 * that calls the same click handler a tap would.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.swimgroups.gradientdarkblue

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role

import com.dravirix.moa.android.features.explorefeed.ui.screens.explorefeed.SwimLaneState
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedExperienceItem

/** Accessibility semantics for a swim group item: description, image role and click action. */
internal class PosterWallGridItemSemantics(
    private val onClickDescription: String,
    private val swimLaneState: SwimLaneState,
    private val positionText: String,
    private val onItemClick: (Int, SwimLaneState, ExploreFeedExperienceItem) -> Unit,
    private val index: Int,
    private val item: ExploreFeedExperienceItem,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        with(semantics) {
            // The lane title and position text are joined by a newline. For example, title "Top
            // Picks" with position "2 of 10" gives "Top Picks\n2 of 10".
            contentDescription = "${swimLaneState.title}\n$positionText"
            role = Role.Image
            onClick(label = onClickDescription) {
                onItemClick(index, swimLaneState, item)
                // Returning true tells the accessibility framework that the action was handled.
                true
            }
        }
    }
}
