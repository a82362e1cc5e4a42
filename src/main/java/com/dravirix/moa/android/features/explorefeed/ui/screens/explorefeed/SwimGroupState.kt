package com.dravirix.moa.android.features.explorefeed.ui.screens.explorefeed

import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.ExploreFeedSwimDetails
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroup
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroupLayoutType
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroupLayoutVariation

/** One swim group of the feed with its lanes' loaded items; [feedId] is the feed variant it came in. */
data class SwimGroupState(
    val id: String,
    val feedId: String,
    val position: Int,
    val layoutType: ExploreFeedSwimGroupLayoutType,
    val layoutVariation: ExploreFeedSwimGroupLayoutVariation?,
    val details: ExploreFeedSwimDetails?,
    val swimlanes: List<SwimLaneState>,
    val swimGroup: ExploreFeedSwimGroup,
)
