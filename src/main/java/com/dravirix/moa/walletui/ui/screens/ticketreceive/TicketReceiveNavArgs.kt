package com.dravirix.moa.walletui.ui.screens.ticketreceive

import com.dravirix.moa.walletui.ui.screens.ticketreceive.models.RedeemItem

/** The forwarded ticket to receive. */
data class TicketReceiveNavArgs(val redeemItem: RedeemItem)
