package com.dravirix.moa.walletui.domain.usecases.error

import com.dravirix.moa.walletui.events.NavigationEventBus
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.i18n.WalletTranslatable
import com.dravirix.moa.walletui.ui.navigation.deeplink.WalletDeepLinkEvent

/** Tells the user that no browser can open a link. */
class EmitNoBrowserErrorUseCase(private val navigationEventBus: NavigationEventBus) {
    /**
     * Sent as a deep-link error on the navigation bus, so whoever collects the bus shows it.
     */
    suspend fun call() {
        navigationEventBus.emit(WalletDeepLinkEvent.Error(WalletTranslatable.WalletUITextResource(WalletTextRes.error_no_browser)))
    }
}
