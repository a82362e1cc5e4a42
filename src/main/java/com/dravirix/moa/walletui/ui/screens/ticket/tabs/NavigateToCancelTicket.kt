package com.dravirix.moa.walletui.ui.screens.ticket.tabs

import com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelticket.CancelTicketNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.tabs.models.TicketActionData
import de.palm.composestateevents.triggered
import kotlinx.coroutines.flow.update

// Triggers navigation to the cancel ticket screen for the selected ticket
internal class NavigateToCancelTicket(
    private val viewModel: TicketTabScreenViewModel,
    private val ticketActionData: TicketActionData,
) : suspend () -> Unit {

    override suspend fun invoke() {
        // Cancel arguments use the screen's event id plus the selected ticket's id.
        val args = CancelTicketNavArgs(
            viewModel.navArgs.tdlEventId,
            ticketActionData.tdlTicketId,
        )
        // Atomic update keeps other state fields intact while setting a one-shot navigation event.
        viewModel._uiState.update { it.copy(onShowCancelTicketScreen = triggered(args)) }
    }
}
