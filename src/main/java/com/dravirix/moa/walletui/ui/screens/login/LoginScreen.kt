package com.dravirix.moa.walletui.ui.screens.login

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.dravirix.moa.walletui.ui.common.viewmodel.koinActivityViewModel
import com.dravirix.moa.walletui.wallet.WalletAppViewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/** The login a link asks for: the app's sign-in starts, and the wallet goes back to where it was. */
@Composable
fun LoginScreen(navigator: DestinationsNavigator, walletAppViewModel: WalletAppViewModel = koinActivityViewModel()) {
    // Keyed on Unit, this runs once while the screen stays composed. navigateUp waits until
    // doLogin returns.
    LaunchedEffect(Unit) {
        walletAppViewModel.doLogin()
        navigator.navigateUp()
    }
}
