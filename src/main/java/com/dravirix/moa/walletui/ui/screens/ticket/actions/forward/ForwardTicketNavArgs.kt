package com.dravirix.moa.walletui.ui.screens.ticket.actions.forward

/** The ticket to forward. */
data class ForwardTicketNavArgs(val eventId: String, val isFromDeepLink: Boolean = false, val ticketId: String)
