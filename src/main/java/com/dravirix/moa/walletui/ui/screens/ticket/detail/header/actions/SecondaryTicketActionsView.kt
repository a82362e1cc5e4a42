package com.dravirix.moa.walletui.ui.screens.ticket.detail.header.actions

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.dravirix.moa.wallet.api.ticket.models.ActionInfo
import com.dravirix.moa.wallet.api.ticket.models.TicketCTA
import com.dravirix.moa.walletui.ui.common.buttons.primary.WalletPrimaryTextButton
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme

/** A ticket's simple actions (share, calendar, e-ticket, print), one text button each. */
@Composable
fun SecondaryTicketActionsView(
    testTag: String,
    modifier: Modifier,
    actions: List<ActionInfo>,
    onActionClicked: (TicketCTA) -> Unit,
) {
    // Unlike the primary actions there is no spacing between buttons, and the caller's modifier
    // sets the width.
    Column(modifier.testTag(testTag)) {
        // Every text button takes the theme's primary colour; a click hands on only its action.
        actions.forEach { actionInfo ->
            WalletPrimaryTextButton(
                onClick = { onActionClicked(actionInfo.action) },
                text = rememberLocalizedTextRes(actionInfo.label),
                filledColor = LocalAppColorScheme.current.primary,
            )
        }
    }
}
