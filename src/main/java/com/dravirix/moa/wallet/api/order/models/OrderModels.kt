package com.dravirix.moa.wallet.api.order.models

import kotlin.time.Instant

data class Order(
    val orderId: String,
    val orderDate: Instant?,
)

/** Where the e-ticket shows: [google] is the wallet-pass URL of this platform. */
data class OrderETicketsUrls(
    val google: String?,
    val html: String?,
    val barcode: String?,
)

/** The types of an order ticket; [value] is the order ticket API's name. */
enum class OrderTicketType(val value: String) {
    /**
     * Each value equals its entry's name, and from compares it exactly and case-sensitively.
     */
    STANDARD("STANDARD"),
    E_TICKET("E_TICKET"),
    TICKET_DIRECT("TICKET_DIRECT"),
    PASS("PASS"),
    ;

    companion object {
        /** Throws for a value that names no type. */
        fun from(value: String?): OrderTicketType = entries.first { it.value == value }
    }
}

enum class OrderTicketState(val value: String) {
    STANDARD("STANDARD"),
    CANCELLED("CANCELLED"),
    ;

    companion object {
        /**
         * Throws NoSuchElementException for null or an unknown value; unlike PassState.from, it
         * never returns null.
         */
        fun from(value: String?): OrderTicketState = entries.first { it.value == value }
    }
}

/** Where an order ticket stands in the fan sale. */
enum class ResaleStatus(val value: String) {
    NOT_IN_RESALE_PROCESS("NOT_IN_RESALE_PROCESS"),
    ON_RESALE("ON_RESALE"),
    SOLD("SOLD"),
    ;

    companion object {
        /**
         * Throws NoSuchElementException for null or a value other than these three.
         */
        fun from(value: String?): ResaleStatus = entries.first { it.value == value }
    }
}
