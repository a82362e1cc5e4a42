package com.dravirix.moa.core.data.common.database

import android.content.Context
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.dravirix.moa.core.AppDatabase
import com.dravirix.moa.core.data.common.injection.CoreKoinDataComponent
import org.koin.core.component.get

/** The test mode's database: in memory, so it starts empty with each SDK start. */
class TestDriverFactoryImpl : CoreKoinDataComponent {
    /**
     * A null name makes AndroidSqliteDriver open an in-memory database, which the schema creates
     * afresh.
     */
    fun createDriver(): SqlDriver = AndroidSqliteDriver(AppDatabase.Schema, get<Context>(), null)
}
