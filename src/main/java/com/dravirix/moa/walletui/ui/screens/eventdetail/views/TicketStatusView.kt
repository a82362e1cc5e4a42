/*
 * Renders a ticket's status area: a left column with optional personalization text and a localized
 * status line, plus an action button on the right when the user is logged in. The public entry
 * passes its arguments to the private content composable, which reads everything from
 * TicketInfoBasic and draws nothing when it is null. A remembered boolean links the clickable
 * status row, which sets it, to an alert dialog showing the hint text, whose dismiss callback
 * clears it. The button hands the ticket and the action's TicketCTA to the caller; the four
 * previews cover combinations of hint, login state and action.
 */
package com.dravirix.moa.walletui.ui.screens.eventdetail.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.tooling.preview.PreviewLightDark

import com.dravirix.moa.core.api.i18n.TextResourceEnum
import com.dravirix.moa.wallet.api.ticket.models.ActionInfo
import com.dravirix.moa.wallet.api.ticket.models.Ticket
import com.dravirix.moa.wallet.api.ticket.models.TicketCTA
import com.dravirix.moa.wallet.api.ticket.models.TicketInfoBasic
import com.dravirix.moa.wallet.api.ticket.models.TicketStatusInfo
import com.dravirix.moa.walletui.common.takeIfNotBlank
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.buttons.primary.WalletPrimaryTextButton
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.icon.IconResourceEnum
import com.dravirix.moa.walletui.ui.common.icon.rememberIconResourceMapper
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.screens.dialog.WalletAlertDialogView
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography
import com.dravirix.moa.walletui.ui.theme.LocalAppUIFeatureToggle
import com.dravirix.moa.walletui.ui.utils.PreviewHelper

/**
 * Basic Ticket Info Dispatcher
 */
@Composable
fun TicketStatusView(
    ticket: Ticket,
    onTicketTransferClicked: (ticket: Ticket, action: TicketCTA) -> Unit,
    ticketInfoBasic: TicketInfoBasic?,
    isLoggedIn: Boolean,
    modifier: Modifier = Modifier,
) {
    // Every argument is passed by name, so the two functions can list their parameters in
    // different orders.
    TicketStatusViewContent(
        ticket = ticket,
        ticketInfoBasic = ticketInfoBasic,
        onTicketTransferClicked = onTicketTransferClicked,
        modifier = modifier,
        isLoggedIn = isLoggedIn
    )
}

/**
 * Basic Ticket Info  - Content
 */
