package com.dravirix.moa.shared.features.explorefeed.api.experience

import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedExperienceFeedResponse

/** The items of a swim lane, loaded from the lane's source URL page by page. */
interface ExperienceService {
    /**
     * id names the lane and source is its URL; offset and limit select the page.
     */
    suspend fun getItemFeed(
        id: String,
        source: String,
        offset: Int,
        limit: Int?,
    ): ServiceResult<ExploreFeedExperienceFeedResponse>
}
