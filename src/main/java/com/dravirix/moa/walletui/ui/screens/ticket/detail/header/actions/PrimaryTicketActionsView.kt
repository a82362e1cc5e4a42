package com.dravirix.moa.walletui.ui.screens.ticket.detail.header.actions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.dravirix.moa.wallet.api.ticket.models.ActionInfo
import com.dravirix.moa.wallet.api.ticket.models.TicketCTA
import com.dravirix.moa.walletui.ui.common.buttons.primary.WalletPrimaryButton
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes

/** A ticket's main actions, one filled button each, in their order. */
@Composable
fun PrimaryTicketActions(
    testTag: String,
    actions: List<ActionInfo>,
    onActionClicked: (TicketCTA) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The test tag sits on the column, so tests find the group rather than single buttons. An
    // empty list gives an empty column.
    Column(modifier.testTag(testTag), verticalArrangement = Arrangement.spacedBy(LocalAppSizes.current.small)) {
        // Buttons keep the list's order; a click hands on the action, never the label.
        actions.forEach { actionInfo ->
            WalletPrimaryButton(
                text = rememberLocalizedTextRes(actionInfo.label),
                onClick = { onActionClicked(actionInfo.action) },
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
