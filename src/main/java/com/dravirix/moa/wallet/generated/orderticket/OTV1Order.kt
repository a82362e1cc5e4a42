package com.dravirix.moa.wallet.generated.orderticket

import com.dravirix.moa.wallet.data.common.persistence.entitiy.PersonalizationEntity
import com.dravirix.moa.wallet.data.common.persistence.entitiy.PrintDataEntity
import kotlinx.serialization.Serializable

/** The order ticket API's answer: the customer's orders with their tickets. */
@Serializable
data class OTV1OrderList(val orders: List<OTV1Order> = emptyList())

/**
 * The tickets list defaults to empty, so an order sent without tickets decodes. The order date may
 * be absent.
 */
@Serializable
data class OTV1Order(
    val orderId: String,
    val orderDate: String? = null,
    val tickets: List<OTV1Ticket> = emptyList(),
)

/** An order ticket; ticketType holds an OTV1TicketType value, passId the pass of a PASS ticket. */
@Serializable
data class OTV1Ticket(
    val tdlTicketId: String,
    val tdlEventId: String,
    val passId: String? = null,
    val ticketType: String? = null,
    val ticketState: String? = null,
    val resaleState: String? = null,
    val resalableOnFanSale: Boolean = false,
    val fansaleUrlPathSeat: String? = null,
    val ticketDirectUrl: String? = null,
    val htmlUrl: String? = null,
    val googleUrl: String? = null,
    val walletUrl: String? = null,
    val barcodeUrl: String? = null,
    val printData: PrintDataEntity? = null,
    val personalization: PersonalizationEntity? = null,
    val timeslotStart: String? = null,
    val timeslotEnd: String? = null,
)

/** The ticket types of the order ticket API. */
enum class OTV1TicketType(val value: String) {
    /**
     * Each wire value equals its constant's name. Tickets keep ticketType as a String, so a type
     * not listed here still decodes.
     */
    STANDARD("STANDARD"),
    E_TICKET("E_TICKET"),
    TICKET_DIRECT("TICKET_DIRECT"),
    PASS("PASS"),
}
