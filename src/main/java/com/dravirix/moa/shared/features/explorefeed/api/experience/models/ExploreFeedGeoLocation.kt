package com.dravirix.moa.shared.features.explorefeed.api.experience.models

/**
 * Coordinates as sent; nothing here checks that they lie in range.
 */
data class ExploreFeedGeoLocation(
    val latitude: Double,
    val longitude: Double,
)
