package com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketselection

import androidx.compose.runtime.Composable
import com.dravirix.moa.walletui.ui.navigation.PendingWalletScreen

data class TicketPersonalizationTicketSelectionNavArgs(val tdlTicketId: String, val tdlEventId: String, val maxItems: Int)

/** The choice of tickets to personalise comes with the wallet actions' issue; until then its destination names itself. */
@Composable
fun PersonalizationTicketSelectionScreen() {
    PendingWalletScreen("PersonalizationTicketSelectionScreen")
}
