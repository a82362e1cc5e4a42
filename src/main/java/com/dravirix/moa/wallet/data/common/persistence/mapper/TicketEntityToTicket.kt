/*
 * Builds the Ticket domain model from a TicketEntity that may hold a pass row, an order-ticket row
 * or both. The pass is delegated to the pass mapper and the order ticket to the order-ticket
 * mapper along with its blocked-pass row. Print data, personalization and entrance times are
 * chosen by preferring the pass, with the order ticket as a fallback under the rules below.
 */
package com.dravirix.moa.wallet.data.common.persistence.mapper

import com.dravirix.moa.core.data.wallet.OrderTicketSQL
import com.dravirix.moa.core.data.wallet.PassSQL
import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.pass.models.PassState
import com.dravirix.moa.wallet.api.pass.models.PersonalizationData
import com.dravirix.moa.wallet.api.ticket.models.Ticket
import com.dravirix.moa.wallet.api.ticket.models.TicketPrintData
import com.dravirix.moa.wallet.api.ticket.models.TimeslotEntranceTimes
import com.dravirix.moa.wallet.data.common.persistence.entitiy.PersonalizationEntity
import com.dravirix.moa.wallet.data.common.persistence.entitiy.PrintDataEntity
import com.dravirix.moa.wallet.data.common.persistence.entitiy.TicketEntity
import com.dravirix.moa.wallet.generated.orderticket.OTV1TicketType

import kotlin.time.Instant

import kotlinx.serialization.json.Json

private val json = Json.Default

internal fun TicketEntity.toDomainModel(
    customerId: String?,
    liveEvent: LiveEvent?,
    now: Instant,
) = Ticket(
    tdlTicketId = tdlTicketId,
    pass = passEntity?.toDomainModel(
        customerId = customerId,
        liveEvent = liveEvent,
        now = now,
    ),
    orderTicket = orderTicketEntity?.toDomainModel(blockedPassEntity),
    printData = getPrintData(this),
    personalizationData = getPersonalizationData(this),
    isETicket = isETicket(this),
    timeslotEntranceTimes = passEntity?.toEntranceTimes() ?: orderTicketEntity?.getEntranceTimes()
)

/**
 * Both ends are required, and a parse failure gives null. Order-ticket times carry no timeslot
 * name.
 */
private fun OrderTicketSQL.getEntranceTimes(): TimeslotEntranceTimes? = run {
    val start = o_timeslotStart ?: return null
    val end = o_timeslotEnd ?: return null
    runCatching {
        TimeslotEntranceTimes(Instant.parse(start), Instant.parse(end), null)
    }.getOrNull()
}

internal fun PassSQL.toEntranceTimes(): TimeslotEntranceTimes? = run {
    val start = p_timeslotStart ?: return null
    val end = p_timeslotEnd ?: return null
    runCatching {
        TimeslotEntranceTimes(
            timeslotEntranceStartDate = Instant.parse(start),
            timeslotEntranceEndDate = Instant.parse(end),
            timeslotName = p_timeslotName,
        )
    }.getOrNull()
}

/**
 * A null string gives null. Malformed JSON is not caught here.
 */
private fun deserializePrintData(data: String?) = data?.let {
    json.decodeFromString<PrintDataEntity>(it).toDomainModel()
}

private fun getPrintData(entity: TicketEntity): TicketPrintData? = when {
    entity.passEntity != null -> {
        val pass = entity.passEntity!!
        when {
            // While a pass is ISSUING, the order ticket's print data is preferred. The pass's own
            // data is used only if the order ticket has none.
            pass.p_passStateValue == PassState.ISSUING.value -> {
                entity.orderTicketEntity?.o_printData?.let {
                    deserializePrintData(it)
                } ?: deserializePrintData(pass.p_printData)
            }
            else -> deserializePrintData(pass.p_printData)
        }
    }
    else -> deserializePrintData(entity.orderTicketEntity?.o_printData)
}

private fun deserializePersonalizationData(data: String?) = data?.let {
    json.decodeFromString<PersonalizationEntity>(it).toDomainModel()
}

/**
 * If a pass exists, its personalization is used even when null, with no fallback to the order
 * ticket.
 */
private fun getPersonalizationData(entity: TicketEntity): PersonalizationData? = when {
    entity.passEntity != null -> deserializePersonalizationData(entity.passEntity!!.p_personalizationData)
    entity.orderTicketEntity != null -> deserializePersonalizationData(entity.orderTicketEntity!!.o_personalizationData)
    else -> null
}

/**
 * Any ticket with a pass counts as an e-ticket. Otherwise the order ticket's type is compared with
 * the E_TICKET and PASS values.
 */
private fun isETicket(entity: TicketEntity) = when {
    entity.passEntity != null -> true
    else -> {
        val ticketType = entity.orderTicketEntity?.o_ticketType
        ticketType == OTV1TicketType.E_TICKET.value || ticketType == OTV1TicketType.PASS.value
    }
}
