package com.dravirix.moa.walletui.ui.screens.ticket.tabs

import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.FanSaleNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.tabs.models.TicketActionData
import de.palm.composestateevents.triggered
import kotlinx.coroutines.flow.update

/**
 * Triggers navigation to the fan sale screen for the selected ticket
 */
internal class NavigateToFanSale(
    private val viewModel: TicketTabScreenViewModel,
    private val ticketActionData: TicketActionData,
) : suspend () -> Unit {

    override suspend fun invoke() {
        // Fan sale arguments pair the screen's event id with the chosen ticket's id.
        val args = FanSaleNavArgs(
            viewModel.navArgs.tdlEventId,
            ticketActionData.tdlTicketId,
        )
        // Wrapped in triggered so the UI consumes the navigation once instead of repeating it on
        // every recomposition.
        viewModel._uiState.update {
            it.copy(onShowFanSaleScreen = triggered(args))
        }
    }
}
