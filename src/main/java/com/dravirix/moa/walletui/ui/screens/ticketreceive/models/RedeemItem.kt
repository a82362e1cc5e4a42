package com.dravirix.moa.walletui.ui.screens.ticketreceive.models

import kotlinx.serialization.Serializable

/** A ticket forwarded to the customer: the claim that a link names, and the ticket's event. */
@Serializable
data class RedeemItem(val claimId: String, val tdlEventId: String)
