package com.dravirix.moa.core.data.remoteconfig

import com.dravirix.moa.core.api.config.models.RemoteConfig
import com.dravirix.moa.core.data.common.injection.CoreSDKDataFactory
import com.dravirix.moa.core.data.common.network.RemoteConfigApi
import com.dravirix.moa.core.data.common.persistence.db.CoreDBRepository
import com.dravirix.moa.core.data.config.toRemoteConfig
import com.dravirix.moa.core.data.config.toRemoteConfigSQL
import com.dravirix.moa.core.domain.config.RemoteConfigRepository

class RemoteConfigRepositoryImpl(
    private val remoteConfigApi: RemoteConfigApi,
    private val coreDBRepository: CoreDBRepository,
) : RemoteConfigRepository {

    /**
     * A failed fetch passes through unchanged. Result.map does not catch, so an exception while
     * storing is thrown to the caller rather than returned as a failure.
     */
    override suspend fun fetchRemoteConfig(): Result<RemoteConfig> = remoteConfigApi.getRemoteConfig().map { dto ->
        val row = dto.toRemoteConfigSQL(id = 1)
        // The row is stored before the experiments. Experiments left out of a new config keep
        // their earlier stored values.
        coreDBRepository.saveRemoteConfig(row)
        // Read back by ExperimentRepositoryImpl, under "experiment.<id>".
        dto.experiments?.forEach { (id, value) -> CoreSDKDataFactory.coreKeyValueStore().putString("experiment.$id", value.content) }
        // Built from the stored row, so this equals what getRemoteConfig returns later.
        row.toRemoteConfig()
    }

    /**
     * Null until a fetch has succeeded once.
     */
    override suspend fun getRemoteConfig(): RemoteConfig? = coreDBRepository.getRemoteConfig()?.toRemoteConfig()
}
