package com.dravirix.moa.shared.features.explorefeed.data.explorefeed.database

/** The stored last answers of the feed and its lanes, which the repositories fall back to offline. */
interface ExploreFeedDBRepository {
    /**
     * This replaces any answer already stored under the same key.
     */
    suspend fun saveResponse(key: String, json: String)

    /** Null when nothing was stored under [key]. */
    suspend fun getResponse(key: String): String?
}
