package com.dravirix.moa.walletui.ui.screens.ticket.tabs

import com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketpersonalization.TicketPersonalizationScreenNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.tabs.models.TicketActionData
import de.palm.composestateevents.triggered
import kotlinx.coroutines.flow.update

/** Triggers navigation to the personalisation of the selected ticket. */
internal class NavigateToTicketPersonalization(
    private val viewModel: TicketTabScreenViewModel,
    private val ticketActionData: TicketActionData,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val args = TicketPersonalizationScreenNavArgs(ticketActionData.tdlTicketId, viewModel.navArgs.tdlEventId)
        viewModel._uiState.update { it.copy(onShowTicketPersonalizationScreen = triggered(args)) }
    }
}
