package com.dravirix.moa.core.data.common.network

import com.dravirix.moa.core.data.config.RemoteConfigDTO

/**
 * Callers check the Result, because failures come back inside it, not thrown.
 */
interface RemoteConfigApi {
    /** A failure holds the SDKException that the error maps to. */
    suspend fun getRemoteConfig(): Result<RemoteConfigDTO>
}
