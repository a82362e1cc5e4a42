package com.dravirix.moa.walletui.ui.screens.webview.screens

import androidx.compose.runtime.Composable
import com.dravirix.moa.walletui.ui.navigation.PendingWalletScreen
import com.dravirix.moa.walletui.ui.screens.webview.util.WebViewAction
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/** The page at [webUrl], titled [title]. */
data class WebViewScreenNavArgs(
    val webUrl: String,
    val title: String,
    val action: WebViewAction,
)

/** The web view comes with the wallet actions' issue; until then its destination names itself. */
@Composable
fun WebViewScreen(navigator: DestinationsNavigator, navArgs: WebViewScreenNavArgs) {
    PendingWalletScreen("WebViewScreen ${navArgs.webUrl}")
}
