package com.dravirix.moa.wallet.api.pass

import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.pass.models.TicketPass
import com.dravirix.moa.wallet.api.ticket.models.QRCodeTicketStatus
import com.dravirix.moa.wallet.api.ticket.models.TicketInfoWrapper

interface PassService {
    /** Whether the pass shows its barcode for [liveEvent] now. */
    fun getBarcodeStatus(pass: TicketPass, liveEvent: LiveEvent): QRCodeTicketStatus

    /** The pass's info lines (holder, pass id and, with [showBarcode], the barcode). */
    suspend fun getPassTicketInfo(pass: TicketPass, showBarcode: Boolean, liveEvent: LiveEvent): TicketInfoWrapper?
}
