package com.dravirix.moa.core.data.common.network.connectivity

import android.net.NetworkCapabilities
import com.dravirix.moa.core.api.connectivity.ConnectivityStatus

/** Tells the status from the capabilities of the device's default network (null: no network). */
interface ConnectivityProvider {
    /**
     * Null capabilities stand for "no default network"; implementations decide from the
     * capabilities alone.
     */
    fun connectivityStatus(capabilities: NetworkCapabilities?): ConnectivityStatus
}
