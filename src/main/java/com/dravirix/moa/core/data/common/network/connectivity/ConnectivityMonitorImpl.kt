package com.dravirix.moa.core.data.common.network.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.dravirix.moa.core.api.connectivity.ConnectivityStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Listens to the default network's changes and lets [connectivityProvider] judge each. */
class ConnectivityMonitorImpl(
    context: Context,
    private val connectivityProvider: ConnectivityProvider,
) : ConnectivityMonitor {
    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * The first value comes from the active network now, so readers have a status before any
     * callback. With no active network, the provider gets null capabilities.
     */
    private val status = MutableStateFlow(
        connectivityProvider.connectivityStatus(connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)),
    )

    override val connectivityStatus: StateFlow<ConnectivityStatus> = status.asStateFlow()

    init {
        connectivityManager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
                // Callbacks arrive on a system thread; setting the StateFlow's value there is fine
                // from any thread.
                status.value = connectivityProvider.connectivityStatus(networkCapabilities)
            }

            override fun onLost(network: Network) {
                // A lost default network is judged with null capabilities.
                status.value = connectivityProvider.connectivityStatus(null)
            }
        })
    }
}
