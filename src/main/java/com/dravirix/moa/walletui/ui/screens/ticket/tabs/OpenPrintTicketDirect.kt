package com.dravirix.moa.walletui.ui.screens.ticket.tabs

import com.dravirix.moa.walletui.ui.navigation.deeplink.WalletDeepLinkEvent
import com.dravirix.moa.walletui.ui.screens.ticket.tabs.models.TicketActionData

/** Opens the selected ticket's ticket-direct print page in the browser, through the wallet's external-URL event. */
internal class OpenPrintTicketDirect(
    private val viewModel: TicketTabScreenViewModel,
    private val ticketActionData: TicketActionData,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val ticket = viewModel.uiState.value.tickets.firstOrNull { it.ticket.tdlTicketId == ticketActionData.tdlTicketId }
        val url = ticket?.ticket?.orderTicket?.ticketPrintDirectUrl ?: return
        viewModel.navigationEventBus.emit(WalletDeepLinkEvent.ExternalUrl(url))
    }
}
