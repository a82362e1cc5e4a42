package com.dravirix.moa.walletui.domain.usecases.networkservice

import com.dravirix.moa.core.api.connectivity.ConnectivityStatus
import com.dravirix.moa.core.api.network.NetworkService
import com.dravirix.moa.walletui.events.NavigationEventBus
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.i18n.WalletTranslatable
import com.dravirix.moa.walletui.ui.navigation.deeplink.WalletDeepLinkEvent

/** Lets an action that needs the network go ahead while the device is connected; else shows the network error. */
class ConnectionGuard(private val networkService: NetworkService, private val navigationEventBus: NavigationEventBus) {
    suspend fun isConnected(): Boolean {
        // Reads the status once and does not wait for a change; any status other than Connected
        // counts as offline.
        val connected = networkService.watchConnectivityStatus().value == ConnectivityStatus.Connected
        if (!connected) {
            // The host shows the network error here, so callers only need to skip their action
            // when this returns false.
            navigationEventBus.emit(WalletDeepLinkEvent.Error(WalletTranslatable.WalletUITextResource(WalletTextRes.error_network_request_body)))
        }
        return connected
    }
}
