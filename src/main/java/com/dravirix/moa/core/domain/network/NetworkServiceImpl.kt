package com.dravirix.moa.core.domain.network

import com.dravirix.moa.core.api.connectivity.ConnectivityStatus
import com.dravirix.moa.core.api.network.NetworkService
import kotlinx.coroutines.flow.StateFlow

/**
 * Hands out the repository's StateFlow unchanged, with no mapping or buffering.
 */
internal class NetworkServiceImpl(private val networkRepository: NetworkRepository) : NetworkService {
    override fun watchConnectivityStatus(): StateFlow<ConnectivityStatus> = networkRepository.watchConnectivityStatus()
}
