package com.dravirix.moa.wallet.domain.fansale

import com.dravirix.moa.wallet.api.fansale.models.FanSaleOffer
import com.dravirix.moa.wallet.api.fansale.models.FanSaleOfferCreation
import com.dravirix.moa.wallet.api.fansale.models.FanSaleTicket

/** The fan sale's backend (the remote config's fansaleBaseUrl) and its shop (fansaleSellPassUrl). */
interface FanSaleRepository {
    /**
     * Each call fails when the remote config lacks the needed URL.
     */
    suspend fun loadTickets(tdlEventId: String): Result<List<FanSaleTicket>>

    /**
     * This builds the shop URL locally and makes no request.
     */
    suspend fun sellPassUrl(tdlEventId: String, tdlTicketIds: List<String>): Result<String>

    suspend fun createOffer(tdlEventId: String, passIds: List<String>): Result<FanSaleOfferCreation>

    suspend fun loadOffer(uuid: String): Result<FanSaleOffer>

    suspend fun publishOffer(uuid: String): Result<FanSaleOffer>
}
