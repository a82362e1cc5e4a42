package com.dravirix.moa.wallet.api.ticket.info

import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventMainType
import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventSubType
import com.dravirix.moa.wallet.api.pass.models.TicketPass
import com.dravirix.moa.wallet.api.ticket.models.BubbleDefinition
import com.dravirix.moa.wallet.api.ticket.models.DetailSubHeader
import com.dravirix.moa.wallet.api.ticket.models.Ticket
import com.dravirix.moa.wallet.api.ticket.models.TicketGroupingType
import com.dravirix.moa.wallet.api.ticket.models.TicketInfoBasic
import com.dravirix.moa.wallet.api.ticket.models.TicketInfoExtended
import com.dravirix.moa.wallet.api.ticket.models.TicketInfoMedium
import com.dravirix.moa.wallet.api.ticket.models.TicketInfoWrapper

/** The texts and actions that the wallet shows for a ticket; null where there is nothing to show. */
interface TicketInfoService {
    /**
     * The header takes the types rather than an event, and either may be null, as on LiveEvent;
     * [noOfTickets] drives the count text.
     */
    fun getDetailTicketGroupHeader(
        groupType: TicketGroupingType,
        noOfTickets: Int,
        eventMainType: LiveEventMainType?,
        eventSubType: LiveEventSubType?,
    ): DetailSubHeader

    /**
     * Null where the ticket's card shows no bubble.
     */
    fun getTicketTopBubble(ticket: Ticket): BubbleDefinition?

    suspend fun getPassTicketInfo(ticket: Ticket, pass: TicketPass, showBarcode: Boolean, event: LiveEvent?): TicketInfoWrapper?

    fun getTicketInfoBasic(ticket: Ticket): TicketInfoBasic?

    fun getTicketInfoMedium(ticket: Ticket): TicketInfoMedium?

    fun getTicketInfoExtended(ticket: Ticket, liveEvent: LiveEvent?): TicketInfoExtended?

    fun getPersonalisationInfo(ticket: Ticket): TicketInfoWrapper?
}
