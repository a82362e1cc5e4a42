package com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem

import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedArtwork
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedCity
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedGeoLocation
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedRating

/**
 * Likeable, but neither a teaser nor bookmarkable, so it has no artist member.
 */
data class ExploreFeedVenueItem(
    override val id: String,
    val name: String,
    val street: String?,
    val city: ExploreFeedCity?,
    val rating: ExploreFeedRating?,
    val artwork: ExploreFeedArtwork?,
    val geo: ExploreFeedGeoLocation?,
    val labels: List<String>?,
) : ExploreFeedExperienceItem(), ExploreFeedLikeableItem {
    /**
     * The title is the name, so a blank name gives no tracking name.
     */
    override val title: String get() = name
}
