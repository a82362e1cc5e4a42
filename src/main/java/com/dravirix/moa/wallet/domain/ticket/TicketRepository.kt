/*
 * Defines the domain contract for tickets, each addressed by ticket id together with its event id:
 * Flow and suspend reads, plus repersonalization calls that wrap their outcome in Result.
 */
package com.dravirix.moa.wallet.domain.ticket

import com.dravirix.moa.wallet.api.pass.models.PersonalizationData
import com.dravirix.moa.wallet.api.ticket.models.Ticket
import com.dravirix.moa.wallet.api.ticket.models.repersonalization.RepersonalizationFee
import com.dravirix.moa.wallet.api.ticket.models.repersonalization.RepersonalizationResponse
import kotlinx.coroutines.flow.Flow

interface TicketRepository {
    fun watchTicket(tdlTicketId: String, tdlEventId: String): Flow<Ticket?>
    suspend fun getTicket(tdlTicketId: String, tdlEventId: String): Ticket?
    suspend fun requestRepersonalizationFee(tdlEventId: String): Result<RepersonalizationFee>
    suspend fun startWebRepersonalization(passId: String, tdlTicketId: String, personalizationData: PersonalizationData): Result<RepersonalizationResponse>
    /**
     * Batch form of getTicket for many ids within one event; unlike getTicket it returns a
     * non-null list.
     */
    suspend fun getTickets(tdlTicketIds: List<String>, tdlEventId: String): List<Ticket>
}
