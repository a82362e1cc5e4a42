package com.dravirix.moa.walletui.ui.screens.eventdetail

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.dravirix.moa.android.core.ui.formatting.time.rememberTimeFormatter
import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.ticket.models.Ticket
import com.dravirix.moa.wallet.api.ticket.models.TicketCTA
import com.dravirix.moa.walletui.ui.screens.eventdetail.models.TicketWithPassDescription
import com.dravirix.moa.walletui.ui.screens.eventdetail.views.DetailTicketView
import com.dravirix.moa.walletui.ui.theme.localAppSizes
import com.dravirix.moa.walletui.ui.utils.resolveAdmissionData

/**
 * `itemContent` lambda of the second `itemsIndexed` tickets list in EventDetailContent.
 * Renders a non-foreground DetailTicketView for the ticket at itemIndex; the first item gets no top padding.
 */
class InactiveTicketItem(
    private val items: List<Any?>,
    private val event: LiveEvent?,
    private val tdlEventId: String,
    private val onTicketClicked: (tdlEventId: String, ticket: Ticket) -> Unit,
    private val onTicketTransferClicked: (
        ticket: Ticket,
        action: TicketCTA,
    ) -> Unit,
    private val isLoggedIn: Boolean,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        itemIndex: Int,
    ) {
        // Throws ClassCastException if the item is not a TicketWithPassDescription.
        val ticketWithPassDescription = items[itemIndex] as TicketWithPassDescription
        val space = localAppSizes.current.default
        // The first row gets no top padding, and every later row gets the theme's default spacing.
        val firstItemSpace = remember(itemIndex) { if (itemIndex == 0) 0.dp else space }
        // The formatter is obtained in composition here, where the first list receives it from its
        // caller.
        val timeFormatter = rememberTimeFormatter()
        // Keyed on the ticket entry only, so a new event or formatter alone does not recompute the
        // admission data.
        val admissionData = remember(ticketWithPassDescription) {
            resolveAdmissionData(
                ticketWithPassDescription.ticket,
                event,
                timeFormatter
            )
        }
        val modifier = with(scope) {
            Modifier
                .padding(horizontal = localAppSizes.current.default)
                .padding(top = firstItemSpace)
                .animateItem()
        }
        // Rendered with isForeground false, which sets these tickets apart from the first list.
        DetailTicketView(
            ticketWithPassDescription.ticket,
            ticketWithPassDescription.ticketInfoBasic,
            tdlEventId,
            isForeground = false,
            onTicketClicked,
            onTicketTransferClicked,
            isLoggedIn,
            modifier,
            event?.defaultImageUrl,
            showEventInfo = true,
            admissionData,
        )
    }
}
