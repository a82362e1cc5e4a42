package com.dravirix.moa.wallet

import com.dravirix.moa.core.data.wallet.PassSQL
import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.ticket.models.TicketCTA
import com.dravirix.moa.wallet.data.common.persistence.mapper.toDomainModel
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Test

class PassMappingTest {
    private val start = Instant.parse("2027-06-19T18:00:00Z")
    private val event = LiveEvent("E-1", null, "Konzert", start, null, true, true, null, null, null, null, null, null, null, null)

    /** An assigned pass of the customer whose transfer opens 2 h before the event start and closes 1 h after it. */
    private val pass = PassSQL(
        "P-1", "T-1", "E-1", null, "C-1", "C-1", "ASSIGNED", "QR-1", null, null, null, null, 0, 0, 0, 0, 0, 0,
        "PT2H", "PT1H", null, null, null, null, null, null,
    )

    /**
     * The actions are computed for customer C-1 at [now], so the same row gives different actions
     * depending on the time.
     */
    private fun actionsAt(now: Instant, row: PassSQL = pass) = row.toDomainModel("C-1", event, now).allowedActions

    @Test
    fun theTransferWindow_opensBeforeTheStartAndClosesAfterIt() {
        // The window runs from 16:00 to 19:00 for an 18:00 start. One minute before it opens there
        // is no action.
        assertEquals(emptyList<TicketCTA>(), actionsAt(start - 2.hours - 1.minutes))
        // The opening instant itself is inside the window.
        assertEquals(listOf(TicketCTA.TRANSFER_START), actionsAt(start - 2.hours))
        assertEquals(listOf(TicketCTA.TRANSFER_START), actionsAt(start + 59.minutes))
        // The closing instant is not: at 19:00 the transfer is gone.
        assertEquals(emptyList<TicketCTA>(), actionsAt(start + 1.hours))
        // Without an end the window stays open, but not at its very opening; claiming opens it at any time.
        assertEquals(emptyList<TicketCTA>(), actionsAt(start - 2.hours, pass.copy(p_forwardEnd = null)))
        assertEquals(listOf(TicketCTA.TRANSFER_START), actionsAt(start + 5.hours, pass.copy(p_forwardEnd = null)))
        assertEquals(listOf(TicketCTA.TRANSFER_START), actionsAt(start - 30.hours, pass.copy(p_claimAllowed = 1)))
        // Only the holder gets actions.
        assertEquals(emptyList<TicketCTA>(), pass.toDomainModel("C-2", event, start).allowedActions)
    }
}
