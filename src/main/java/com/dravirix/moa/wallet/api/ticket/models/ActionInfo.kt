package com.dravirix.moa.wallet.api.ticket.models

import com.dravirix.moa.core.api.i18n.TextResourceEnum

/**
 * Local action info that provides an action and its label
 */
data class ActionInfo(
    val action: TicketCTA,
    val label: TextResourceEnum
)
