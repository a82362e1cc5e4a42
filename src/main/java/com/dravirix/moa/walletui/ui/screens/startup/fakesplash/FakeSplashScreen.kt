package com.dravirix.moa.walletui.ui.screens.startup.fakesplash

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dravirix.moa.walletui.ui.common.viewmodel.koinActivityViewModel
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.wallet.AppStartSequenceStep
import com.dravirix.moa.walletui.wallet.WalletAppViewModel
import com.ramcosta.composedestinations.generated.destinations.FakeSplashScreenDestination
import com.ramcosta.composedestinations.generated.destinations.OverviewScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * The P24 app's start screen (where the wallet does not start at the overview): it shows while the
 * wallet's first load runs, then gives way to the overview.
 */
@Composable
fun FakeSplashScreen(navigator: DestinationsNavigator, walletAppViewModel: WalletAppViewModel = koinActivityViewModel()) {
    // The view model is scoped to the activity, so this screen sees the same startup step as the
    // rest of the wallet.
    val startupStep by walletAppViewModel.startupStep.collectAsStateWithLifecycle()
    // Runs again on every step change. Any step other than LOAD_EVENTS leaves, including one
    // already reached before the first composition.
    LaunchedEffect(startupStep) {
        if (startupStep != AppStartSequenceStep.LOAD_EVENTS) {
            // Removing the splash from the back stack, inclusive, keeps back from the overview
            // from returning here.
            navigator.navigate(OverviewScreenDestination()) { popUpTo(FakeSplashScreenDestination) { inclusive = true } }
        }
    }
    Box(Modifier.fillMaxSize().background(LocalAppColorScheme.current.primary), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = LocalAppColorScheme.current.foreground)
    }
}
