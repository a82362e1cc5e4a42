package com.dravirix.moa.walletui.ui.screens.p24only.messagehub.dialog

/** The message to highlight, and the event whose messages the hub shows (all messages without one). */
data class MessageHubInfoDialogScreenNavArgs(
    val messageId: String? = null,
    val tdlEventId: String? = null,
    val webEventId: String? = null,
    val isFromDeepLink: Boolean = false,
)
