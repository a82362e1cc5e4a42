package com.dravirix.moa.walletui.ui.screens.eventdetail.models

import com.dravirix.moa.core.api.error.SDKErrorMessage
import com.dravirix.moa.wallet.api.ticket.models.DetailSubHeader
import com.dravirix.moa.wallet.api.ticket.models.Ticket
import com.dravirix.moa.wallet.api.ticket.models.TicketGroupingType
import com.dravirix.moa.wallet.api.ticket.models.TicketInfoBasic

/** Where the event detail stands: loading, shown, without the event, or failed with [errorMessage]. */
sealed interface EventLoadingState {
    /**
     * Loading is only the initial state. Visible or NoEvents follows, depending on whether the
     * event exists.
     */
    data object Loading : EventLoadingState

    data object Visible : EventLoadingState

    data object NoEvents : EventLoadingState

    /**
     * A null errorMessage means the failure carries no message to show.
     */
    data class Error(val errorMessage: SDKErrorMessage?) : EventLoadingState
}

/** A ticket with its status row. */
data class TicketWithPassDescription(val ticket: Ticket, val ticketInfoBasic: TicketInfoBasic?)

/** The tickets of one group (active, sold, forwarded, cancelled) under their header. */
data class TicketGroupWithPassDetails(
    val groupType: TicketGroupingType,
    val detailSubHeader: DetailSubHeader,
    val ticketList: List<TicketWithPassDescription>,
)
