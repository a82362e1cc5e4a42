package com.dravirix.moa.shared.features.timeslots.domain.cartmanager

import com.dravirix.moa.shared.features.timeslots.api.cartmanager.TimeslotCartManager
import com.dravirix.moa.shared.features.timeslots.api.cartmanager.models.ComboDealHintParametersItem
import com.dravirix.moa.shared.features.timeslots.api.cartmanager.models.TimeslotCartRequest
import com.dravirix.moa.shared.features.timeslots.api.cartmanager.models.TimeslotCartRequestItem
import com.dravirix.moa.shared.features.timeslots.api.cartmanager.models.TimeslotQuantityReduction
import com.dravirix.moa.shared.features.timeslots.api.cartmanager.models.TimeslotTicketCategory
import com.dravirix.moa.shared.features.timeslots.api.models.event.TimeslotComboDeal
import com.dravirix.moa.shared.features.timeslots.api.models.event.TimeslotEvent
import com.dravirix.moa.shared.features.timeslots.api.models.timeslot.Timeslot
import com.dravirix.moa.shared.features.timeslots.api.models.timeslot.TimeslotTicket
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

/**
 * Keeps the chosen count per (price category, ticket) of [timeslot]. A category holds at most the
 * timeslot's maximum per order, the tickets that combo deals bring included; a sold-out category
 * takes none.
 */
internal class TimeslotCartManagerImpl(
    private val timeslot: Timeslot,
    private val comboDeals: List<TimeslotComboDeal>,
    private val event: TimeslotEvent,
) : TimeslotCartManager {

    /**
     * Count per (price category id, ticket id), where a missing key means zero. The map is
     * replaced whole on every change so the flow emits.
     */
    private val counts = MutableStateFlow<Map<Pair<String, String>, Int>>(emptyMap())
    /**
     * One extra buffer slot lets the non-suspending tryEmit succeed while a collector is still
     * handling the last hit. With no collector, a hit is not kept.
     */
    private val maxAllowedTicketsHit = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    override val ticketCategoriesWithTimeslotCartItemFlow: Flow<List<TimeslotTicketCategory>> =
        counts.map { chosen ->
            timeslot.priceCategories.map { category ->
                val reductions = category.tickets.map { ticket ->
                    TimeslotQuantityReduction(ticket.id, ticket.name, ticket.priceInCents, chosen[category.id to ticket.id] ?: 0)
                }
                // The price is the sum over ticket types, for example 2 × 1500 + 1 × 800 = 3800
                // cents.
                TimeslotTicketCategory(
                    id = category.id,
                    name = category.name,
                    priceInCents = reductions.sumOf { it.priceInCents * it.quantity },
                    quantity = reductions.sumOf { it.quantity },
                    quantityReductions = reductions,
                    isSoldOut = category.isSoldOut,
                )
            }
        }

    override val maxAllowedTicketsHitFlow: Flow<Unit> = maxAllowedTicketsHit

    override fun addTicket(ticketId: String, priceCategoryId: String): ComboDealHintParametersItem? {
        val category = timeslot.priceCategories.find { it.id == priceCategoryId }
        // An unknown category or ticket, or a sold-out category, changes nothing and gives no
        // hint.
        if (category == null || category.isSoldOut || category.tickets.none { it.id == ticketId }) return null
        val chosen = counts.value
        val sourceCount = count(chosen, priceCategoryId, ticketId) + 1
        // Only the first matching deal counts. A deal completes on each multiple: with
        // sourceAmount 2, the 2nd, 4th and later tickets complete it.
        val completedCombo = comboDeals.find {
            it.priceCategoryId == priceCategoryId && it.sourceTicketId == ticketId && sourceCount % it.sourceAmount == 0
        }
        val added = 1 + (completedCombo?.targetAmount ?: 0)
        // The limit counts the new ticket and the deal's targets together. With 8 chosen, a limit
        // of 10 and a deal adding 2, 8 + 3 > 10, so neither is added.
        if (categoryCount(chosen, priceCategoryId) + added > timeslot.maxTicketsPerOrder) {
            maxAllowedTicketsHit.tryEmit(Unit)
            return null
        }
        // The target is added from next, so a deal whose target is its own source counts on top of
        // the new source count.
        var next = chosen + ((priceCategoryId to ticketId) to sourceCount)
        if (completedCombo != null) {
            val target = completedCombo.targetTicketId
            next = next + ((priceCategoryId to target) to count(next, priceCategoryId, target) + completedCombo.targetAmount)
        }
        counts.value = next
        // A name falls back to the ticket id when the category lacks that ticket.
        return completedCombo?.let { combo ->
            ComboDealHintParametersItem(
                sourceName = ticketName(category.tickets, combo.sourceTicketId),
                sourceAmount = combo.sourceAmount,
                targetName = ticketName(category.tickets, combo.targetTicketId),
                targetAmount = combo.targetAmount,
            )
        }
    }

    override fun subtractTicket(ticketId: String, priceCategoryId: String): Boolean {
        val chosen = counts.value
        // Nothing chosen: answers true and changes nothing.
        val current = count(chosen, priceCategoryId, ticketId)
        if (current == 0) return true
        // Tickets that completed combo deals brought stay as long as the deals stand.
        val bound = comboDeals
            .filter { it.priceCategoryId == priceCategoryId && it.targetTicketId == ticketId }
            .sumOf { count(chosen, priceCategoryId, it.sourceTicketId) / it.sourceAmount * it.targetAmount }
        // For example, 4 sources under a deal of 2 bringing 1 bind 2 targets, so a target count of
        // 2 cannot drop.
        if (current - 1 < bound) return false
        var next = chosen + ((priceCategoryId to ticketId) to current - 1)
        // Breaking a completed deal takes the tickets it brought away again.
        comboDeals
            .filter { it.priceCategoryId == priceCategoryId && it.sourceTicketId == ticketId && current % it.sourceAmount == 0 }
            .forEach { combo ->
                val target = combo.targetTicketId
                next = next + ((priceCategoryId to target) to (count(next, priceCategoryId, target) - combo.targetAmount).coerceAtLeast(0))
            }
        counts.value = next
        return true
    }

    override fun getTimeslotCartRequest(priceCategoryId: String): TimeslotCartRequest? {
        // Only positive counts go out. Counts that dropped to zero stay in the map but are skipped
        // here.
        val items = counts.value
            .filter { (key, quantity) -> key.first == priceCategoryId && quantity > 0 }
            .map { (key, quantity) -> TimeslotCartRequestItem(key.second, quantity) }
        if (items.isEmpty()) return null
        // The event's promotionId goes along, so the cart gets the promotion the prices were
        // loaded under.
        return TimeslotCartRequest(event.id, timeslot.id, priceCategoryId, event.promotionId, items)
    }

    private fun count(chosen: Map<Pair<String, String>, Int>, priceCategoryId: String, ticketId: String) =
        chosen[priceCategoryId to ticketId] ?: 0

    /**
     * Sums every ticket of the category, including tickets that deals brought.
     */
    private fun categoryCount(chosen: Map<Pair<String, String>, Int>, priceCategoryId: String) =
        chosen.filterKeys { it.first == priceCategoryId }.values.sum()

    private fun ticketName(tickets: List<TimeslotTicket>, id: String) =
        tickets.find { it.id == id }?.name ?: id
}
