package com.dravirix.moa.walletui.ui.navigation

import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator
import androidx.navigation.NavHostController

/** The wallet host's controllers: the root graph's, the detail pane's and the pane scaffold's navigator. */
@OptIn(ExperimentalMaterial3AdaptiveApi::class)
data class WalletNavControllers(
    val navController: NavHostController,
    val paneNavController: NavHostController,
    val paneNavigator: ThreePaneScaffoldNavigator<Any>,
)
