package com.dravirix.moa.wallet.api.order.models

import com.dravirix.moa.wallet.api.ticket.models.TicketCTA

/**
 * Only FAN_SALE counts here; FAN_SALE_PENDING does not permit resale.
 */
fun OrderTicket.isResaleAllowed(): Boolean {
    return allowedActions.contains(TicketCTA.FAN_SALE)
}
