package com.dravirix.moa.core.data

import android.net.NetworkCapabilities
import com.dravirix.moa.core.api.connectivity.ConnectivityStatus
import com.dravirix.moa.core.data.common.network.connectivity.ConnectivityProvider

/** The test mode's connectivity: always connected, whatever the device reports. */
class TestConnectivityProviderImpl internal constructor() : ConnectivityProvider {
    override fun connectivityStatus(capabilities: NetworkCapabilities?) = ConnectivityStatus.Connected
}
