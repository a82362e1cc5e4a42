package com.dravirix.moa.walletui.ui.screens.webview.screens

import android.annotation.SuppressLint
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.dravirix.moa.walletui.ui.common.BackPressHandler
import com.dravirix.moa.walletui.ui.common.statusbar.AdaptToEdgeToEdgeDialogStyle
import com.dravirix.moa.walletui.ui.navigation.DeviceDependentDialogStyle
import com.dravirix.moa.walletui.ui.navigation.LocalAppDisplayInformation
import com.dravirix.moa.walletui.ui.screens.ticket.actions.views.TopActionBar
import com.dravirix.moa.walletui.ui.screens.webview.util.WebViewAction
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.utils.applyStatusBarsPaddingIfNeeded
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/** The page at [webUrl], titled [title]. */
data class WebViewScreenNavArgs(
    val webUrl: String,
    val title: String,
    val action: WebViewAction,
)

/**
 * The page of [navArgs] in an Android web view under its title; back goes back in the page's
 * history first, the close button leaves at once.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebViewScreen(navigator: DestinationsNavigator, navArgs: WebViewScreenNavArgs) {
    /**
     * Only the edge-to-edge dialog style needs the bars adapted.
     */
    if (LocalAppDisplayInformation.current.deviceDependentDialogStyle == DeviceDependentDialogStyle.EDGE_TO_EDGE) {
        AdaptToEdgeToEdgeDialogStyle()
    }
    /**
     * The view is held in state so the back handler can reach it after the factory has built it.
     */
    var webView by remember { mutableStateOf<WebView?>(null) }
    var canGoBack by remember { mutableStateOf(false) }
    /**
     * Back is only taken while the page has history; otherwise the default back leaves the screen.
     */
    BackPressHandler(enabled = canGoBack) { webView?.goBack() }
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppColorScheme.current.background)
            .applyStatusBarsPaddingIfNeeded(),
        topBar = { TopActionBar(navArgs.title, onCloseClick = { navigator.popBackStack() }) },
    ) { padding ->
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    // Pages may run script and use DOM storage. The lint warning on enabling
                    // script is suppressed on the function.
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                    webViewClient = object : WebViewClient() {
                        // Every history change, including a reload, refreshes whether back has a
                        // page to return to.
                        override fun doUpdateVisitedHistory(view: WebView, url: String?, isReload: Boolean) {
                            canGoBack = view.canGoBack()
                        }
                    }
                    // The factory runs once per view, so the page loads only once and is not
                    // loaded again on recomposition.
                    loadUrl(navArgs.webUrl)
                    webView = this
                }
            },
            modifier = Modifier.padding(padding).fillMaxSize(),
        )
    }
}
