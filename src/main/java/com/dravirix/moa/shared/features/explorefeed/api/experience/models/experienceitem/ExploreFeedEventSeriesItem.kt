package com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem

import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedArtist
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedArtwork
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedDateInfo

/**
 * Like the event item, a teaser and bookmarkable; eventCount and target may be missing.
 */
data class ExploreFeedEventSeriesItem(
    override val id: String,
    val name: String,
    val dateInfo: ExploreFeedDateInfo?,
    override val artist: ExploreFeedArtist?,
    val artwork: ExploreFeedArtwork?,
    val labels: List<String>?,
    val eventCount: Int?,
    val target: ExploreFeedEventSeriesTarget?,
) : ExploreFeedExperienceItem(), ExploreFeedTeaserItem, ExploreFeedBookmarkableItem {
    override val title: String get() = name
    /**
     * Teaser fields mirror id and name, not the target's id.
     */
    override val teaserId: String get() = id
    override val teaserName: String get() = name
}
