/*
 * Stores composable lambdas that each render the secondary ticket action view at full width with
 * one fan-sale action and a click handler that drops its argument. They come in two shapes: two
 * wrap the view in a Material Surface, and two call it directly. Each calls remember, so it has to
 * run inside a composition.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.detail.header.actions

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.dravirix.moa.core.api.i18n.TextResourceEnum
import com.dravirix.moa.wallet.api.ticket.models.ActionInfo
import com.dravirix.moa.wallet.api.ticket.models.TicketCTA

@Suppress("ktlint")
internal object `ComposableSingletons$SecondaryTicketActionsViewKt` {

    /**
     * Surface gives the view a background and content color taken from the Material theme, so this
     * variant shows the actions on a themed surface.
     */
    @Suppress("RemoveRedundantQualifierName")
    val `lambda$428540312`: @Composable () -> Unit = {
            Surface {
            // fillMaxWidth stretches the view across the width the Surface offers, and remember
            // keeps one handler instance across recompositions.
            SecondaryTicketActionsView(testTag = "", modifier = Modifier.fillMaxWidth(), actions = listOf(
                    ActionInfo(action = TicketCTA.FAN_SALE, label = TextResourceEnum.cta_fansale_long),
            ), onActionClicked = remember {
                { _ -> Unit }
            })
        }
    }

    /**
     * Unwrapped counterpart of the previous lambda with identical arguments; without a Surface,
     * colors come from whatever encloses the call.
     */
    @Suppress("RemoveRedundantQualifierName")
    val `lambda$-247756332`: @Composable () -> Unit = {
            SecondaryTicketActionsView(testTag = "", modifier = Modifier.fillMaxWidth(), actions = listOf(
                    ActionInfo(action = TicketCTA.FAN_SALE, label = TextResourceEnum.cta_fansale_long),
            ), onActionClicked = remember {
                { _ -> Unit }
            })
    }

    /**
     * Same Surface-wrapped content as the first lambda in this object.
     */
    @Suppress("RemoveRedundantQualifierName")
    val `lambda$407081765`: @Composable () -> Unit = {
            Surface {
            SecondaryTicketActionsView(testTag = "", modifier = Modifier.fillMaxWidth(), actions = listOf(
                    ActionInfo(action = TicketCTA.FAN_SALE, label = TextResourceEnum.cta_fansale_long),
            ), onActionClicked = remember {
                { _ -> Unit }
            })
        }
    }

    /**
     * Same bare call as the second lambda, with no Surface around it.
     */
    @Suppress("RemoveRedundantQualifierName")
    val `lambda$-269214879`: @Composable () -> Unit = {
            SecondaryTicketActionsView(testTag = "", modifier = Modifier.fillMaxWidth(), actions = listOf(
                    ActionInfo(action = TicketCTA.FAN_SALE, label = TextResourceEnum.cta_fansale_long),
            ), onActionClicked = remember {
                { _ -> Unit }
            })
    }
}
