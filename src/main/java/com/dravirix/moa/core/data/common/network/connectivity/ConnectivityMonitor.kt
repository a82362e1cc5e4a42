package com.dravirix.moa.core.data.common.network.connectivity

import com.dravirix.moa.core.api.connectivity.ConnectivityStatus
import kotlinx.coroutines.flow.StateFlow

/** Follows the device's connectivity from the SDK's start on. */
interface ConnectivityMonitor {
    /**
     * A StateFlow, so it holds a status even before the first change.
     */
    val connectivityStatus: StateFlow<ConnectivityStatus>
}
