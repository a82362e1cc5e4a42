/*
 * Turns each database emission of ticket entities for one event into domain tickets for a
 * downstream collector. On every emission it reads the customer id from stored device data and
 * reloads the event. Each ticket is therefore built with the customer and event data current at
 * that emission.
 */
package com.dravirix.moa.wallet.data.liveevent

import com.dravirix.moa.core.data.devicedata.DeviceDataMapper
import com.dravirix.moa.wallet.api.ticket.models.Ticket
import com.dravirix.moa.wallet.data.common.persistence.entitiy.TicketEntity
import com.dravirix.moa.wallet.data.common.persistence.mapper.toDomainModel

import kotlinx.coroutines.flow.FlowCollector

class TicketsForEventCollector(
    private val downstream: FlowCollector<List<Ticket>?>,
    private val repository: LiveEventRepositoryImpl,
    private val tdlEventId: String,
) : FlowCollector<List<TicketEntity>?> {
    override suspend fun emit(value: List<TicketEntity>?) {
        val customerId =
            DeviceDataMapper
                .toCustomerInfo(repository.walletDbRepository.getDeviceData())
                .customerId
        val event =
            repository.walletDbRepository
                .loadLocalLiveEvent(tdlEventId)
                ?.toDomainModel()
        // A null entity list is emitted as an empty list, so this collector never passes null
        // downstream. clock.now() is read inside the map, once per ticket.
        downstream.emit(
            value?.map { ticketEntity ->
                ticketEntity.toDomainModel(
                    customerId = customerId,
                    liveEvent = event,
                    now = repository.clock.now(),
                )
            } ?: emptyList(),
        )
    }
}
