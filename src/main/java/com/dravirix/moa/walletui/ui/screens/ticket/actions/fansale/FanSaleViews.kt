package com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.navigation.DialogDestinationNavigator
import com.dravirix.moa.walletui.ui.navigation.LocalAppDisplayInformation
import com.dravirix.moa.walletui.ui.screens.subviews.seatview.SeatingInfo
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.models.FanSaleTicketInfo
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.models.FanSaleTicketSelectionInfo
import com.dravirix.moa.walletui.ui.screens.ticket.actions.views.SelectableTicketView
import com.dravirix.moa.walletui.ui.screens.webview.screens.WebViewScreenNavArgs
import com.dravirix.moa.walletui.ui.screens.webview.util.WebViewAction
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import de.palm.composestateevents.NavigationEventEffect
import de.palm.composestateevents.StateEventWithContent

/** The navigator of the fan-sale destinations, for the web views their screens open. */
val LocalFanSaleNavigator = staticCompositionLocalOf<DestinationsNavigator?> { null }

/** The selection's bar: [leftAction] (cancel) at its start. */
@Composable
internal fun FanSaleTopBar(leftAction: String, onLeftActionClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(LocalAppSizes.current.default)) {
        WalletText(
            leftAction,
            Modifier.clickable(onClick = onLeftActionClick),
            color = LocalAppColorScheme.current.primary,
            style = LocalAppTypography.current.bodyMedium,
        )
    }
}

/** The ticket at [index] of an order: its seat and check box; one the fan sale cannot take is locked. */
@Composable
internal fun FanSaleTicketItem(tickets: List<FanSaleTicketSelectionInfo>, onTicketClicked: (FanSaleTicketInfo) -> Unit, index: Int) {
    // index must lie within tickets.
    val ticket = tickets[index]
    val info = ticket.ticketInfo
    val offerable = ticket.resaleStatus == TicketResaleStatus.CAN_BE_OFFERED
    // Blank sector, row or seat become null so the description leaves them out; area is always
    // null here.
    SelectableTicketView(
        SeatingInfo(info.sector.ifBlank { null }, null, info.row.ifBlank { null }, info.seat.ifBlank { null }),
        offerable,
        { onTicketClicked(info) },
        Modifier.padding(horizontal = LocalAppSizes.current.default).padding(bottom = LocalAppSizes.current.default),
        offerable,
        ticket.isSelected,
    )
}

/**
 * Opens the form at [event]'s URL in the wallet's web view, titled [titleRes]; once the user is back
 * on this screen, [onFinishAction] runs.
 */
@Composable
internal fun WebViewLauncherHandler(
    event: StateEventWithContent<String>,
    onConsumed: () -> Unit,
    titleRes: WalletTextRes,
    action: WebViewAction,
    onFinishAction: () -> Unit,
) {
    // Without a provided navigator, no web view opens (see the effect below).
    val navigator = LocalFanSaleNavigator.current
    val style = LocalAppDisplayInformation.current.deviceDependentDialogStyle
    val title = rememberLocalizedTextRes(titleRes)
    // Saveable, so the flag survives the activity being recreated while the web view is shown;
    // otherwise the return would not run onFinishAction.
    var opened by rememberSaveable { mutableStateOf(false) }
    // The observer is registered once per lifecycle, so it reads the latest onFinishAction through
    // this state.
    val finish by rememberUpdatedState(onFinishAction)
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    DisposableEffect(lifecycle) {
        val observer = LifecycleEventObserver { _, lifecycleEvent ->
            if (lifecycleEvent == Lifecycle.Event.ON_RESUME && opened) {
                opened = false
                finish()
            }
        }
        lifecycle.addObserver(observer)
        // The observer is removed when this leaves composition or the lifecycle owner changes.
        onDispose { lifecycle.removeObserver(observer) }
    }
    NavigationEventEffect(event, onConsumed) { url ->
        navigator ?: return@NavigationEventEffect
        // Set before navigating, so the resume on return sees it.
        opened = true
        DialogDestinationNavigator.navigateToWebViewScreen(style, navigator, WebViewScreenNavArgs(url, title, action))
    }
}
