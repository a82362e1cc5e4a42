/*
 * Holds ready-made composable lambdas that each render the primary ticket action list with exactly
 * one action and a click handler that discards its argument. Each lambda calls remember and a
 * composable, so it must be invoked inside a composition.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.detail.header.actions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.dravirix.moa.core.api.i18n.TextResourceEnum
import com.dravirix.moa.wallet.api.ticket.models.ActionInfo
import com.dravirix.moa.wallet.api.ticket.models.TicketCTA

/**
 * Keeping the lambdas as vals of a singleton object means each is created once and reused rather
 * than rebuilt on every use.
 */
@Suppress("ktlint")
internal object `ComposableSingletons$PrimaryTicketActionsViewKt` {

    /**
     * Renders one fan-sale action with its long label; remember returns the same handler instance
     * on later recompositions, so that argument stays equal between them.
     */
    @Suppress("RemoveRedundantQualifierName")
    val `lambda$884441062`: @Composable () -> Unit = {
        PrimaryTicketActions(testTag = "", actions = listOf(
            ActionInfo(action = TicketCTA.FAN_SALE, label = TextResourceEnum.cta_fansale_long),
        ), onActionClicked = remember {
            { _ -> Unit }
        })
    }

    /**
     * Same content as the previous lambda: a single fan-sale entry with its long label.
     */
    @Suppress("RemoveRedundantQualifierName")
    val `lambda$-2087645005`: @Composable () -> Unit = {
        PrimaryTicketActions(testTag = "", actions = listOf(
            ActionInfo(action = TicketCTA.FAN_SALE, label = TextResourceEnum.cta_fansale_long),
        ), onActionClicked = remember {
            { _ -> Unit }
        })
    }

    /**
     * The only lambda here that uses a CTA other than FAN_SALE, pairing re-personalization with
     * its long label.
     */
    @Suppress("RemoveRedundantQualifierName")
    val `lambda$1868210971`: @Composable () -> Unit = {
        PrimaryTicketActions(testTag = "", actions = listOf(
            ActionInfo(action = TicketCTA.RE_PERSONALIZATION, label = TextResourceEnum.info_pass_reperso_action_long),
        ), onActionClicked = remember {
            { _ -> Unit }
        })
    }
}
