package com.dravirix.moa.wallet.data.ticket

import com.dravirix.moa.core.api.error.SDKException
import com.dravirix.moa.core.data.common.persistence.db.CoreDBRepository
import com.dravirix.moa.core.data.config.RemoteConfigSQL
import com.dravirix.moa.wallet.api.pass.models.PersonalizationData
import com.dravirix.moa.wallet.api.ticket.models.Ticket
import com.dravirix.moa.wallet.api.ticket.models.repersonalization.RepersonalizationFee
import com.dravirix.moa.wallet.api.ticket.models.repersonalization.RepersonalizationResponse
import com.dravirix.moa.wallet.data.common.network.RepersonalizationRequest
import com.dravirix.moa.wallet.data.common.network.WalletApi
import com.dravirix.moa.wallet.data.common.persistence.entitiy.PersonalizationEntity
import com.dravirix.moa.wallet.domain.liveevent.LiveEventRepository
import com.dravirix.moa.wallet.domain.ticket.TicketRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/** The stored tickets (through the event's tickets) and the repersonalization calls of the backend. */
class TicketRepositoryImpl(
    private val liveEventRepository: LiveEventRepository,
    private val walletApi: WalletApi,
    private val coreDBRepository: CoreDBRepository,
) : TicketRepository {

    /**
     * Gives null when the event has no stored tickets, or when none of them has this id.
     */
    override fun watchTicket(tdlTicketId: String, tdlEventId: String): Flow<Ticket?> =
        liveEventRepository.watchTicketsForEvent(tdlEventId).map { tickets -> tickets?.firstOrNull { it.tdlTicketId == tdlTicketId } }

    /**
     * Takes only the first emission and does not wait for the ticket to be stored.
     */
    override suspend fun getTicket(tdlTicketId: String, tdlEventId: String): Ticket? = watchTicket(tdlTicketId, tdlEventId).first()

    /**
     * Keeps the event's own ticket order, not the order of tdlTicketIds. Unknown ids are dropped,
     * and no stored tickets gives an empty list.
     */
    override suspend fun getTickets(tdlTicketIds: List<String>, tdlEventId: String): List<Ticket> =
        liveEventRepository.watchTicketsForEvent(tdlEventId).first().orEmpty().filter { it.tdlTicketId in tdlTicketIds }

    /**
     * A missing base URL gives a failure without any request.
     */
    override suspend fun requestRepersonalizationFee(tdlEventId: String): Result<RepersonalizationFee> =
        baseUrl("repersonalizationFeeBaseUrl") { it.repersonalizationFeeBaseUrl }
            .mapCatching { walletApi.getRepersonalizationFee(it, tdlEventId).getOrThrow() }

    override suspend fun startWebRepersonalization(
        passId: String,
        tdlTicketId: String,
        personalizationData: PersonalizationData,
    ): Result<RepersonalizationResponse> = baseUrl("repersonalizationBaseUrl") { it.repersonalizationBaseUrl }
        .mapCatching {
            // The personalization is sent in its stored form, with first and last name only.
            val personalization = PersonalizationEntity(personalizationData.firstName, personalizationData.lastName)
            walletApi.startRepersonalization(it, passId, RepersonalizationRequest(tdlTicketId, personalization)).getOrThrow()
        }

    /**
     * Reads only the remote config stored in the core database and never fetches one. No config,
     * or no value for this key, gives a failure naming the key.
     */
    private suspend fun baseUrl(
        name: String,
        url: (RemoteConfigSQL) -> String?,
    ): Result<String> = coreDBRepository.getRemoteConfig()?.let(url)?.let { Result.success(it) }
        ?: Result.failure(SDKException.RepositoryException("The remote config has no $name", name))
}
