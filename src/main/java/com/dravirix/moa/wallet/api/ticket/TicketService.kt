package com.dravirix.moa.wallet.api.ticket

import com.dravirix.moa.core.api.common.OptionalServiceResult
import com.dravirix.moa.wallet.api.pass.models.PersonalizationData
import com.dravirix.moa.wallet.api.ticket.models.Ticket
import kotlinx.coroutines.flow.Flow

/**
 * Tickets are watched rather than loaded, so a screen follows every change of its stored passes
 * and order tickets. Both repersonalization calls end in a web page.
 */
interface TicketService {
    /** The event's tickets, anew whenever a stored pass or order ticket of it changes. */
    fun watchTicketsForLiveEvent(tdlEventId: String): Flow<List<Ticket>>

    /**
     * The web page on which the ticket's holder personalizes it anew, for a pass whose
     * repersonalization is reissued outside the app; Success(null) for any other ticket.
     */
    suspend fun getWebRepersonalisationUrl(ticket: Ticket): OptionalServiceResult<String?>

    /**
     * Starts the ticket's repersonalization for [personalization] at the backend: the web page on
     * which it goes on (the fee's payment and the confirmation).
     */
    suspend fun startRepersonalization(ticket: Ticket, personalization: PersonalizationData): OptionalServiceResult<String>
}
