package com.dravirix.moa.walletui.ui.screens.ticket.tabs

import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.ticket.models.Ticket
import com.dravirix.moa.walletui.ui.screens.ticket.tabs.models.TicketWithActionsAndInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/** Starts the enrichment of each ticket as a child of the scope, in the tickets' order. */
internal class EnrichTicketsAsync(
    private val tickets: List<Ticket>,
    private val liveEvent: LiveEvent?,
    private val viewModel: TicketTabScreenViewModel,
) : suspend (CoroutineScope) -> List<Deferred<TicketWithActionsAndInfo>> {
    override suspend fun invoke(scope: CoroutineScope): List<Deferred<TicketWithActionsAndInfo>> = tickets.map { ticket ->
        scope.async(block = EnrichTicketWithActionsAndInfo(ticket, liveEvent, viewModel))
    }
}
