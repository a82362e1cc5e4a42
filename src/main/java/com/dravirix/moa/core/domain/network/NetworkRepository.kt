package com.dravirix.moa.core.domain.network

import com.dravirix.moa.core.api.connectivity.ConnectivityStatus
import kotlinx.coroutines.flow.StateFlow

interface NetworkRepository {
    /**
     * A StateFlow, so value gives the current status without collecting.
     */
    fun watchConnectivityStatus(): StateFlow<ConnectivityStatus>
}
