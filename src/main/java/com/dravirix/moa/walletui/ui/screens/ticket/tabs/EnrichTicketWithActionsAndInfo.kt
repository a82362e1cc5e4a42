package com.dravirix.moa.walletui.ui.screens.ticket.tabs

import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.pass.models.TicketPass
import com.dravirix.moa.wallet.api.ticket.models.QRCodeTicketStatus
import com.dravirix.moa.wallet.api.ticket.models.Ticket
import com.dravirix.moa.wallet.api.ticket.models.TicketCTA
import com.dravirix.moa.wallet.api.ticket.models.TicketInfoExtended
import com.dravirix.moa.wallet.api.ticket.models.TicketInfoMedium
import com.dravirix.moa.walletui.ui.screens.subviews.seatview.SeatingInfo
import com.dravirix.moa.walletui.ui.screens.ticket.tabs.models.TicketWithActionsAndInfo
import kotlinx.coroutines.CoroutineScope

/**
 * Take a LiveEvent and enrich Ticket with ticket actions and info
 */
internal class EnrichTicketWithActionsAndInfo(
    private val ticket: Ticket,
    private val liveEvent: LiveEvent?,
    private val viewModel: TicketTabScreenViewModel,
) : suspend (CoroutineScope) -> TicketWithActionsAndInfo {

    /**
     * Builds one ticket's view data; a null liveEvent still yields a result, with no QR code and
     * status TICKET_WITHOUT_QR.
     */
    override suspend fun invoke(scope: CoroutineScope): TicketWithActionsAndInfo {
        val pass: TicketPass? = ticket.pass
        // Order matters: a missing liveEvent wins over a present pass, and only a pass with a
        // liveEvent gets a status from passService; otherwise it is null.
        val qRCodeTicketStatus: QRCodeTicketStatus? = when {
            liveEvent == null -> QRCodeTicketStatus.TICKET_WITHOUT_QR
            pass != null -> viewModel.passService.getBarcodeStatus(pass, liveEvent)
            else -> null
        }
        // The QR code needs both pass and liveEvent, and its visibility flag is true only when the
        // status is TICKET_WITH_QR.
        val ticketQrCode = if (pass != null && liveEvent != null) {
            viewModel.passService.getPassTicketInfo(
                pass,
                qRCodeTicketStatus == QRCodeTicketStatus.TICKET_WITH_QR,
                liveEvent
            )
        } else {
            null
        }
        val ticketInfoMedium: TicketInfoMedium? = viewModel.ticketInfoService.getTicketInfoMedium(ticket)
        val ticketInfoExtended: TicketInfoExtended? =
            viewModel.ticketInfoService.getTicketInfoExtended(ticket, liveEvent)
        // Converted to a set so the RE_PERSONALIZATION check ignores duplicate CTAs.
        val allCTAs: Set<TicketCTA> =
            viewModel.extractAllTicketCTAs(ticketInfoExtended, ticketInfoMedium).toSet()
        // The url is loaded here and again for the result field, so two separate loads happen per
        // ticket.
        val rePersonalizationUrl = viewModel.loadRepersonlizationUrl(ticket)
        // A ticket counts as no-QR when either a repersonalization url loads or the CTA list
        // offers re-personalization.
        val isNoQrTicket: Boolean = rePersonalizationUrl != null
                || allCTAs.contains(TicketCTA.RE_PERSONALIZATION)
        val fanSaleStatusData = viewModel.fanSaleService.getFanSaleStatusData(ticket)
        // A null pass counts as not forwarded.
        val wasForwardedToCustomer = pass?.wasForwardedToCustomerAsHolder == true
        return TicketWithActionsAndInfo(
            ticket = ticket,
            ticketInfoTop = ticketInfoMedium,
            ticketInfoBottom = ticketInfoExtended,
            passTicketInfo = ticketQrCode,
            fanSaleTicketInfo = fanSaleStatusData,
            hasPassBeenForwardedToHolder = wasForwardedToCustomer,
            orderData = ticket.orderTicket?.orderId?.let { orderId ->
                viewModel.orderService.findOrderById(orderId)?.let { order ->
                    viewModel.orderService.getOrderInfo(order)
                }
            },
            barcodeStatus = qRCodeTicketStatus,
            bubbleDefinition = viewModel.ticketInfoService.getTicketTopBubble(ticket),
            seatingInfo = SeatingInfo.fromPrintData(ticket.printData),
            showPersonalizationInfo = isNoQrTicket,
            personalisationInfo = viewModel.ticketInfoService.getPersonalisationInfo(ticket),
            repersonalizationUrl = viewModel.loadRepersonlizationUrl(ticket),
        )
    }
}
