package com.dravirix.moa.wallet.api.pass.models

import com.dravirix.moa.wallet.api.ticket.models.TicketCTA
import com.dravirix.moa.wallet.api.ticket.models.TicketPrintData
import com.dravirix.moa.wallet.api.ticket.models.TimeslotEntranceTimes
import kotlin.time.Duration

/**
 * A pass of a ticket as the customer sees it: [allowedActions] are those the customer may take
 * now (only the holder gets any).
 */
data class TicketPass(
    val id: String,
    val holderId: String?,
    val barcode: String?,
    val state: PassState,
    val tdlEventId: String,
    val tdlOrderId: String?,
    val printData: TicketPrintData?,
    val personalizationData: PersonalizationData?,
    val isCurrentUserPassHolder: Boolean,
    val isPurchaser: Boolean,
    /** The customer holds the pass that someone else bought. */
    val wasForwardedToCustomerAsHolder: Boolean,
    /** The customer bought the pass that someone else holds. */
    val wasForwardedToCustomerAsPurchaser: Boolean,
    val claimId: String?,
    /** How long before the event start the barcode shows; null shows it at once. */
    val barcodeVisibleInterval: Duration?,
    val isPassUsed: Boolean,
    val allowedActions: List<TicketCTA>,
    val freePersonalization: Boolean?,
    val doExternalReissue: Boolean?,
    val reconciliationSucceed: Boolean?,
    val timeslotEntranceTimes: TimeslotEntranceTimes?,
)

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
