package com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem

/** A text message in a lane; it carries no id of its own, so its title stands for it. */
data class ExploreFeedMessageItem(
    override val title: String,
    val summary: String?,
    val description: String?,
) : ExploreFeedExperienceItem() {
    /**
     * Messages sharing a title share an id as well.
     */
    override val id: String get() = title
}
