package com.dravirix.moa.shared.features.explorefeed.api.experience.models

import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.common.ExploreFeedImage

/** The images of an item in its formats; any of them may be missing. */
data class ExploreFeedArtwork(
    val alt: String?,
    val banner: ExploreFeedImage?,
    val landscape: ExploreFeedImage?,
    val portrait: ExploreFeedImage?,
    val square: ExploreFeedImage?,
)
