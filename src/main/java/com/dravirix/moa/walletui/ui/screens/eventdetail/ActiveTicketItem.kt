package com.dravirix.moa.walletui.ui.screens.eventdetail

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.dravirix.moa.android.core.api.formatting.time.AndroidTimeFormatter
import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.ticket.models.Ticket
import com.dravirix.moa.wallet.api.ticket.models.TicketCTA
import com.dravirix.moa.walletui.ui.screens.eventdetail.models.TicketWithPassDescription
import com.dravirix.moa.walletui.ui.screens.eventdetail.views.DetailTicketView
import com.dravirix.moa.walletui.ui.theme.localAppSizes
import com.dravirix.moa.walletui.ui.utils.resolveAdmissionData

/**
 * `itemContent` lambda of the `itemsIndexed` tickets list in EventDetailContent.
 * Renders a DetailTicketView for the ticket at itemIndex; the first item gets no top padding.
 */
class ActiveTicketItem(
    private val items: List<Any?>,
    private val event: LiveEvent?,
    private val tdlEventId: String,
    private val onTicketClicked: (tdlEventId: String, ticket: Ticket) -> Unit,
    private val onTicketTransferClicked: (
        ticket: Ticket,
        action: TicketCTA,
    ) -> Unit,
    private val isLoggedIn: Boolean,
    private val timeFormatter: AndroidTimeFormatter,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        itemIndex: Int,
    ) {
        // The cast throws if the list holds anything other than TicketWithPassDescription.
        val ticketWithPassDescription = items[itemIndex] as TicketWithPassDescription
        val space = localAppSizes.current.default
        // Keyed on itemIndex only, so a change of the theme size is not picked up until the index
        // changes. For example, index 0 gets 0.dp and index 3 gets the default size.
        val firstItemSpace = remember(itemIndex) { if (itemIndex == 0) 0.dp else space }
        // Recomputed only when the ticket entry changes; a new event or timeFormatter alone keeps
        // the old admission data.
        val admissionData = remember(ticketWithPassDescription) {
            resolveAdmissionData(ticketWithPassDescription.ticket, event, timeFormatter)
        }
        // animateItem is only reachable inside LazyItemScope, hence the with(scope) block around
        // the whole chain.
        val modifier = with(scope) {
            Modifier
                .padding(horizontal = localAppSizes.current.default)
                .padding(top = firstItemSpace)
                .animateItem()
        }
        // isForeground is true here, unlike the second list, which passes false.
        DetailTicketView(
            ticketWithPassDescription.ticket,
            ticketWithPassDescription.ticketInfoBasic,
            tdlEventId,
            isForeground = true,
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
