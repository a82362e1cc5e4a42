package com.dravirix.moa.walletui.ui.screens.ticket.tabs

import com.dravirix.moa.wallet.api.ticket.models.Ticket
import kotlinx.coroutines.flow.FlowCollector

/** Starts the event's tickets with none, so the tab's state is there (Initial) before the first load answers. */
internal class TicketsForLiveEventOnStart : suspend (FlowCollector<List<Ticket>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<Ticket>>) {
        collector.emit(emptyList())
    }
}
