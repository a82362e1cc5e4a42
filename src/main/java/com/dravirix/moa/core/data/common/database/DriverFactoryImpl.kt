package com.dravirix.moa.core.data.common.database

import android.content.Context
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.dravirix.moa.core.AppDatabase
import com.dravirix.moa.core.data.common.injection.CoreKoinDataComponent
import org.koin.core.component.get

/** Opens the SDK's database file in the app's databases folder. */
class DriverFactoryImpl : CoreKoinDataComponent {
    /**
     * The schema creates the tables in a new file; the file is kept across SDK starts.
     */
    fun createDriver(): SqlDriver = AndroidSqliteDriver(AppDatabase.Schema, get<Context>(), DATABASE_NAME)

    private companion object {
        // Renaming it opens a new, empty database and leaves the old file behind.
        const val DATABASE_NAME = "core_sdk.db"
    }
}
