package com.dravirix.moa.shared.features.timeslots

import com.dravirix.moa.shared.features.timeslots.api.cartmanager.models.ComboDealHintParametersItem
import com.dravirix.moa.shared.features.timeslots.api.cartmanager.models.TimeslotCartRequestItem
import com.dravirix.moa.shared.features.timeslots.api.models.event.TimeslotComboDeal
import com.dravirix.moa.shared.features.timeslots.api.models.event.TimeslotEvent
import com.dravirix.moa.shared.features.timeslots.api.models.timeslot.Timeslot
import com.dravirix.moa.shared.features.timeslots.api.models.timeslot.TimeslotPriceCategory
import com.dravirix.moa.shared.features.timeslots.api.models.timeslot.TimeslotTicket
import com.dravirix.moa.shared.features.timeslots.domain.cartmanager.TimeslotCartManagerImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * A combo deal adds its child tickets together with the main ticket. Those child tickets stay as
 * long as the main ticket does, and they count towards the slot's per-order maximum.
 */
class TimeslotCartManagerTest {
    private val guided = TimeslotPriceCategory(
        "guided",
        "Guided tour",
        tickets = listOf(TimeslotTicket("family", "Family", 4500), TimeslotTicket("family-child", "Family child", 0)),
    )
    /**
     * One "family" ticket in "guided" brings two "family-child" tickets. The slot allows at most 4
     * tickets per order.
     */
    private val manager = TimeslotCartManagerImpl(
        Timeslot("slot", "2026-07-04T08:00:00Z", "2026-07-04T09:00:00Z", maxTicketsPerOrder = 4, priceCategories = listOf(guided)),
        listOf(TimeslotComboDeal("guided", "family", 1, "family-child", 2)),
        TimeslotEvent("event"),
    )

    @Test
    fun aComboDealBringsItsTickets_theyStayUntilTheDealIsBroken_andCountTowardsTheMaximum() {
        // Adding the deal's main ticket returns the hint with both ticket names and counts, and
        // also puts the two child tickets in the cart.
        assertEquals(ComboDealHintParametersItem("Family", 1, "Family child", 2), manager.addTicket("family", "guided"))
        // A child ticket of the deal can't be removed on its own. The false result means the cart
        // below is unchanged.
        assertFalse(manager.subtractTicket("family-child", "guided"))
        assertEquals(
            listOf(TimeslotCartRequestItem("family", 1), TimeslotCartRequestItem("family-child", 2)),
            manager.getTimeslotCartRequest("guided")!!.items,
        )

        // A second family would make 6 tickets of at most 4.
        assertNull(manager.addTicket("family", "guided"))
        // The rejected addition leaves the count at 3 (1 family + 2 children).
        assertEquals(3, manager.getTimeslotCartRequest("guided")!!.items.sumOf { it.quantity })

        // Removing the main ticket takes its child tickets with it. An empty cart gives no request
        // at all.
        assertTrue(manager.subtractTicket("family", "guided"))
        assertNull(manager.getTimeslotCartRequest("guided"))
    }
}
