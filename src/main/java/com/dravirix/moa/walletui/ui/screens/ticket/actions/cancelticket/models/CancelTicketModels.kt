package com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelticket.models

import com.dravirix.moa.walletui.ui.screens.subviews.seatview.SeatingInfo

/** A ticket that may be cancelled, and its order. */
data class CancelTicketInfo(val ticketId: String, val orderId: String?)

/** A ticket of the cancel selection: its seat, whether it may be cancelled and whether it is chosen. */
data class CancelTicketSelectionInfo(
    val ticketInfo: CancelTicketInfo,
    val seatViewParams: SeatingInfo,
    val isSelectable: Boolean,
    val isSelected: Boolean,
)
