package com.dravirix.moa.shared.features.explorefeed.domain.experience

import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.shared.features.explorefeed.api.experience.ExperienceService
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedExperienceFeedResponse
import com.dravirix.moa.shared.features.explorefeed.domain.asServiceResult

class ExperienceServiceImpl(private val repository: ExperienceRepository) : ExperienceService {
    /**
     * The API's id and source become the lane id and the url. A failure that is not an
     * SDKException reaches the caller as GeneralError.Unknown.
     */
    override suspend fun getItemFeed(
        id: String,
        source: String,
        offset: Int,
        limit: Int?,
    ): ServiceResult<ExploreFeedExperienceFeedResponse> =
        repository.getItemFeed(swimLaneId = id, url = source, offset = offset, limit = limit).asServiceResult()
}
