package com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelticket

/** The event whose tickets to cancel, and the ticket chosen first (none: the customer chooses). */
data class CancelTicketNavArgs(val tdlEventId: String, val tdlTicketId: String? = null)
