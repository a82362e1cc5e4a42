/*
 * Models an artist entry that is both an experience item and a likeable item, with an optional
 * rating, tour flag, artwork and labels.
 */
package com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem

import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedArtwork
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedRating

data class ExploreFeedArtistItem(
    override val id: String,
    val name: String,
    val rating: ExploreFeedRating?,
    val onTour: Boolean?,
    val artwork: ExploreFeedArtwork?,
    val labels: List<String>?,
) : ExploreFeedExperienceItem(), ExploreFeedLikeableItem {
    /**
     * The inherited title simply returns name.
     */
    override val title: String get() = name
}
