/*
 * Holds composable lambdas, each created once and stored as a field. Two add vertical space
 * between items of a lazy list. The other two render the ticket-cancel selection dialog content
 * with fixed sample data and callbacks that do nothing. Every lambda reads theme or localized
 * values, so each must run inside a composition that provides LocalAppSizes and the localized text
 * resources.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelticket

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.dividers.VerticalSpacer
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.screens.subviews.seatview.SeatingInfo
import com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelticket.models.CancelTicketInfo
import com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelticket.models.CancelTicketSelectionInfo
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes

/**
 * Each lambda is a val in an object, so every caller reuses the same instance instead of building
 * a new one on each recomposition.
 */
object `ComposableSingletons$CancelTicketScreenKt` {
    /**
     * Adds a gap as tall as the theme's default size through Modifier.height. The size is read at
     * composition time, so a theme that supplies another value changes the gap.
     */
    internal val `lambda$1584931054`: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.height(LocalAppSizes.current.default)
        )
    }

    /**
     * Gives the same default-size gap as the lambda above, but through the shared VerticalSpacer
     * helper instead of a raw Spacer.
     */
    internal val `lambda$_1066536019`: @Composable LazyItemScope.() -> Unit = {
        VerticalSpacer(LocalAppSizes.current.default)
    }

    /**
     * Feeds the dialog one group keyed "123" with a single ticket that is both selectable and
     * selected. Its seat is SeatingInfo.default() with block, row and rowNum overridden. Close,
     * ticket-click and send do nothing, and the send button is enabled. The trailing unnamed false
     * fills the parameter that follows modifier, because Kotlin allows a positional argument after
     * named ones only in its own position.
     */
    internal val `lambda$1968022993`: @Composable () -> Unit = {
        val function = {}
        val map = mapOf(
            "123" to
                listOf(
                    CancelTicketSelectionInfo(
                        ticketInfo = CancelTicketInfo(
                            ticketId = "_ticket_id",
                            orderId = "_order_id_"
                        ), seatViewParams = SeatingInfo
                            .default()
                            .copy(block = "Sector 7", row = "Area 51", rowNum = "A"), isSelectable = true, isSelected = true
                    )
                )
        )
        val ticketInfo: (CancelTicketInfo) -> Unit = { _ ->

        }
        CancelTicketSelectionDialogContent(
            title = rememberLocalizedTextRes(WalletTextRes.selection_cancel_ticket_title),
            onCloseClick = function,
            heading = "Basketball",
            date = "01.08.2024 15:00 Uhr",
            description = rememberLocalizedTextRes(WalletTextRes.selection_cancel_ticket_description),
            onTicketClicked = ticketInfo,
            buttonTitle = rememberLocalizedTextRes(WalletTextRes.selection_cancel_ticket_send_button),
            items = map,
            enableSendButton = true,
            onSendClick = {

            },
            modifier = Modifier.fillMaxSize(),
            false
        )
    }

    /**
     * Matches the lambda above in every argument, but as a separate field it is a distinct
     * instance.
     */
    internal val `lambda$_931548764`: @Composable () -> Unit = {
        val function = {}
        val map = mapOf(
            "123" to
                listOf(
                    CancelTicketSelectionInfo(
                        ticketInfo = CancelTicketInfo(
                            ticketId = "_ticket_id",
                            orderId = "_order_id_"
                        ), seatViewParams = SeatingInfo
                            .default()
                            .copy(block = "Sector 7", row = "Area 51", rowNum = "A"), isSelectable = true, isSelected = true
                    )
                )
        )
        val ticketInfo: (CancelTicketInfo) -> Unit = { _ ->

        }
        CancelTicketSelectionDialogContent(
            title = rememberLocalizedTextRes(WalletTextRes.selection_cancel_ticket_title),
            onCloseClick = function,
            heading = "Basketball",
            date = "01.08.2024 15:00 Uhr",
            description = rememberLocalizedTextRes(WalletTextRes.selection_cancel_ticket_description),
            onTicketClicked = ticketInfo,
            buttonTitle = rememberLocalizedTextRes(WalletTextRes.selection_cancel_ticket_send_button),
            items = map,
            enableSendButton = true,
            onSendClick = {

            },
            modifier = Modifier.fillMaxSize(),
            false
        )
    }
}
