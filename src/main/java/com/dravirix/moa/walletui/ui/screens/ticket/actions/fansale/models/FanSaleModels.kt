package com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.models

import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.TicketResaleStatus

/** A ticket as the fan sale lists it. */
data class FanSaleTicketInfo(
    val ticketId: String,
    val productName: String,
    val entryCode: String,
    val ticketCode: String,
    val entryCodeEncrypted: String,
    val placeDescription: String,
    val sector: String,
    val row: String,
    val seat: String,
    val isOptOut: Boolean,
    val passId: Int,
)

/** A ticket of the fan-sale selection, whether it may be offered and whether it is chosen. */
data class FanSaleTicketSelectionInfo(
    val ticketInfo: FanSaleTicketInfo,
    val resaleStatus: TicketResaleStatus,
    val isSelected: Boolean = false,
)
