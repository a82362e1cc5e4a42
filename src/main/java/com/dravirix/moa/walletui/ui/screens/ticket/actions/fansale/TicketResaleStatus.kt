package com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale

/** Whether a ticket may go on the fan sale: CAN_BE_OFFERED, or DISABLED (offered already, or not for sale). */
enum class TicketResaleStatus {
    CAN_BE_OFFERED,
    DISABLED,
    ;

    companion object {
        /**
         * Matches the exact, case-sensitive name; null or any unknown value becomes DISABLED.
         */
        fun from(value: String?): TicketResaleStatus = entries.firstOrNull { it.name == value } ?: DISABLED
    }
}
