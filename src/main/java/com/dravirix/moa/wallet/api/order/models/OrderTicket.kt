package com.dravirix.moa.wallet.api.order.models

import com.dravirix.moa.wallet.api.pass.models.PersonalizationData
import com.dravirix.moa.wallet.api.ticket.models.TicketCTA

/** A ticket of an order as the order ticket API gives it, with the actions the customer may take now. */
data class OrderTicket(
    val orderId: String,
    val resaleState: ResaleStatus?,
    val ticketType: OrderTicketType?,
    val ticketState: OrderTicketState?,
    val personalizationData: PersonalizationData?,
    val isResaleAllowed: Boolean,
    val fansaleUrl: String?,
    val ticketPrintDirectUrl: String?,
    val eTicketUrls: OrderETicketsUrls?,
    val allowedActions: List<TicketCTA>,
    val isBlocked: Boolean,
)

/**
 * Only FAN_SALE counts here; FAN_SALE_PENDING does not permit resale.
 */
fun OrderTicket.isResaleAllowed(): Boolean {
    return allowedActions.contains(TicketCTA.FAN_SALE)
}
