package com.dravirix.moa.wallet.api.fansale

import com.dravirix.moa.core.api.common.OptionalServiceResult
import com.dravirix.moa.wallet.api.fansale.models.FanSaleOffer
import com.dravirix.moa.wallet.api.fansale.models.FanSaleOfferCreation
import com.dravirix.moa.wallet.api.fansale.models.FanSaleStatusData
import com.dravirix.moa.wallet.api.fansale.models.FanSaleTicket
import com.dravirix.moa.wallet.api.ticket.models.Ticket

/**
 * The resale of the customer's tickets on the fan sale, from checking their status to creating and
 * publishing an offer.
 */
interface FanSaleService {
    /** Where the ticket stands in the fan sale; null for a ticket not offered there. */
    fun getFanSaleStatusData(ticket: Ticket): FanSaleStatusData?

    /** The event's tickets as the fan sale knows them, each with whether it may be offered. */
    suspend fun getFanSaleTickets(tdlEventId: String): OptionalServiceResult<List<FanSaleTicket>>

    /** The fan sale shop's page where the customer sells the tickets [tdlTicketIds] of the event. */
    suspend fun getFanSaleShopUrl(tdlEventId: String, tdlTicketIds: List<String>): OptionalServiceResult<String>

    /** A new offer of the passes, or the customer's data that the fan sale needs first. */
    suspend fun createOffer(tdlEventId: String, passIds: List<String>): OptionalServiceResult<FanSaleOfferCreation>

    /**
     * The offer under [uuid], as createOffer named it, with its tickets and whether it is
     * published yet.
     */
    suspend fun getOffer(uuid: String): OptionalServiceResult<FanSaleOffer>

    /** Puts the offer on the fan sale; the wallet then shows its tickets as offered. */
    suspend fun publishOffer(uuid: String): OptionalServiceResult<FanSaleOffer>
}
