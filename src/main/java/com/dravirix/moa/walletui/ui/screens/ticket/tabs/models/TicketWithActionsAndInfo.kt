/*
 * Bundles a Ticket with its optional info blocks, fan-sale status, barcode status, bubble
 * definition, seating and personalisation fields into one value object whose properties are
 * read-only.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.tabs.models

import com.dravirix.moa.wallet.api.fansale.models.FanSaleStatusData
import com.dravirix.moa.wallet.api.ticket.models.BubbleDefinition
import com.dravirix.moa.wallet.api.ticket.models.QRCodeTicketStatus
import com.dravirix.moa.wallet.api.ticket.models.Ticket
import com.dravirix.moa.wallet.api.ticket.models.TicketInfoExtended
import com.dravirix.moa.wallet.api.ticket.models.TicketInfoMedium
import com.dravirix.moa.wallet.api.ticket.models.TicketInfoWrapper
import com.dravirix.moa.walletui.ui.screens.subviews.seatview.SeatingInfo

/**
 * Only ticket, seatingInfo and the two Boolean flags are non-nullable, so readers must handle any
 * of the other nine being absent; equality and copy span all thirteen properties.
 */
data class TicketWithActionsAndInfo(
    val ticket: Ticket,
    val ticketInfoTop: TicketInfoMedium?,
    val ticketInfoBottom: TicketInfoExtended?,
    val passTicketInfo: TicketInfoWrapper?,
    val fanSaleTicketInfo: FanSaleStatusData?,
    val hasPassBeenForwardedToHolder: Boolean,
    val orderData: TicketInfoWrapper?,
    val barcodeStatus: QRCodeTicketStatus?,
    val bubbleDefinition: BubbleDefinition?,
    val seatingInfo: SeatingInfo,
    val showPersonalizationInfo: Boolean,
    val personalisationInfo: TicketInfoWrapper?,
    val repersonalizationUrl: String?
)
