package com.dravirix.moa.core.api.network

import com.dravirix.moa.core.api.connectivity.ConnectivityStatus
import kotlinx.coroutines.flow.StateFlow

interface NetworkService {
    /**
     * A StateFlow, so a new collector gets the current status at once.
     */
    fun watchConnectivityStatus(): StateFlow<ConnectivityStatus>
}
