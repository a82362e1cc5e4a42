package com.dravirix.moa.walletui.ui.screens.ticket.tabs

import com.dravirix.moa.walletui.ui.screens.ticket.actions.handback.HandBackTicketNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.tabs.models.TicketActionData
import de.palm.composestateevents.triggered
import kotlinx.coroutines.flow.update

/** Triggers navigation to handing the selected ticket back. */
internal class NavigateToHandBackTicket(
    private val ticketActionData: TicketActionData,
    private val viewModel: TicketTabScreenViewModel,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val args = HandBackTicketNavArgs(ticketActionData.tdlTicketId, viewModel.navArgs.tdlEventId)
        viewModel._uiState.update { it.copy(onShowHandBackTicketScreen = triggered(args)) }
    }
}
