package com.dravirix.moa.walletui.ui.screens.ticket.actions.handback

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dravirix.moa.core.api.i18n.TextResourceEnum
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.screens.ticket.actions.views.TopActionBar
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * Handing a forwarded ticket back to its purchaser. The wallet SDK offers no call for this yet, so the dialog names the action and the
 * ticket, and closes.
 */
@Composable
fun HandBackTicketScreen(navigator: DestinationsNavigator, navArgs: HandBackTicketNavArgs) {
    // fillMaxWidth rather than fillMaxSize, so the dialog is only as tall as its content.
    Column(Modifier.fillMaxWidth().background(LocalAppColorScheme.current.background).padding(bottom = LocalAppSizes.current.default)) {
        // Closing only navigates up; nothing is sent for the ticket.
        TopActionBar(title = rememberLocalizedTextRes(TextResourceEnum.info_pass_handback_action_long), onCloseClick = { navigator.navigateUp() })
        // The raw ticket id is shown, not a seat description.
        WalletText(navArgs.tdlTicketId, Modifier.padding(horizontal = LocalAppSizes.current.default))
    }
}
