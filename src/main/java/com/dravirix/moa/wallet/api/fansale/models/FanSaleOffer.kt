package com.dravirix.moa.wallet.api.fansale.models

import kotlinx.serialization.Serializable

/** A ticket of the event as the fan sale lists it; [resaleStatus] is CAN_BE_OFFERED or DISABLED (offered, or not for sale). */
@Serializable
data class FanSaleTicket(
    val ticketId: String,
    val orderId: String? = null,
    val passId: Int,
    val productName: String = "",
    val entryCode: String = "",
    val ticketCode: String = "",
    val entryCodeEncrypted: String = "",
    val placeDescription: String = "",
    val sector: String = "",
    val row: String = "",
    val seat: String = "",
    val isOptOut: Boolean = false,
    val resaleStatus: String,
)

/**
 * The answer to an offer's creation: the new offer's [uuid], or else the form where the customer
 * still has to give the payout data or the customer data.
 */
@Serializable
data class FanSaleOfferCreation(
    val uuid: String? = null,
    val payoutDataUrl: String? = null,
    val customerDataUrl: String? = null,
)

/** An offer of tickets on the fan sale, [published] once it is on sale. */
@Serializable
data class FanSaleOffer(
    val uuid: String,
    val tickets: List<FanSaleTicket>,
    val published: Boolean = false,
)
