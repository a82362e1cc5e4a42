package com.dravirix.moa.shared.features.explorefeed.api.experience.models

/**
 * A city referenced by id and display name, as event and venue items embed it.
 */
data class ExploreFeedCity(
    val id: String,
    val name: String,
)
