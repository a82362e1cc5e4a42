package com.dravirix.moa.wallet.api.fansale

import com.dravirix.moa.wallet.api.fansale.models.FanSaleStatusData
import com.dravirix.moa.wallet.api.ticket.models.Ticket

interface FanSaleService {
    /** Where the ticket stands in the fan sale; null for a ticket not offered there. */
    fun getFanSaleStatusData(ticket: Ticket): FanSaleStatusData?
}
