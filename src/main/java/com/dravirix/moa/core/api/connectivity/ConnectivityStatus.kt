package com.dravirix.moa.core.api.connectivity

/**
 * The value a ConnectivityProvider gives for each network change, including a lost network.
 */
enum class ConnectivityStatus {
    Connected,
    Disconnected,
}
