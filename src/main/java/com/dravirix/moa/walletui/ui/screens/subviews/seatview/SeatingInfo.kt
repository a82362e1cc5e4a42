package com.dravirix.moa.walletui.ui.screens.subviews.seatview

import com.dravirix.moa.wallet.api.ticket.models.TicketPrintData

/** Where a ticket's seat is, as its print shows it. */
data class SeatingInfo(
    val sector: String?,
    val area: String?,
    val row: String?,
    val seat: String?,
) {
    /** The seat in one line ("Tribüne B · Row 4 · Seat 17"), as the event detail shows it. */
    val description: String
        get() = listOfNotNull(sector, area, row?.let { "Row $it" }, seat?.let { "Seat $it" }).joinToString(" · ")

    companion object {
        // Has no parts, so its description is the empty string.
        fun default() = SeatingInfo(null, null, null, null)

        // Missing print data gives the empty seat. Missing parts are left out of the description:
        // only row "4" gives "Row 4".
        fun fromPrintData(printData: TicketPrintData?) =
            printData?.let { SeatingInfo(it.sector, it.area, it.row, it.seat) } ?: default()
    }
}