@Composable
private fun TicketStatusViewContent(
    ticket: Ticket,
    ticketInfoBasic: TicketInfoBasic?,
    onTicketTransferClicked: (ticket: Ticket, action: TicketCTA) -> Unit,
    isLoggedIn: Boolean,
    modifier: Modifier = Modifier
) {
    // The state is remembered before the early return, so this call runs on every composition
    // whether or not ticketInfoBasic is null.
    val showHint = remember { mutableStateOf(false) }

    // A null info emits nothing at all, not even an empty Row, so the caller's modifier has no
    // effect in that case.
    if (ticketInfoBasic == null) {
        return
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // weight(1f) gives the column all width the button does not use, so together with
        // SpaceBetween the button sits at its natural size on the right edge.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {


            // A null statusInfo or personalizationsInfo makes this chain null, and the
            // personalization line is drawn only when the result is non-null.
            val personalizationText =
                ticketInfoBasic.statusInfo?.personalizationsInfo?.takeIfNotBlank()
            if (personalizationText != null) {

                val personalizedFor = rememberLocalizedTextRes(WalletTextRes.a11y_ticket_personlized_for)

                WalletText(
                    text = personalizationText,
                    style = LocalAppTypography.current.bodyMedium,
                    color = LocalAppColorScheme.current.typo,
                    modifier = Modifier
                        .padding(end = LocalAppSizes.current.mini).clearAndSetSemantics {
                            // clearAndSetSemantics replaces the text's own semantics, so a screen
                            // reader announces the localized prefix and then the text: a prefix
                            // "P" and text "X" are read as "P X".
                            contentDescription = "$personalizedFor $personalizationText"
                        }
                )
            }

            // The status block (text, hint icon and dialog) exists only when a status resource is
            // set; a hint without a status shows nothing.
            val info = ticketInfoBasic.statusInfo?.status
            if (info != null) {
                // Status Text
                val statusText = rememberLocalizedTextRes(info)

                // The hint controls three things below: whether the row is clickable, whether the
                // info icon is drawn, and the dialog body.
                val hint = ticketInfoBasic.statusInfo?.hint
                val hintText = if (hint != null){
                    rememberLocalizedTextRes(hint)
                } else {null}
                // This local shadows the function's modifier parameter, so the caller's modifier
                // applies only to the outer Row and never to this status row.
                val modifier = if (hint != null) {

                    val infoForAccessibility = rememberLocalizedTextRes(WalletTextRes.a11y_click_information)
                    // The click label gives the accessibility action a localized description, and
                    // tapping anywhere on the full-width row opens the dialog by setting the
                    // shared flag.
                    Modifier.fillMaxWidth().clickable(onClickLabel = infoForAccessibility) {
                        showHint.value = true
                    }
                } else {
                    Modifier.fillMaxWidth()
                }

                Row(
                    modifier = modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ){

                    // With a hint, the text and the icon Row each take weight(1f) and split the
                    // row width equally; without a hint, the text takes the full width.
                    WalletText(
                        text = statusText,
                        style = LocalAppTypography.current.statusItalic,
                        modifier = Modifier.weight(1f)
                    )
                    if (hint != null) {
                        Row( modifier = Modifier.weight(1f),   horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ){
                            Spacer(modifier = Modifier
                                .width(LocalAppSizes.current.small))
                            // The icon has no content description, so screen readers rely on the
                            // row's click label instead.
                            Icon(
                                painter = rememberIconResourceMapper().painterResourceFromEnum(IconResourceEnum.INFO),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(LocalAppSizes.current.large),
                                tint = LocalAppColorScheme.current.typoHeader
                            )
                        }
                    }
                }



                // Both checks are needed: the flag can only be set through the hint row, and the
                // hintText check keeps the dialog from showing without a body.
                if (showHint.value && hintText != null) {
                    WalletAlertDialogView(rememberLocalizedTextRes(
                        WalletTextRes.alert_info_headline
                    ),
                        hintText, rememberLocalizedTextRes(
                            WalletTextRes.button_ok)) {
                        // Clearing the flag on dismiss closes the dialog on the next
                        // recomposition; if the flag stayed true, the dialog would keep showing.
                        showHint.value = false
                    }
                }
            }
        }
        // The action button appears only when the user is logged in and actionInfo is present;
        // otherwise the Row holds only the column.
        if (isLoggedIn) {
            val actionInfo = ticketInfoBasic.actionInfo
            if (actionInfo != null) {
                // Action Button

                val text = rememberLocalizedTextRes(actionInfo.label)
                // onClick returns the same ticket this view received together with the action's
                // TicketCTA, and the fill colour is accent when the toggle's isMOA is set, primary
                // otherwise.
                WalletPrimaryTextButton(
                    onClick = { onTicketTransferClicked(ticket, actionInfo.action) },
                    text = text,
                    filledColor =  if (LocalAppUIFeatureToggle.current.isMOA) {LocalAppColorScheme.current.accent} else {LocalAppColorScheme.current.primary}
                )
            }
        }
    }
}

/**
 * The hint is null here, so the status row is not clickable, no info icon is drawn, and the button
 * carries TRANSFER_RESET.
 */
