/*
 * Holds composable lambdas as fields of one object, so each is created once and the same instance
 * can be passed wherever list-item or preview content is needed. The two spacer lambdas extend
 * LazyItemScope, so they can be given straight to a lazy list item call. Their heights are read
 * from localAppSizes while composing, so they follow whatever sizes are provided at that point.
 * The two preview lambdas render FanSaleTicketSelectionContent with fixed values and empty
 * callbacks.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dravirix.moa.wallet.api.pass.models.PersonalizationData
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.UIConstants
import com.dravirix.moa.walletui.ui.common.edgetoedge.navigationBarEdgeToEdge
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.screens.subviews.seatview.SeatingInfo
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.models.FanSaleTicketInfo
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.models.FanSaleTicketSelectionInfo
import com.dravirix.moa.walletui.ui.theme.localAppSizes

/**
 * Because this is an object, its lambdas are built once, on first access, and then reused. None of
 * them keeps state of its own, so sharing them between screens carries no data from one
 * composition to another.
 */
internal object FanSaleScreenSingletons {
    /**
     * Gap between list items, equal to the default size. localAppSizes.current is read inside the
     * lambda rather than when the field is built, so a different sizes provider in scope changes
     * the gap without touching this field.
     */
    val itemSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(localAppSizes.current.default))
    }

    // Leaves room below the list for the navigation bar and the send button
    val bottomSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            Modifier
                .height(UIConstants.NAVIGATION_BAR_HEIGHT + localAppSizes.current.defaultButtonMinHeight + localAppSizes.current.large)
                .navigationBarEdgeToEdge()
        )
    }

    /**
     * Shows the selection screen with active true, isLoading false and no error message. It has
     * one group keyed "123" that holds a single ticket marked both selected and enabled. Every
     * callback is empty, so taps change nothing. The title, description and button text are
     * resolved through rememberLocalizedTextRes during composition.
     */
    val ticketSelectionPreview: @Composable () -> Unit = {
        FanSaleTicketSelectionContent(
            title = rememberLocalizedTextRes(WalletTextRes.detail_fansale_title),
            onNavigationClick = {},
            eventItemName = "Basketball",
            eventItemInfo = "01.08.2024 15:00 Uhr",
            description = rememberLocalizedTextRes(WalletTextRes.selection_fansale_description),
            optionsList = mapOf(
                "123" to listOf(
                    FanSaleTicketSelectionInfo(
                        ticketInfo = FanSaleTicketInfo(
                            ticketGuid = "_ticket_id",
                            orderGuid = "_order_id_",
                            passGuid = "_pass_id_",
                            persData = PersonalizationData("Max", "Mustermann"),
                            description = "Bereich von der Bühne"
                        ),
                        seatingInfo = SeatingInfo.default().copy(
                            sector = "Sector 7",
                            area = "Area 51",
                            row = "A"
                        ),
                        selected = true,
                        enabled = true
                    )
                )
            ),
            onTicketItemSelect = {},
            sendButtonText = rememberLocalizedTextRes(WalletTextRes.selection_fansale_send_button),
            onSendClick = {},
            active = true,
            isLoading = false,
            modifier = Modifier.fillMaxSize(),
            errorMessage = null
        )
    }

    /**
     * Takes the same inputs as ticketSelectionPreview except for the ticket's description text.
     * The two previews therefore differ only in how that one line of ticket text is rendered.
     */
    val ticketSelectionPreviewAlt: @Composable () -> Unit = {
        FanSaleTicketSelectionContent(
            title = rememberLocalizedTextRes(WalletTextRes.detail_fansale_title),
            onNavigationClick = {},
            eventItemName = "Basketball",
            eventItemInfo = "01.08.2024 15:00 Uhr",
            description = rememberLocalizedTextRes(WalletTextRes.selection_fansale_description),
            optionsList = mapOf(
                "123" to listOf(
                    FanSaleTicketSelectionInfo(
                        ticketInfo = FanSaleTicketInfo(
                            ticketGuid = "_ticket_id",
                            orderGuid = "_order_id_",
                            passGuid = "_pass_id_",
                            persData = PersonalizationData("Max", "Mustermann"),
                            description = "Bereich vor der Bühne"
                        ),
                        seatingInfo = SeatingInfo.default().copy(
                            sector = "Sector 7",
                            area = "Area 51",
                            row = "A"
                        ),
                        selected = true,
                        enabled = true
                    )
                )
            ),
            onTicketItemSelect = {},
            sendButtonText = rememberLocalizedTextRes(WalletTextRes.selection_fansale_send_button),
            onSendClick = {},
            active = true,
            isLoading = false,
            modifier = Modifier.fillMaxSize(),
            errorMessage = null
        )
    }
}
