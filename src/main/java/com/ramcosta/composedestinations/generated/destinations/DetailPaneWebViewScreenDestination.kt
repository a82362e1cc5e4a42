/*
 * Declares a destination that shows the same WebViewScreen as the full-width variant, but with the
 * default dialog style and a route rooted at detail_pane/web_view_screen. Callers build a
 * Direction with invoke, which serializes webUrl, title and action into path segments. The graph
 * uses arguments to type those placeholders, and argsFrom turns a Bundle or SavedStateHandle back
 * into WebViewScreenNavArgs for Content. Because the screen and its args type are shared, both
 * destinations accept identical arguments and differ only in route and style.
 */
package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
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

public object DetailPaneWebViewScreenDestination : BaseRoute(),
    TypedDestinationSpec<WebViewScreenNavArgs> {
    override val style: DestinationStyle = com.dravirix.moa.walletui.ui.navigation.styles.DefaultDialogStyle

    /**
     * The base route itself contains a slash, so a full route has five path segments, with the
     * three arguments placed after the first two.
     */
    override val baseRoute: String = "detail_pane/web_view_screen"

    /**
     * The placeholder names here must equal the argument keys, and their order must equal the
     * order in which invoke appends the segments.
     */
    override val route: String = "detail_pane/web_view_screen/{webUrl}/{title}/{action}"

    /**
     * Worked case: webUrl u, title t and action A give detail_pane/web_view_screen/<u>/<t>/<A>,
     * where each argument segment is the output of its nav type serializer.
     */
    public operator fun invoke(
        webUrl: String,
        title: String,
        action: WebViewAction,
    ): com.ramcosta.composedestinations.spec.Direction =
        Direction(
            "$baseRoute/${stringNavType.serializeValue("webUrl", webUrl)}" +
                "/${stringNavType.serializeValue("title", title)}" +
                "/${webViewActionEnumNavType.serializeValue(action)}"
        )

    /**
     * Forwards every field of navArgs to the three-argument overload, so the route is built in
     * only one place.
     */
    override operator fun invoke(navArgs: WebViewScreenNavArgs):
            com.ramcosta.composedestinations.spec.Direction = this.invoke(
        webUrl = navArgs.webUrl,
        title = navArgs.title,
        action = navArgs.action,
    )

    /**
     * A new list is created on every read; the types must be the same nav types that invoke and
     * argsFrom use.
     */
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

    @Composable
    @Suppress(
        "ComposableNaming",
        "unused"
    )
    override fun DestinationScope<WebViewScreenNavArgs>.Content(): Unit =
        WebViewScreen(
            navigator = destinationsNavigator,
            navArgs = navArgs,
        )

    @Suppress("FunctionName")
    override fun argsFrom(bundle: Bundle?): WebViewScreenNavArgs {
        val webUrl = stringNavType.safeGet(bundle, "webUrl") ?:
                throw RuntimeException("'webUrl' argument is mandatory, but was not present!")
        val title = stringNavType.safeGet(bundle, "title") ?:
                throw RuntimeException("'title' argument is mandatory, but was not present!")
        val action = webViewActionEnumNavType.safeGet(bundle, "action") ?:
                throw RuntimeException("'action' argument is mandatory, but was not present!")
        return WebViewScreenNavArgs(
            webUrl = webUrl, 
            title = title,
            action = action,)
    }

    @Suppress("FunctionName")
    override fun argsFrom(savedStateHandle: SavedStateHandle): WebViewScreenNavArgs {
        val webUrl = stringNavType[savedStateHandle, "webUrl"] ?:
                throw RuntimeException("'webUrl' argument is mandatory, but was not present!")
        val title = stringNavType[savedStateHandle, "title"] ?:
                throw RuntimeException("'title' argument is mandatory, but was not present!")
        val action = webViewActionEnumNavType[savedStateHandle, "action"] ?:
                throw RuntimeException("'action' argument is mandatory, but was not present!")
        return WebViewScreenNavArgs(
            webUrl = webUrl, 
            title = title, 
            action = action,
        )
    }

    override fun toString(): String = "DetailPaneWebViewScreenDestination"
}