@PreviewLightDark
@Composable
fun TicketStatusViewContentPreview() {

    val ticket = PreviewHelper.getTicketWithPass(postfix = "_t1_", withTickets = true)
    DynamicWalletAppTheme {
        Surface {
            val info = TicketInfoBasic(
                statusInfo = TicketStatusInfo(
                    status = TextResourceEnum.ticket_fansale_status,
                    hint = null,
                    personalizationsInfo = "Toni Ratlos",
                ),
                actionInfo = ActionInfo(
                    action = TicketCTA.TRANSFER_RESET, label = TextResourceEnum.info_pass_pendingclaim_action_long
                )
            )

            // The lambda is passed by position as the third argument, which matches
            // onTicketTransferClicked because ticketInfoBasic is named in its own slot.
            TicketStatusViewContent(ticket,
                ticketInfoBasic = info, { _, _ -> }, modifier = Modifier.fillMaxWidth(), isLoggedIn = true)
        }
    }
}

/**
 * With a hint set, this preview shows the info icon and a clickable status row, and the logged-in
 * state adds a TRANSFER_START button.
 */
@PreviewLightDark
@Composable
fun TicketStatusViewAssignedPreview() {

    val ticket = PreviewHelper.getTicketWithPass(postfix = "_t1")
    DynamicWalletAppTheme {
        Surface {
            val info = TicketInfoBasic(
                statusInfo = TicketStatusInfo(
                    status = TextResourceEnum.ticket_fansale_status,
                    personalizationsInfo = "Wilhelm Tell",
                    hint = TextResourceEnum.ticket_fansale_status,
                ),
                actionInfo = ActionInfo(
                    action = TicketCTA.TRANSFER_START, label = TextResourceEnum.info_pass_assigned_transfer_action
                )
            )

            TicketStatusViewContent(ticket,
                ticketInfoBasic =info, { _, _ ->}, modifier = Modifier.fillMaxWidth(), isLoggedIn = true)
        }
    }
}

/**
 * The data matches the previous preview but isLoggedIn is false, so the button is left out while
 * the personalization, status and hint still show.
 */
@PreviewLightDark
@Composable
fun TicketStatusViewAssigned_Not_Logedin_Preview() {

    val ticket = PreviewHelper.getTicketWithPass(postfix = "_t1")
    DynamicWalletAppTheme {
        Surface {
            val info = TicketInfoBasic(
                statusInfo = TicketStatusInfo(
                    status = TextResourceEnum.ticket_fansale_status,
                    personalizationsInfo = "Wilhelm Tell",
                    hint = TextResourceEnum.ticket_fansale_status,
                ),
                actionInfo = ActionInfo(
                    action = TicketCTA.TRANSFER_START, label = TextResourceEnum.info_pass_assigned_transfer_action
                )
            )

            TicketStatusViewContent(ticket,
                ticketInfoBasic =info, { _, _ ->}, modifier = Modifier.fillMaxWidth(), isLoggedIn = false)
        }
    }
}

/**
 * This preview uses the pending-claim state, hint and action label resources with TRANSFER_RESET,
 * so both the hint dialog and the button are available.
 */
@PreviewLightDark
@Composable
fun TicketStatusViewClaimPreview() {

    val ticket = PreviewHelper.getTicketWithPass(postfix = "_t1")
    DynamicWalletAppTheme {
        Surface {
            val info = TicketInfoBasic(
                statusInfo = TicketStatusInfo(
                    status = TextResourceEnum.info_pass_pendingclaim_state,
                    personalizationsInfo = "Otto Claimer",
                    hint = TextResourceEnum.info_pass_pendingclaim_hint,
                ),
                actionInfo = ActionInfo(
                    action = TicketCTA.TRANSFER_RESET, label = TextResourceEnum.info_pass_pendingclaim_action
                )
            )

            // All leading arguments are positional here, so their order must follow the content
            // function's ticket, ticketInfoBasic, callback sequence.
            TicketStatusViewContent(ticket,
                info, { _, _ ->}, modifier = Modifier.fillMaxWidth(), isLoggedIn = true)
        }
    }
}
