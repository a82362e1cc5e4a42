package com.dravirix.moa.walletui.ui.navigation.deeplink

import com.dravirix.moa.walletui.i18n.WalletTranslatable
import com.dravirix.moa.walletui.ui.screens.overlay.model.Overlay
import com.dravirix.moa.walletui.ui.screens.ticketreceive.models.RedeemItem

/** Where a link, a push or a screen's error sends the wallet; the wallet host handles each. */
sealed interface WalletDeepLinkEvent {
    data object TanValidation : WalletDeepLinkEvent

    data object EventOverview : WalletDeepLinkEvent

    data class EventDetailsWallet(val tdlEventId: String) : WalletDeepLinkEvent

    data class News(val tdlEventId: String?) : WalletDeepLinkEvent

    data class ExternalUrl(val url: String) : WalletDeepLinkEvent

    /**
     * hasData is false when only overlayId came, and also when overlayId is null too.
     */
    data class CRMOverlay(val overlay: Overlay?, val overlayId: String?) : WalletDeepLinkEvent {
        fun hasData(): Boolean = overlay != null
    }

    data object Login : WalletDeepLinkEvent

    data class TicketClaim(val redeemItem: RedeemItem) : WalletDeepLinkEvent

    /**
     * ConnectionGuard raises this with the network error text.
     */
    data class Error(val errorWalletTranslatable: WalletTranslatable) : WalletDeepLinkEvent
}
