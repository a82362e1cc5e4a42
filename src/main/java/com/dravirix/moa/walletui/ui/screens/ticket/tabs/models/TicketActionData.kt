/*
 * Pairs one tdlTicketId string with a single TicketCTA, compared by value.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.tabs.models

import com.dravirix.moa.wallet.api.ticket.models.TicketCTA

data class TicketActionData(
    val tdlTicketId: String,
    val ticketAction: TicketCTA
)
