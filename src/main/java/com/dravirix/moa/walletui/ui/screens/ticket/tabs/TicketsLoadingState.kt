package com.dravirix.moa.walletui.ui.screens.ticket.tabs

/** Whether the tab's tickets have not come yet, are there, or are all gone again. */
sealed interface TicketsLoadingState {
    /**
     * Initial means nothing has loaded yet, while NoTickets means a load came back empty.
     */
    data object Initial : TicketsLoadingState
    data object Tickets : TicketsLoadingState
    data object NoTickets : TicketsLoadingState
}
