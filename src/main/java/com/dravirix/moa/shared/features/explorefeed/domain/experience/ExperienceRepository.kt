package com.dravirix.moa.shared.features.explorefeed.domain.experience

import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedExperienceFeedResponse

/**
 * Failures come back inside the Result, and the service turns them into ServiceResult errors.
 */
interface ExperienceRepository {
    /** The items of lane [swimLaneId] from its source [url], from [offset] on. */
    suspend fun getItemFeed(swimLaneId: String, url: String, offset: Int, limit: Int?): Result<ExploreFeedExperienceFeedResponse>
}
