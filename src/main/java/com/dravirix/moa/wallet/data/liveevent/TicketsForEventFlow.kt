/*
 * Cold flow that adapts the database ticket flow: nothing runs until collect is called. Each
 * collection subscribes to the underlying flow through a fresh TicketsForEventCollector bound to
 * the caller's collector, the event id and the repository.
 */
package com.dravirix.moa.wallet.data.liveevent

import com.dravirix.moa.wallet.api.ticket.models.Ticket
import com.dravirix.moa.wallet.data.common.persistence.entitiy.TicketEntity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TicketsForEventFlow(
    private val flow: Flow<List<TicketEntity>?>,
    private val repository: LiveEventRepositoryImpl,
    private val tdlEventId: String,
) : Flow<List<Ticket>?> {
    override suspend fun collect(collector: FlowCollector<List<Ticket>?>) {
        flow.collect(
            collector =
                TicketsForEventCollector(
                    downstream = collector,
                    repository = repository,
                    tdlEventId = tdlEventId,
                ),
        )
    }
}
