/*
 * Names the actions a ticket may offer, and OrderTicket and TicketPass list the allowed ones.
 */
package com.dravirix.moa.wallet.api.ticket.models

enum class TicketCTA {
    CALENDAR_SHARE,
    EVENT_SHARE,
    FAN_SALE,
    TRANSFER_START,
    TRANSFER_RESET,
    HAND_BACK_HOLDER,
    REQUEST_CANCELLATION,
    RE_PERSONALIZATION,
    SHOW_E_TICKET,
    PRINT_TICKET_DIRECT,
    FAN_SALE_PENDING
}
