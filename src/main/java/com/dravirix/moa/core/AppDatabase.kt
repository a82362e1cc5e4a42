package com.dravirix.moa.core

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import com.dravirix.moa.core.data.config.RemoteConfigQueries
import com.dravirix.moa.core.data.devicedata.DeviceDataQueries
import com.dravirix.moa.core.data.profile.ProfileTablesQueries
import com.dravirix.moa.core.data.wallet.WalletQueries
import com.dravirix.moa.shared.features.explorefeed.data.explorefeed.database.ExploreFeedQueries

/** The core SDK's one SQLite database, with one queries object per table group. */
class AppDatabase(driver: SqlDriver) : TransacterImpl(driver) {
    /**
     * All queries objects share the one driver, so they run inside this Transacter's transactions.
     */
    val profileTablesQueries = ProfileTablesQueries(driver)
    val remoteConfigQueries = RemoteConfigQueries(driver)
    val deviceDataQueries = DeviceDataQueries(driver)
    val walletQueries = WalletQueries(driver)
    val exploreFeedQueries = ExploreFeedQueries(driver)

    /**
     * A companion named Schema, so AppDatabase.Schema can be handed to the driver.
     */
    companion object Schema : SqlSchema<QueryResult.Value<Unit>> {
        // AndroidSqliteDriver calls create for a new file. It calls migrate when this version is
        // higher than the version stored in the file.
        override val version: Long = 1

        // The statements run in list order, each without arguments. The null identifier means no
        // statement is cached.
        override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
            // The profile rows are keyed by the object they mark, so INSERT OR REPLACE updates a
            // like, bookmark or area of the same object in place.
            listOf(
                """CREATE TABLE profileSQL (id TEXT NOT NULL PRIMARY KEY, customerId TEXT NOT NULL,
                    likeVersion INTEGER NOT NULL, bookmarkVersion INTEGER NOT NULL, areaVersion INTEGER NOT NULL)""",
                """CREATE TABLE profileLikeSQL (id TEXT, profileId TEXT NOT NULL, status TEXT NOT NULL,
                    eor_id TEXT NOT NULL, eor_type TEXT NOT NULL, eor_system TEXT NOT NULL, long REAL, lat REAL,
                    synced INTEGER, PRIMARY KEY (profileId, eor_id, eor_type))""",
                """CREATE TABLE profileBookmarkSQL (id TEXT, profileId TEXT NOT NULL, status TEXT NOT NULL,
                    eor_id TEXT NOT NULL, eor_type TEXT NOT NULL, eor_system TEXT NOT NULL, synced INTEGER,
                    PRIMARY KEY (profileId, eor_id, eor_type))""",
                """CREATE TABLE profileAreaSQL (id TEXT, profileId TEXT NOT NULL, status TEXT NOT NULL,
                    eor_id TEXT NOT NULL, eor_type TEXT NOT NULL, eor_system TEXT NOT NULL, label TEXT, radius REAL,
                    long REAL, lat REAL, personalLocation INTEGER, synced INTEGER, PRIMARY KEY (profileId, eor_id, eor_type))""",
                """CREATE TABLE remoteConfigSQL (id INTEGER NOT NULL PRIMARY KEY, ${RemoteConfigQueries.COLUMNS_SQL})""",
                """CREATE TABLE deviceDataSQL (id INTEGER NOT NULL PRIMARY KEY, deviceId TEXT NOT NULL, upsProfileId TEXT)""",
                ExploreFeedQueries.CREATE_TABLE,
            ).plus(WalletQueries.CREATE_SQL).forEach { driver.execute(null, it, 0) }
            return QueryResult.Unit
        }

        override fun migrate(
            driver: SqlDriver,
            oldVersion: Long,
            newVersion: Long,
            vararg callbacks: AfterVersion,
        ): QueryResult.Value<Unit> = QueryResult.Unit
    }
}
