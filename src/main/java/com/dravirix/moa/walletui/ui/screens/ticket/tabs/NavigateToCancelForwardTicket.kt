package com.dravirix.moa.walletui.ui.screens.ticket.tabs

import com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelforward.CancelForwardTicketNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.tabs.models.TicketActionData
import de.palm.composestateevents.triggered
import kotlinx.coroutines.flow.update

/** Triggers navigation to cancelling the forwarding of the selected ticket. */
internal class NavigateToCancelForwardTicket(
    private val ticketActionData: TicketActionData,
    private val viewModel: TicketTabScreenViewModel,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val args = CancelForwardTicketNavArgs(ticketActionData.tdlTicketId, viewModel.navArgs.tdlEventId)
        viewModel._uiState.update { it.copy(onShowCancelForwardTicketScreen = triggered(args)) }
    }
}
