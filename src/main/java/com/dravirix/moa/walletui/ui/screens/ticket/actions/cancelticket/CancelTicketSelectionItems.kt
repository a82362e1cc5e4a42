package com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelticket

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.dravirix.moa.walletui.ui.common.dividers.VerticalSpacer
import com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelticket.models.CancelTicketInfo
import com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelticket.models.CancelTicketSelectionInfo
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes

/** A dialog's preview, at a phone's size. */
@Preview(showBackground = true, widthDp = 360, heightDp = 720)
annotation class DefaultDialogPreview

/** One ticket row of the cancel selection (the selection list's item closure). */
@Composable
internal fun LazyItemScope.ticketItem(ticket: CancelTicketSelectionInfo, onTicketClicked: (CancelTicketInfo) -> Unit) =
    TicketSelectionItem(listOf(ticket), onTicketClicked)
        .invoke(this, 0)

/** The gap between the event's head and the first order. */
@Composable
internal fun topSpacer() = VerticalSpacer(LocalAppSizes.current.default)

/** The gap after an order's tickets. */
@Composable
internal fun orderIdSpacer() = Spacer(Modifier.height(LocalAppSizes.current.default))
