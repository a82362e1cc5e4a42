package com.dravirix.moa.wallet.data.common.persistence.mapper

import com.dravirix.moa.core.data.NativeSystem
import com.dravirix.moa.core.data.platform
import com.dravirix.moa.core.data.common.getBoolValue
import com.dravirix.moa.core.data.wallet.BlockedPassSQL
import com.dravirix.moa.core.data.wallet.OrderTicketSQL
import com.dravirix.moa.wallet.api.order.models.OrderETicketsUrls
import com.dravirix.moa.wallet.api.order.models.OrderTicket
import com.dravirix.moa.wallet.api.order.models.OrderTicketState
import com.dravirix.moa.wallet.api.order.models.OrderTicketType
import com.dravirix.moa.wallet.api.order.models.ResaleStatus
import com.dravirix.moa.wallet.api.ticket.models.TicketCTA
import com.dravirix.moa.wallet.data.common.persistence.entitiy.PersonalizationEntity

import kotlinx.serialization.json.Json

private val json = Json.Default

/**
 * Returns null only when the HTML URL, the chosen wallet URL and the barcode URL are all null.
 * Otherwise it wraps all three, and any of them may still be null.
 */
private fun OrderTicketSQL.eTicketUrls(): OrderETicketsUrls? {
    val html = o_htmlURL
    // The google slot holds o_googleURL on Android and o_walletURL on every other OS.
    val google = if (platform.osType == NativeSystem.ANDROID) o_googleURL else o_walletURL

    return when {
        o_htmlURL == null && google == null && o_barcodeURL == null -> null
        else -> OrderETicketsUrls(
            google = google,
            html = html,
            barcode = o_barcodeURL,
        )
    }
}

internal fun OrderTicketSQL.toDomainModel(blockedPassSQL: BlockedPassSQL?): OrderTicket = OrderTicket(
    orderId = o_orderNo,
    resaleState = runCatching { ResaleStatus.from(this.o_resaleState) }.getOrNull(),
    ticketType = runCatching { OrderTicketType.from(this.o_ticketType) }.getOrNull(),
    ticketState = runCatching { OrderTicketState.from(o_ticketState) }.getOrNull(),
    personalizationData = o_personalizationData?.let {
        json.decodeFromString<PersonalizationEntity>(it)
            .toDomainModel()
    },
    isResaleAllowed = getBoolValue(o_resalableOnFanSale),
    fansaleUrl = o_fansaleUrlPathSeat,
    ticketPrintDirectUrl = o_ticketDirectURL,
    eTicketUrls = eTicketUrls(),
    allowedActions = getCTAs(),
    // a pass is blocked unless its blocked-pass entry has been validated
    isBlocked = this.o_ticketType == OrderTicketType.PASS.value &&
            blockedPassSQL != null &&
            blockedPassSQL.b_isValidate?.let { getBoolValue(it) } != true,
)

/**
 * Actions are offered only for STANDARD tickets that are not passes. For example, an E_TICKET that
 * is not in resale, is resalable on fan sale and has an HTML URL yields FAN_SALE and then
 * SHOW_E_TICKET.
 */
private fun OrderTicketSQL.getCTAs(): List<TicketCTA> {
    val ctas = mutableListOf<TicketCTA>()
    // An unparseable state gives null, so the list stays empty.
    val state = runCatching { OrderTicketState.from(this.o_ticketState) }.getOrNull()

    if (state != null && state == OrderTicketState.STANDARD && o_ticketType != OrderTicketType.PASS.value) {
        // ON_RESALE yields only FAN_SALE_PENDING, because the display actions below require
        // NOT_IN_RESALE_PROCESS.
        if (o_resaleState == ResaleStatus.ON_RESALE.value) {
            ctas.add(TicketCTA.FAN_SALE_PENDING)
        } else if (getBoolValue(o_resalableOnFanSale) && o_resaleState == ResaleStatus.NOT_IN_RESALE_PROCESS.value) {
            ctas.add(TicketCTA.FAN_SALE)
        }

        // Showing or printing the ticket needs both the matching type and its URL.
        if (o_resaleState == ResaleStatus.NOT_IN_RESALE_PROCESS.value) {
            if (o_ticketType == OrderTicketType.E_TICKET.value && o_htmlURL != null) {
                ctas.add(TicketCTA.SHOW_E_TICKET)
            }
            if (o_ticketType == OrderTicketType.TICKET_DIRECT.value && o_ticketDirectURL != null) {
                ctas.add(TicketCTA.PRINT_TICKET_DIRECT)
            }
        }
    }

    return ctas
}
