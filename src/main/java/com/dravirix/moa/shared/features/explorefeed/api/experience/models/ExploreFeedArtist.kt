package com.dravirix.moa.shared.features.explorefeed.api.experience.models

/**
 * rating is null when the artist has none; its fields may be null too.
 */
data class ExploreFeedArtist(
    val id: String,
    val name: String,
    val rating: ExploreFeedRating?,
)
