package com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models

import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroup

/** One page of the feed; [id] is the feed variant, a null [nextOffset] ends the feed. */
data class ExploreFeed(
    val id: String,
    val swimGroups: List<ExploreFeedSwimGroup>,
    val nextOffset: Int?,
)
