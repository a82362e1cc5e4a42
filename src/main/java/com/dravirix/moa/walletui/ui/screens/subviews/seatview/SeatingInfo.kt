package com.dravirix.moa.walletui.ui.screens.subviews.seatview

import com.dravirix.moa.wallet.api.ticket.models.TicketPrintData

/** Where a ticket's seat is, as its print shows it; null parts are not printed. */
data class SeatingInfo(
    val sector: String?,
    val area: String?,
    val row: String?,
    val seat: String?,
) {
    companion object {
        fun default() = SeatingInfo(null, null, null, null)

        fun fromPrintData(printData: TicketPrintData?) =
            SeatingInfo(printData?.sector, printData?.area, printData?.row, printData?.seat)
    }
}
