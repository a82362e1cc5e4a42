package com.dravirix.moa.wallet.api.ticket.models

import com.dravirix.moa.wallet.api.order.models.OrderTicket
import com.dravirix.moa.wallet.api.order.models.ResaleStatus
import com.dravirix.moa.wallet.api.pass.models.PersonalizationData
import com.dravirix.moa.wallet.api.pass.models.TicketPass
import kotlin.time.Instant

/** One ticket of an event: its pass, its order ticket, or both. */
data class Ticket(
    val tdlTicketId: String,
    val pass: TicketPass?,
    val orderTicket: OrderTicket?,
    val printData: TicketPrintData?,
    val personalizationData: PersonalizationData?,
    val isETicket: Boolean,
    val timeslotEntranceTimes: TimeslotEntranceTimes?,
)

/** A ticket sold on the fan sale: its order ticket's resale went through. */
val Ticket.isResold: Boolean
    get() = orderTicket?.resaleState == ResaleStatus.SOLD

/** What the ticket's print shows: the seat, and the name it is personalized for. */
data class TicketPrintData(
    val sector: String?,
    val area: String?,
    val row: String?,
    val seat: String?,
    val personalizationData: String?,
)

/**
 * Both entrance dates are always set, unlike the event's own nullable dates; a ticket without a
 * slot has null here.
 */
data class TimeslotEntranceTimes(
    val timeslotEntranceStartDate: Instant,
    val timeslotEntranceEndDate: Instant,
    val timeslotName: String?,
)

/** Whether a pass shows its barcode as a QR code now. */
enum class QRCodeTicketStatus {
    TICKET_WITH_QR,
    TICKET_WITHOUT_QR,
}
