package com.dravirix.moa.walletui.ui.screens.eventdetail

import com.dravirix.moa.walletui.ui.screens.ticket.actions.forward.ForwardTicketNavArgs

import de.palm.composestateevents.triggered
import kotlinx.coroutines.flow.update

/**
 * Triggers navigation to forward wallet ticket screen
 *
 * @param tdlTicketId TDL ticket id
 * @param tdlEventId TDL event id
 */
internal class ShowForwardTicketScreen(
    private val tdlTicketId: String?,
    private val tdlEventId: String?,
    private val viewModel: EventDetailScreenViewModel,
) : suspend () -> Unit {

    /**
     * Both ids must be present; if either is null the call returns without changing state and no
     * navigation event fires.
     */
    override suspend fun invoke() {
        tdlTicketId ?: return
        tdlEventId ?: return
        viewModel._uiState.update {
            // The deep-link flag is read from the view model's nav args at invoke time, not
            // captured when the closure is built.
            it.copy(
                onShowForwardTicketScreen = triggered(
                    ForwardTicketNavArgs(
                        eventId = tdlEventId,
                        isFromDeepLink = viewModel.navArgs.isFromDeepLink,
                        ticketId = tdlTicketId
                    )
                )
            )
        }
    }
}
