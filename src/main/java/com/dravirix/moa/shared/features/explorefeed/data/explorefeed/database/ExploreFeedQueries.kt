package com.dravirix.moa.shared.features.explorefeed.data.explorefeed.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver

/** The last answers of the feed and lane endpoints, as JSON by request key, for offline starts. */
class ExploreFeedQueries(driver: SqlDriver) : TransacterImpl(driver) {

    /**
     * The !! holds because the json column is NOT NULL.
     */
    fun selectResponse(key: String): Query<String> = object : Query<String>({ cursor -> cursor.getString(0)!! }) {
        override fun addListener(listener: Listener) = driver.addListener(TABLE, listener = listener)
        override fun removeListener(listener: Listener) = driver.removeListener(TABLE, listener = listener)
        override fun <R> execute(mapper: (app.cash.sqldelight.db.SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(SELECT_IDENTIFIER, "SELECT json FROM $TABLE WHERE requestKey = ?", mapper, 1) {
                // Bind indexes start at 0. The 1 above is the parameter count.
                bindString(0, key)
            }
    }

    fun upsertResponse(key: String, json: String): QueryResult<Long> {
        val result = driver.execute(UPSERT_IDENTIFIER, "INSERT OR REPLACE INTO $TABLE (requestKey, json) VALUES (?, ?)", 2) {
            bindString(0, key)
            bindString(1, json)
        }
        // After each upsert, listeners on the table are told, so live selectResponse queries run
        // again.
        notifyQueries(UPSERT_IDENTIFIER) { emit -> emit(TABLE) }
        return result
    }

    companion object {
        const val TABLE = "exploreFeedResponseSQL"
        /**
         * requestKey is the primary key, so INSERT OR REPLACE keeps one answer per key.
         */
        const val CREATE_TABLE = "CREATE TABLE $TABLE (requestKey TEXT NOT NULL PRIMARY KEY, json TEXT NOT NULL)"
        /**
         * The two identifiers must differ, since each names its own statement.
         */
        private const val SELECT_IDENTIFIER = 1_305_220_001
        private const val UPSERT_IDENTIFIER = 1_305_220_002
    }
}
