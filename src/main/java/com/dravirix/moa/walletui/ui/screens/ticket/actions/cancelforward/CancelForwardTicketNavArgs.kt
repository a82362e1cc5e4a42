package com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelforward

/** The ticket whose forwarding to cancel. */
data class CancelForwardTicketNavArgs(val tdlTicketId: String, val tdlEventId: String)
