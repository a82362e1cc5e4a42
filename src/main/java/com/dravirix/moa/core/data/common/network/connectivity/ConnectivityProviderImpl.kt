package com.dravirix.moa.core.data.common.network.connectivity

import android.net.NetworkCapabilities
import com.dravirix.moa.core.api.connectivity.ConnectivityStatus

/** Connected while the device has a default network at all. */
class ConnectivityProviderImpl : ConnectivityProvider {
    /**
     * The capabilities are not inspected, so any default network counts as Connected, whether or
     * not it was validated.
     */
    override fun connectivityStatus(capabilities: NetworkCapabilities?): ConnectivityStatus =
        if (capabilities != null) ConnectivityStatus.Connected else ConnectivityStatus.Disconnected
}
