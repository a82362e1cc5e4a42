package com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem

import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedArtist
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedArtwork
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedCity
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedDateInfo
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedEventSeries
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedVenue

/**
 * Both a teaser and bookmarkable; artist fulfils the teaser interface's member, so a teaser's
 * artist may be null.
 */
data class ExploreFeedEventItem(
    override val id: String,
    val name: String,
    val dateInfo: ExploreFeedDateInfo?,
    val eventSeries: ExploreFeedEventSeries?,
    override val artist: ExploreFeedArtist?,
    val venue: ExploreFeedVenue?,
    val city: ExploreFeedCity?,
    val artwork: ExploreFeedArtwork?,
    val labels: List<String>?,
    val target: ExploreFeedEventTarget?,
) : ExploreFeedExperienceItem(), ExploreFeedTeaserItem, ExploreFeedBookmarkableItem {
    override val title: String get() = name
    /**
     * teaserId and teaserName mirror id and name, so teaser tracking sees the same values as the
     * feed.
     */
    override val teaserId: String get() = id
    override val teaserName: String get() = name
}
