package com.dravirix.moa.walletui.ui.screens.ticket.actions

import com.dravirix.moa.wallet.api.ticket.TicketService
import com.dravirix.moa.wallet.api.ticket.models.TicketCTA
import com.dravirix.moa.walletui.callback.WalletLoginService
import kotlinx.coroutines.flow.first

/**
 * Whether a pass action (transfer, hand back, re-personalisation) may start: the user is logged in
 * (else the login starts) and the ticket's stored pass still allows the action.
 */
class ActionAllowedUseCase(private val walletLoginService: WalletLoginService, private val ticketService: TicketService) {
    suspend fun call(tdlEventId: String, tdlTicketId: String, action: TicketCTA): Boolean {
        // When logged out, the login starts and the action is refused this time; the caller has to
        // ask again.
        if (!walletLoginService.loginState.first().isLoggedIn()) {
            walletLoginService.login()
            return false
        }
        // Reads only the first emission, which is the tickets stored right now; it does not wait
        // for updates.
        val ticket = ticketService.watchTicketsForLiveEvent(tdlEventId).first().firstOrNull { it.tdlTicketId == tdlTicketId }
        // An unknown ticket, or one with no pass or no allowed actions, gives false.
        return ticket?.pass?.allowedActions?.contains(action) == true
    }
}
