package com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelticket

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelticket.models.CancelTicketInfo
import com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelticket.models.CancelTicketSelectionInfo
import com.dravirix.moa.walletui.ui.screens.ticket.actions.views.SelectableTicketView
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes

/**
 * Draws one selectable ticket row for the item at the given index of the captured list.
 */
class TicketSelectionItem(
    private val items: List<CancelTicketSelectionInfo>,
    private val onTicketClicked: (clickedTicket: CancelTicketInfo) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // The index comes from the lazy list and is expected to lie within items.
        val ticketSelectionInfo = items[index]
        // isSelectable is passed twice, once as the selectable flag and once as the enabled flag,
        // so a ticket that cannot be selected is also disabled.
        SelectableTicketView(
            ticketSelectionInfo.seatViewParams,
            ticketSelectionInfo.isSelectable,
            { onTicketClicked.invoke(ticketSelectionInfo.ticketInfo) },
            Modifier
                .padding(
                    horizontal = LocalAppSizes.current.default
                )
                .padding(
                    bottom = LocalAppSizes.current.default
                ),
            ticketSelectionInfo.isSelectable,
            ticketSelectionInfo.isSelected
        )
    }
}
