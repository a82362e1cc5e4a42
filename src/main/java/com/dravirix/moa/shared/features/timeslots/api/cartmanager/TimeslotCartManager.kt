package com.dravirix.moa.shared.features.timeslots.api.cartmanager

import com.dravirix.moa.shared.features.timeslots.api.cartmanager.models.ComboDealHintParametersItem
import com.dravirix.moa.shared.features.timeslots.api.cartmanager.models.TimeslotCartRequest
import com.dravirix.moa.shared.features.timeslots.api.cartmanager.models.TimeslotTicketCategory
import kotlinx.coroutines.flow.Flow

/** Counts the tickets chosen per price category of one timeslot, within its limits and combo deals. */
interface TimeslotCartManager {
    /** The timeslot's price categories with their chosen tickets; emits on every change. */
    val ticketCategoriesWithTimeslotCartItemFlow: Flow<List<TimeslotTicketCategory>>

    /** Emits each time a ticket is refused because its category would pass the maximum per order. */
    val maxAllowedTicketsHitFlow: Flow<Unit>

    /** Adds a ticket; answers the combo deal it completed, if any. */
    fun addTicket(ticketId: String, priceCategoryId: String): ComboDealHintParametersItem?

    /** Takes a ticket away; false when a combo deal binds it, which then stays. */
    fun subtractTicket(ticketId: String, priceCategoryId: String): Boolean

    /** The chosen tickets of the category as a cart request; null when none is chosen. */
    fun getTimeslotCartRequest(priceCategoryId: String): TimeslotCartRequest?
}
