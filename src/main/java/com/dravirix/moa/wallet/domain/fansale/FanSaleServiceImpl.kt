package com.dravirix.moa.wallet.domain.fansale

import com.dravirix.moa.wallet.api.fansale.FanSaleService
import com.dravirix.moa.wallet.api.fansale.models.FanSaleStatusData
import com.dravirix.moa.wallet.api.order.models.ResaleStatus
import com.dravirix.moa.wallet.api.pass.models.PassState
import com.dravirix.moa.wallet.api.ticket.models.Ticket
import com.dravirix.moa.wallet.api.ticket.models.isResold

internal class FanSaleServiceImpl : FanSaleService {
    /** A ticket is on the fan sale when its pass is in resale or its order ticket is offered there. */
    override fun getFanSaleStatusData(ticket: Ticket): FanSaleStatusData? {
        val status = when {
            ticket.isResold -> ResaleStatus.SOLD
            ticket.pass?.state == PassState.RESALE || ticket.orderTicket?.resaleState == ResaleStatus.ON_RESALE ->
                ResaleStatus.ON_RESALE
            else -> return null
        }
        return FanSaleStatusData(status, ticket.orderTicket?.fansaleUrl)
    }
}
