/*
 * Bundles one page of experience items with an optional offset for the next page and an optional
 * trace id.
 */
package com.dravirix.moa.shared.features.explorefeed.api.experience.models

import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedExperienceItem

data class ExploreFeedExperienceFeedResponse(
    val items: List<ExploreFeedExperienceItem>,
    val nextOffset: Int?,
    val traceId: String?,
)
