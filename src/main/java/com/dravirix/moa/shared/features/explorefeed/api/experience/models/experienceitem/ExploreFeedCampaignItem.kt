package com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem

import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedArtwork

/** A campaign banner; it carries no id of its own, so its heading stands for it. */
data class ExploreFeedCampaignItem(
    val heading: String,
    val subheading: String?,
    val target: ExploreFeedCampaignTarget,
    val labels: List<String>?,
    val artwork: ExploreFeedArtwork?,
) : ExploreFeedExperienceItem() {
    /**
     * Two campaigns with the same heading share an id, so id-keyed lists treat them as one.
     */
    override val id: String get() = heading
    override val title: String get() = heading
}
