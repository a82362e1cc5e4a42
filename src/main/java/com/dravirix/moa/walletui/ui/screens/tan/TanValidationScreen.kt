package com.dravirix.moa.walletui.ui.screens.tan

import androidx.compose.runtime.Composable
import com.dravirix.moa.walletui.ui.navigation.PendingWalletScreen
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/** The TAN validation comes with the wallet actions' issue; until then its destination names itself. */
@Composable
fun TanValidationScreen(navigator: DestinationsNavigator) {
    PendingWalletScreen("TanValidationScreen")
}
