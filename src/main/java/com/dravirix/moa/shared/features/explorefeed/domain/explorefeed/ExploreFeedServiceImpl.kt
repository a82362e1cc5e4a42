package com.dravirix.moa.shared.features.explorefeed.domain.explorefeed

import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.ExploreFeedService
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.ExploreFeed
import com.dravirix.moa.shared.features.explorefeed.domain.asServiceResult

class ExploreFeedServiceImpl(private val repository: ExploreFeedRepository) : ExploreFeedService {
    /**
     * Callers choose only the offset. Each page asks for PAGE_SIZE groups, and fewer may arrive
     * after unknown layouts are dropped.
     */
    override suspend fun getExploreFeed(offset: Int): ServiceResult<ExploreFeed> =
        repository.getExploreFeed(offset = offset, limit = PAGE_SIZE).asServiceResult()

    private companion object {
        /** Swim groups per page. */
        const val PAGE_SIZE = 5
    }
}
