package com.dravirix.moa.walletui.ui.screens.startup.fakesplash

import androidx.compose.runtime.Composable
import com.dravirix.moa.walletui.ui.navigation.PendingWalletScreen
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/** The P24 app's start screen comes with the wallet actions' issue; until then its destination names itself. */
@Composable
fun FakeSplashScreen(navigator: DestinationsNavigator) {
    PendingWalletScreen("FakeSplashScreen")
}
