/*
 * Holds composable lambdas that render the ticket tab dialog for previews, using helper-made dummy
 * data rather than live state. Two lambdas each build a TicketTabState from a dummy event and two
 * tickets, then pass it to TicketTabDialogContent with no-op callbacks. Each of the other two
 * wraps one of these in a Surface. Nothing is shared between the lambdas, and each call rebuilds
 * its data.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.tabs

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventLifecycleState
import com.dravirix.moa.walletui.ui.models.LoginState
import com.dravirix.moa.walletui.ui.screens.ticket.detail.createTicketWithActionsAndInfo
import com.dravirix.moa.walletui.ui.utils.PreviewHelper
import de.palm.composestateevents.consumed

// Preview content of the ticket tab dialog with two dummy tickets, each also wrapped in a Surface.
internal object `ComposableSingletons$TicketTabScreenKt` {

    /**
     * Copies one helper ticket under the ids "_t1" and "_t2" so the dialog has two distinct
     * entries to page between. previewNavigation holds one label per ticket, giving "Ticket 0" and
     * "Ticket 1" for the two variants. consumed() for both displayed and selected ids means no
     * ticket-change event is pending. The login state has the splash finished but the wallet not
     * loaded. The event state is STARTED. Every callback does nothing, so interaction in the
     * preview has no effect.
     */
    internal val `lambda$1687666440`: @Composable () -> Unit = {
        val dummyEvent = PreviewHelper.getPreviewDummyEvent()
        val variants = mutableListOf(
            PreviewHelper.getTicketWithPass().copy(id = "_t1"),
            PreviewHelper.getTicketWithPass().copy(id = "_t2")
        )

        val previewTicketWithActionsAndInfo = variants.map { ticket ->
            createTicketWithActionsAndInfo(
                ticket = ticket,
            )
        }

        TicketTabDialogContent(state =
            TicketTabState(
                event = dummyEvent,
                ticketWithActions = previewTicketWithActionsAndInfo,
                displayedTicketId = consumed(),
                previewNavigation = List(variants.size) {
                    "Ticket $it"
                },
                eventState = LiveEventLifecycleState.STARTED,
                selectedTicketId = consumed(),
                loginState = LoginState(
                    isSplashScreenFinished = true,
                    isWalletLoaded = false,
                ),
            ),
            onShowTransferDialog = {},
            onShowAddToFavorites = {},
            onNavigateToDateTimeSettings = {},
            onNavigateBack = {},
            onRefresh = {},
            onOnSharedTicketLinkSuccess = {},
            onOnSharedTicketLinkError = {},
            onTicketChanged = {},
            onTicketClicked = {},
            modifier = Modifier.fillMaxSize()
        )
    }

    /**
     * Puts the content above on a Surface for its background and content colour. It reads that
     * lambda, which is declared earlier in the object and so is initialized first.
     */
    internal val `lambda$-1161045715`: @Composable () -> Unit = {
        Surface(content = `lambda$1687666440`)
    }

    /**
     * Builds the same state as the first content lambda: the same two "_t1"/"_t2" tickets, labels,
     * STARTED event state and login flags, with no-op callbacks.
     */
    internal val `lambda$-435538411`: @Composable () -> Unit = {
        val dummyEvent = PreviewHelper.getPreviewDummyEvent()
        val variants = mutableListOf(
            PreviewHelper.getTicketWithPass().copy(id = "_t1"),
            PreviewHelper.getTicketWithPass().copy(id = "_t2")
        )

        val previewTicketWithActionsAndInfo = variants.map { ticket ->
            createTicketWithActionsAndInfo(
                ticket = ticket,
            )
        }

        TicketTabDialogContent(state =
            TicketTabState(
                event = dummyEvent,
                ticketWithActions = previewTicketWithActionsAndInfo,
                displayedTicketId = consumed(),
                previewNavigation = List(variants.size) {
                    "Ticket $it"
                },
                eventState = LiveEventLifecycleState.STARTED,
                selectedTicketId = consumed(),
                loginState = LoginState(
                    isSplashScreenFinished = true,
                    isWalletLoaded = false,
                ),
            ),

            onShowTransferDialog = {},
            onShowAddToFavorites = {},
            onNavigateToDateTimeSettings = {},
            onNavigateBack = {},
            onRefresh = {},
            onOnSharedTicketLinkSuccess = {},
            onOnSharedTicketLinkError = {},
            onTicketChanged = {},
            onTicketClicked = {},
            modifier = Modifier.fillMaxSize(),
        )
    }

    /**
     * Puts the second content lambda on a Surface. That lambda is declared above it, so it is
     * initialized before this one.
     */
    internal val `lambda$1010716730`: @Composable () -> Unit = {
        Surface(content = `lambda$-435538411`)
    }
}
