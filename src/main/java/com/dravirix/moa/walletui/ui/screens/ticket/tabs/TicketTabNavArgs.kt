package com.dravirix.moa.walletui.ui.screens.ticket.tabs

/** The event whose tickets the tabs show, the ticket to show first, and whether a link opened them. */
data class TicketTabNavArgs(val tdlEventId: String, val tdlTicketId: String, val isFromDeepLink: Boolean = false)
