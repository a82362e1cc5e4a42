package com.dravirix.moa.shared.features.explorefeed.domain.explorefeed

import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.ExploreFeed

/**
 * The offset is also part of the key of the page stored for offline use.
 */
interface ExploreFeedRepository {
    /** The page of swim groups from [offset] on, at most [limit] of them. */
    suspend fun getExploreFeed(offset: Int, limit: Int?): Result<ExploreFeed>
}
