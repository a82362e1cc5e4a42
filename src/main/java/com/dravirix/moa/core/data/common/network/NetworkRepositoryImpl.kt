package com.dravirix.moa.core.data.common.network

import com.dravirix.moa.core.api.connectivity.ConnectivityStatus
import com.dravirix.moa.core.data.common.network.connectivity.ConnectivityMonitor
import com.dravirix.moa.core.domain.lifecycle.SDKConfigRepository
import com.dravirix.moa.core.domain.network.NetworkRepository
import kotlinx.coroutines.flow.StateFlow

class NetworkRepositoryImpl(
    private val sdkConfigRepository: SDKConfigRepository,
    private val connectivityMonitor: ConnectivityMonitor,
) : NetworkRepository {
    /**
     * Hands out the monitor's own flow, so every caller sees one shared status.
     */
    override fun watchConnectivityStatus(): StateFlow<ConnectivityStatus> = connectivityMonitor.connectivityStatus
}
