package com.dravirix.moa.shared.features.explorefeed.api.experience.models

/**
 * The series an event belongs to, referenced by id and name.
 */
data class ExploreFeedEventSeries(
    val id: String,
    val name: String,
)
