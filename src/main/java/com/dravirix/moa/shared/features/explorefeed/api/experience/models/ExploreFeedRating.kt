package com.dravirix.moa.shared.features.explorefeed.api.experience.models

/**
 * Either field may be null on its own, so an average can come without a count.
 */
data class ExploreFeedRating(
    val average: Double?,
    val count: Int?,
)
