package com.dravirix.moa.walletui.ui.screens.ticket.tabs

import com.dravirix.moa.walletui.ui.screens.ticket.actions.forward.ForwardTicketNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.tabs.models.TicketActionData
import de.palm.composestateevents.triggered
import kotlinx.coroutines.flow.update

/** Triggers navigation to forwarding the selected ticket. */
internal class NavigateToForwardTicket(
    private val ticketActionData: TicketActionData,
    private val viewModel: TicketTabScreenViewModel,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val args = ForwardTicketNavArgs(
            eventId = viewModel.navArgs.tdlEventId,
            isFromDeepLink = viewModel.navArgs.isFromDeepLink,
            ticketId = ticketActionData.tdlTicketId,
        )
        viewModel._uiState.update { it.copy(onShowForwardTicketScreen = triggered(args)) }
    }
}
