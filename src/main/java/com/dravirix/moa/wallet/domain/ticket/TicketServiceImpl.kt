package com.dravirix.moa.wallet.domain.ticket

import com.dravirix.moa.core.api.common.OptionalServiceResult
import com.dravirix.moa.core.api.error.SDKException
import com.dravirix.moa.wallet.api.pass.models.PersonalizationData
import com.dravirix.moa.wallet.api.ticket.TicketService
import com.dravirix.moa.wallet.api.ticket.models.Ticket
import com.dravirix.moa.wallet.domain.liveevent.LiveEventRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class TicketServiceImpl(
    private val liveEventRepository: LiveEventRepository,
    private val ticketRepository: TicketRepository,
) : TicketService {

    /**
     * A missing ticket list is reported as an empty one.
     */
    override fun watchTicketsForLiveEvent(tdlEventId: String): Flow<List<Ticket>> =
        liveEventRepository.watchTicketsForEvent(tdlEventId).map { it.orEmpty() }

    /**
     * Null unless the pass asks for external reissue. A missing personalization is sent as an
     * empty PersonalizationData.
     */
    override suspend fun getWebRepersonalisationUrl(ticket: Ticket): OptionalServiceResult<String?> {
        val pass = ticket.pass
        if (pass?.doExternalReissue != true) return OptionalServiceResult.Success(null)
        return ticketRepository.startWebRepersonalization(
            passId = pass.id,
            tdlTicketId = ticket.tdlTicketId,
            personalizationData = ticket.personalizationData ?: PersonalizationData(null, null),
        ).fold(
            { OptionalServiceResult.Success(it.url) },
            { OptionalServiceResult.Error(it as? SDKException ?: SDKException(it.message, it)) },
        )
    }

    override suspend fun startRepersonalization(ticket: Ticket, personalization: PersonalizationData): OptionalServiceResult<String> {
        // Unlike the web URL lookup, a ticket without a pass is an error here.
        val pass = ticket.pass ?: return OptionalServiceResult.Error(SDKException("The ticket ${ticket.tdlTicketId} has no pass"))
        return ticketRepository.startWebRepersonalization(pass.id, ticket.tdlTicketId, personalization).fold(
            { OptionalServiceResult.Success(it.url) },
            { OptionalServiceResult.Error(it as? SDKException ?: SDKException(it.message, it)) },
        )
    }
}
