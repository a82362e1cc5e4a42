package com.dravirix.moa.walletui.ui.screens.ticket.actions.handback

/** The ticket to hand back. */
data class HandBackTicketNavArgs(val tdlTicketId: String, val tdlEventId: String)
