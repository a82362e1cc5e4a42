package com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.common

/**
 * The URL is not nullable; an image without one is left out as a whole.
 */
data class ExploreFeedImage(
    val url: String,
)
