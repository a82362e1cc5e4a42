package com.dravirix.moa.shared.features.explorefeed.api.explorefeed

import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.ExploreFeed

/** The explore feed, page by page: [offset] is the index of the first swim group to load. */
interface ExploreFeedService {
    /**
     * Pass the previous page's nextOffset to continue; stop once it comes back null.
     */
    suspend fun getExploreFeed(offset: Int): ServiceResult<ExploreFeed>
}
