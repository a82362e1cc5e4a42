package com.dravirix.moa.wallet.data.common.persistence.entitiy

import com.dravirix.moa.core.data.wallet.BlockedPassSQL
import com.dravirix.moa.core.data.wallet.OrderTicketSQL
import com.dravirix.moa.core.data.wallet.PassSQL
import com.dravirix.moa.wallet.api.pass.models.PersonalizationData
import com.dravirix.moa.wallet.api.ticket.models.TicketPrintData
import kotlinx.serialization.Serializable

/** The stored rows of one ticket: its pass, its order ticket and the blocked-pass entry of either. */
data class TicketEntity(
    val tdlTicketId: String,
    val passEntity: PassSQL?,
    val orderTicketEntity: OrderTicketSQL?,
    val blockedPassEntity: BlockedPassSQL?,
)

/** The stored form (JSON) of a ticket's personalization. */
@Serializable
data class PersonalizationEntity(
    val firstName: String? = null,
    val lastName: String? = null,
) {
    /**
     * Copies both names as stored; a key missing from the stored JSON arrives here as null because
     * every field defaults to null.
     */
    fun toDomainModel() = PersonalizationData(firstName = firstName, lastName = lastName)
}

/** The stored form (JSON) of a ticket's print data. */
@Serializable
data class PrintDataEntity(
    val sector: String? = null,
    val area: String? = null,
    val row: String? = null,
    val seat: String? = null,
    val personalizationData: String? = null,
) {
    /**
     * personalizationData stays the raw string it was stored as and is handed on without being
     * decoded.
     */
    fun toDomainModel() = TicketPrintData(
        sector = sector,
        area = area,
        row = row,
        seat = seat,
        personalizationData = personalizationData,
    )
}
