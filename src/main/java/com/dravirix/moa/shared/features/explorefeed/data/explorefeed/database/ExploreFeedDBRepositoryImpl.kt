package com.dravirix.moa.shared.features.explorefeed.data.explorefeed.database

import com.dravirix.moa.core.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Both calls run on Dispatchers.IO because the query calls are synchronous.
 */
class ExploreFeedDBRepositoryImpl(private val db: AppDatabase) : ExploreFeedDBRepository {
    override suspend fun saveResponse(key: String, json: String) {
        withContext(Dispatchers.IO) { db.exploreFeedQueries.upsertResponse(key, json) }
    }

    override suspend fun getResponse(key: String): String? = withContext(Dispatchers.IO) {
        // This gives null when no row exists. The primary key rules out more than one row.
        db.exploreFeedQueries.selectResponse(key).executeAsOneOrNull()
    }
}
