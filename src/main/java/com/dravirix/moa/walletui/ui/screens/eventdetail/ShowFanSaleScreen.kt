package com.dravirix.moa.walletui.ui.screens.eventdetail

import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.FanSaleNavArgs

import de.palm.composestateevents.triggered
import kotlinx.coroutines.flow.update

/**
 * Triggers navigation to the fan sale screen
 *
 * @param tdlEventId TDL event id
 * @param tdlTicketId TDL ticket id
 */
internal class ShowFanSaleScreen(
    private val tdlEventId: String?,
    private val tdlTicketId: String?,
    private val viewModel: EventDetailScreenViewModel,
) : suspend () -> Unit {

    /**
     * Only the event id is required here; the ticket id is passed through as is and may be null,
     * so fan sale navigation can start without a specific ticket.
     */
    override suspend fun invoke() {
        tdlEventId ?: return
        // update applies the copy atomically, so a concurrent state change is not lost between
        // read and write.
        viewModel._uiState.update {
            it.copy(
                onShowFanSaleScreen = triggered(
                    FanSaleNavArgs(
                        tdlEventId = tdlEventId,
                        tdlTicketId = tdlTicketId
                    )
                )
            )
        }
    }
}
