package com.dravirix.moa.walletui.ui.screens.overlay

import androidx.compose.runtime.Composable
import com.dravirix.moa.walletui.ui.navigation.PendingWalletScreen
import com.dravirix.moa.walletui.ui.screens.overlay.model.Overlay
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

data class OverlayDialogScreenNavArgs(val overlay: Overlay? = null, val overlayId: String? = null)

/** The overlay dialog comes with the wallet actions' issue; until then its destination names itself. */
@Composable
fun OverlayDialogScreen(destinationsNavigator: DestinationsNavigator) {
    PendingWalletScreen("OverlayDialogScreen")
}
