package com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem

import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedArtwork
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedGeoLocation

data class ExploreFeedCityItem(
    override val id: String,
    val name: String,
    val artwork: ExploreFeedArtwork?,
    val geo: ExploreFeedGeoLocation?,
    val labels: List<String>?,
) : ExploreFeedExperienceItem() {
    /**
     * The title is the name, so nameForTracking is null for a city with a blank name.
     */
    override val title: String get() = name
}
