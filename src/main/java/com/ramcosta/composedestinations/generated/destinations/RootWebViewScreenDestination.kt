package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.dravirix.moa.walletui.ui.navigation.styles.DefaultDialogStyle
import com.dravirix.moa.walletui.ui.screens.webview.screens.WebViewScreen
import com.dravirix.moa.walletui.ui.screens.webview.screens.WebViewScreenNavArgs
import com.dravirix.moa.walletui.ui.screens.webview.util.WebViewAction
import com.ramcosta.composedestinations.generated.navtype.webViewActionEnumNavType
import com.ramcosta.composedestinations.navargs.primitives.stringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

/**
 * A web page over the root graph.
 */
public object RootWebViewScreenDestination : BaseRoute(), TypedDestinationSpec<WebViewScreenNavArgs> {

    override val baseRoute: String = "root/web_view_screen"

    /**
     * invoke fills these placeholders in this order. Each segment is required, so a route that
     * lacks one does not match this destination.
     */
    override val route: String = "$baseRoute/{webUrl}/{title}/{action}"

    /**
     * Shown in DefaultDialogStyle rather than as a plain full screen.
     */
    override val style: DestinationStyle = DefaultDialogStyle

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("webUrl") {
                type = stringNavType
            },
            navArgument("title") {
                type = stringNavType
            },
            navArgument("action") {
                type = webViewActionEnumNavType
            },
        )

    /**
     * Each value goes through the same nav type that argsFrom reads it back with, so the route
     * text and the parsed arguments stay symmetric.
     */
    public operator fun invoke(
        webUrl: String,
        title: String,
        action: WebViewAction,
    ): Direction = Direction(
        baseRoute +
            "/${stringNavType.serializeValue("webUrl", webUrl)}" +
            "/${stringNavType.serializeValue("title", title)}" +
            "/${webViewActionEnumNavType.serializeValue(action)}",
    )

    override fun invoke(navArgs: WebViewScreenNavArgs): Direction = invoke(
        webUrl = navArgs.webUrl,
        title = navArgs.title,
        action = navArgs.action,
    )

    /**
     * The bundle may be null. A missing argument throws rather than falling back to a default,
     * since all three are mandatory.
     */
    override fun argsFrom(bundle: Bundle?): WebViewScreenNavArgs =
        WebViewScreenNavArgs(
            webUrl = stringNavType.safeGet(bundle, "webUrl")
                ?: throw RuntimeException("'webUrl' argument is mandatory, but was not present!"),
            title = stringNavType.safeGet(bundle, "title")
                ?: throw RuntimeException("'title' argument is mandatory, but was not present!"),
            action = webViewActionEnumNavType.safeGet(bundle, "action")
                ?: throw RuntimeException("'action' argument is mandatory, but was not present!"),
        )

    /**
     * This is the SavedStateHandle twin of the Bundle version. The keys must stay the same as in
     * the route and in arguments.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): WebViewScreenNavArgs =
        WebViewScreenNavArgs(
            webUrl = stringNavType.get(savedStateHandle, "webUrl")
                ?: throw RuntimeException("'webUrl' argument is mandatory, but was not present!"),
            title = stringNavType.get(savedStateHandle, "title")
                ?: throw RuntimeException("'title' argument is mandatory, but was not present!"),
            action = webViewActionEnumNavType.get(savedStateHandle, "action")
                ?: throw RuntimeException("'action' argument is mandatory, but was not present!"),
        )

    @Composable
    override fun DestinationScope<WebViewScreenNavArgs>.Content() {
        WebViewScreen(navigator = destinationsNavigator, navArgs = navArgs)
    }

    /**
     * Gives the object's name, not its route.
     */
    override fun toString(): String = "RootWebViewScreenDestination"
}
