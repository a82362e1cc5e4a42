package com.dravirix.moa.wallet.api.pass.models

import com.dravirix.moa.wallet.api.ticket.models.TicketCTA

/**
 * Check if there are any [TicketCTA.FAN_SALE] actions in [allowedActions]
 */
fun TicketPass.isResaleAllowed(): Boolean {
    // A pass listing only FAN_SALE_PENDING returns false.
    return allowedActions.contains(TicketCTA.FAN_SALE)
}

/**
 * Check if there are any [TicketCTA.REQUEST_CANCELLATION] actions in [allowedActions]
 */
fun TicketPass.isCancellationAllowed(): Boolean {
    return allowedActions.contains(TicketCTA.REQUEST_CANCELLATION)
}

/**
 * Check if current state is [PassState.ISSUING]
 */
fun TicketPass.isIssuingState(): Boolean {
    // Any other state, including null if the type allows it, returns false.
    return state == PassState.ISSUING
}
