package com.dravirix.moa.wallet.domain.fansale

import com.dravirix.moa.core.api.common.OptionalServiceResult
import com.dravirix.moa.core.api.error.SDKException
import com.dravirix.moa.wallet.api.fansale.FanSaleService
import com.dravirix.moa.wallet.api.fansale.models.FanSaleOffer
import com.dravirix.moa.wallet.api.fansale.models.FanSaleOfferCreation
import com.dravirix.moa.wallet.api.fansale.models.FanSaleStatusData
import com.dravirix.moa.wallet.api.fansale.models.FanSaleTicket
import com.dravirix.moa.wallet.api.order.models.ResaleStatus
import com.dravirix.moa.wallet.api.pass.models.PassState
import com.dravirix.moa.wallet.api.ticket.models.Ticket
import com.dravirix.moa.wallet.api.ticket.models.isResold
import com.dravirix.moa.wallet.domain.liveevent.LiveEventLoadRepository

internal class FanSaleServiceImpl(
    private val fanSaleRepository: FanSaleRepository,
    private val liveEventLoadRepository: LiveEventLoadRepository,
) : FanSaleService {
    /** A ticket is on the fan sale when its pass is in resale or its order ticket is offered there. */
    override fun getFanSaleStatusData(ticket: Ticket): FanSaleStatusData? {
        // Sold is checked first, so a sold ticket reports SOLD even while its pass still shows
        // RESALE.
        val status = when {
            ticket.isResold -> ResaleStatus.SOLD
            ticket.pass?.state == PassState.RESALE || ticket.orderTicket?.resaleState == ResaleStatus.ON_RESALE ->
                ResaleStatus.ON_RESALE
            else -> return null
        }
        // fansaleUrl may be null when the ticket has no order ticket.
        return FanSaleStatusData(status, ticket.orderTicket?.fansaleUrl)
    }

    override suspend fun getFanSaleTickets(tdlEventId: String): OptionalServiceResult<List<FanSaleTicket>> =
        fanSaleRepository.loadTickets(tdlEventId).toServiceResult()

    override suspend fun getFanSaleShopUrl(tdlEventId: String, tdlTicketIds: List<String>): OptionalServiceResult<String> =
        fanSaleRepository.sellPassUrl(tdlEventId, tdlTicketIds).toServiceResult()

    override suspend fun createOffer(tdlEventId: String, passIds: List<String>): OptionalServiceResult<FanSaleOfferCreation> =
        fanSaleRepository.createOffer(tdlEventId, passIds).toServiceResult()

    override suspend fun getOffer(uuid: String): OptionalServiceResult<FanSaleOffer> = fanSaleRepository.loadOffer(uuid).toServiceResult()

    /** A published offer loads the wallet anew, so its tickets show as offered. */
    override suspend fun publishOffer(uuid: String): OptionalServiceResult<FanSaleOffer> =
        fanSaleRepository.publishOffer(uuid).onSuccess { liveEventLoadRepository.loadLiveEvents() }.toServiceResult()
}

/**
 * Any error that is not an SDKException is wrapped, keeping its message and cause.
 */
private fun <T> Result<T>.toServiceResult(): OptionalServiceResult<T> = fold(
    { OptionalServiceResult.Success(it) },
    { OptionalServiceResult.Error(it as? SDKException ?: SDKException(it.message, it)) },
)
