package com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketpersonalization

import androidx.compose.runtime.Composable
import com.dravirix.moa.walletui.ui.navigation.PendingWalletScreen
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

data class TicketPersonalizationScreenNavArgs(val tdlTicketId: String, val tdlEventId: String)

/** The ticket personalisation comes with the wallet actions' issue; until then its destination names itself. */
@Composable
fun TicketPersonalizationScreen(navigator: DestinationsNavigator) {
    PendingWalletScreen("TicketPersonalizationScreen")
}
