/*
 * Holds immutable display state for one swimlane: its identity and placement, its optional header
 * texts, the items loaded so far with a loading flag, and the swimlane model it came from.
 */
package com.dravirix.moa.android.features.explorefeed.ui.screens.explorefeed

import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedExperienceItem
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane.ExploreFeedSwimLaneContentsLayoutType
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane.ExploreFeedSwimlane

/**
 * As a data class, equality covers every field including feedItems and swimLane, so a copy that
 * changes only isLoading is unequal to the original.
 */
data class SwimLaneState(
    val id: String,
    val sourceUrl: String,
    val position: Int,
    val layoutType: ExploreFeedSwimLaneContentsLayoutType,
    val headline: String?,
    val title: String?,
    val subtitle: String?,
    val feedItems: List<ExploreFeedExperienceItem>,
    val isLoading: Boolean,
    val swimLane: ExploreFeedSwimlane
)
