package com.dravirix.moa.walletui.ui.screens.eventdetail

import com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelforward.CancelForwardTicketNavArgs

import de.palm.composestateevents.triggered
import kotlinx.coroutines.flow.update

/**
 * Triggers navigation to cancel forward ticket screen
 *
 * @param tdlTicketId TDL ticket id
 * @param tdlEventId TDL event id
 */
internal class ShowCancelForwardTicketScreen(
    private val tdlTicketId: String?,
    private val tdlEventId: String?,
    private val viewModel: EventDetailScreenViewModel,
) : suspend () -> Unit {

    /**
     * Both ids are required; a null ticket or event id leaves the state unchanged.
     */
    override suspend fun invoke() {
        tdlTicketId ?: return
        tdlEventId ?: return
        viewModel._uiState.update {
            it.copy(
                onShowCancelForwardTicketScreen = triggered(
                    CancelForwardTicketNavArgs(
                        tdlTicketId,
                        tdlEventId
                    )
                )
            )
        }
    }
}
