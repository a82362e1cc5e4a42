package com.dravirix.moa.core.data.common.persistence.db

import com.dravirix.moa.core.AppDatabase
import com.dravirix.moa.core.data.config.RemoteConfigSQL
import com.dravirix.moa.core.data.devicedata.DeviceData
import com.dravirix.moa.core.domain.lifecycle.SDKConfigRepository
import java.util.UUID
import kotlin.time.Clock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each call switches to Dispatchers.IO, so callers may suspend from the main thread.
 */
class CoreDBRepositoryImpl(
    private val database: AppDatabase,
    private val sdkConfigRepository: SDKConfigRepository,
    private val clock: Clock,
) : CoreDBRepository {

    override suspend fun getDeviceData(): DeviceData = withContext(Dispatchers.IO) {
        // Insert and select share one transaction, so two concurrent first calls still agree on a
        // single device id.
        database.transactionWithResult {
            // A fresh UUID is made on every call, but it is only kept when the table is empty.
            // After that the insert is ignored and the first id stays.
            database.deviceDataQueries.insertDeviceDataIfAbsent(DeviceData(UUID.randomUUID().toString(), null))
            // Cannot find no row, because the insert just above guarantees one.
            database.deviceDataQueries.selectDeviceData().executeAsOne()
        }
    }

    override suspend fun saveRemoteConfig(remoteConfig: RemoteConfigSQL) {
        withContext(Dispatchers.IO) { database.remoteConfigQueries.upsertRemoteConfig(remoteConfig) }
    }

    /**
     * Null until saveRemoteConfig has run once on this database.
     */
    override suspend fun getRemoteConfig(): RemoteConfigSQL? = withContext(Dispatchers.IO) {
        database.remoteConfigQueries.selectRemoteConfig().executeAsOneOrNull()
    }
}
