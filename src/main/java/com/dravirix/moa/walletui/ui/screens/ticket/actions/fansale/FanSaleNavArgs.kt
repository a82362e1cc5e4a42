package com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale

/** The event whose tickets to offer on the fan sale, and the ticket chosen first. */
data class FanSaleNavArgs(val tdlEventId: String, val tdlTicketId: String? = null)
