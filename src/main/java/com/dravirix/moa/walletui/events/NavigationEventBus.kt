package com.dravirix.moa.walletui.events

import com.dravirix.moa.walletui.ui.navigation.deeplink.WalletDeepLinkEvent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The wallet's navigation events (deep links, errors to show), from whoever raises them to the wallet
 * host, which handles each once. Events raised while the host does not listen wait for it.
 */
class NavigationEventBus {
    /**
     * UNLIMITED means send never suspends, and events queue until the host collects them.
     */
    private val channel = Channel<WalletDeepLinkEvent>(Channel.UNLIMITED)

    /**
     * receiveAsFlow hands each event to one collector only, so two collectors would split the
     * events between them.
     */
    val events: Flow<WalletDeepLinkEvent> = channel.receiveAsFlow()

    suspend fun emit(event: WalletDeepLinkEvent) {
        channel.send(event)
    }
}
