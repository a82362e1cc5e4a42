package com.dravirix.moa.core.data.common.persistence.db

import com.dravirix.moa.core.data.config.RemoteConfigSQL
import com.dravirix.moa.core.data.devicedata.DeviceData

/** The core SDK's stored data, in AppDatabase. */
interface CoreDBRepository {
    /** This installation's device data; the first call gives the device a new id. */
    suspend fun getDeviceData(): DeviceData

    /**
     * Replaces whatever config was stored, since the table only ever holds one row.
     */
    suspend fun saveRemoteConfig(remoteConfig: RemoteConfigSQL)

    /** Null before a remote config was first stored. */
    suspend fun getRemoteConfig(): RemoteConfigSQL?
}
