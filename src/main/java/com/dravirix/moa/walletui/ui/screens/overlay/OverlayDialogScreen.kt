package com.dravirix.moa.walletui.ui.screens.overlay

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dravirix.moa.walletui.events.NavigationEventBus
import com.dravirix.moa.walletui.ui.common.buttons.primary.WalletPrimaryButton
import com.dravirix.moa.walletui.ui.common.html.WalletHtmlTextView
import com.dravirix.moa.walletui.ui.navigation.deeplink.WalletDeepLinkEvent
import com.dravirix.moa.walletui.ui.screens.overlay.model.Overlay
import com.dravirix.moa.walletui.ui.screens.ticket.actions.views.TopActionBar
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.utils.applyStatusBarsPaddingIfNeeded
import com.ramcosta.composedestinations.generated.destinations.RootOverlayDialogScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

/**
 * Both default to null, so a destination may carry the full overlay, only its id, or neither.
 */
data class OverlayDialogScreenNavArgs(val overlay: Overlay? = null, val overlayId: String? = null)

/** The overlay of the destination's nav args (both variants keep it under the same arguments). */
class OverlayDialogScreenViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    val navArgs: OverlayDialogScreenNavArgs = RootOverlayDialogScreenDestination.argsFrom(savedStateHandle)
}

/**
 * A CRM campaign's overlay: its headline, HTML body and button, whose link leaves the overlay for
 * the browser. An overlay named by its id only has nothing to show here, and the dialog closes.
 */
@Composable
fun OverlayDialogScreen(
    destinationsNavigator: DestinationsNavigator,
    viewModel: OverlayDialogScreenViewModel = koinViewModel(),
    navigationEventBus: NavigationEventBus = koinInject(),
) {
    // Without an overlay there is nothing to draw.
    val overlay = viewModel.navArgs.overlay
    if (overlay == null) {
        // Popping inside LaunchedEffect keeps the navigation out of composition itself and runs it
        // only once.
        LaunchedEffect(Unit) { destinationsNavigator.popBackStack() }
        return
    }
    // The button emits on the bus through a suspend call, which needs a scope tied to this
    // composition.
    val scope = rememberCoroutineScope()
    Scaffold(
        modifier = Modifier.fillMaxSize().background(LocalAppColorScheme.current.background).applyStatusBarsPaddingIfNeeded(),
        topBar = { TopActionBar(overlay.headline, onCloseClick = { destinationsNavigator.popBackStack() }) },
    ) { padding ->
        Column(Modifier.padding(padding).padding(LocalAppSizes.current.default).verticalScroll(rememberScrollState())) {
            WalletHtmlTextView(overlay.body)
            // Without a button the overlay has no link, and it closes only through the top bar.
            overlay.button?.let { button ->
                WalletPrimaryButton(
                    text = button.title,
                    onClick = { scope.launch { navigationEventBus.emit(WalletDeepLinkEvent.ExternalUrl(button.url)) } },
                    modifier = Modifier.fillMaxWidth().padding(top = LocalAppSizes.current.default),
                )
            }
        }
    }
}
