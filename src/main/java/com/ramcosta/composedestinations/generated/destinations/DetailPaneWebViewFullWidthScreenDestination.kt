/*
 * Declares a navigation destination that shows WebViewScreen in a full-width dialog style, reached
 * through a route with three path arguments: webUrl, title and action. The invoke overloads write
 * those values into the route path, arguments tells the navigation graph how each placeholder is
 * typed, and the two argsFrom overloads read the values back into WebViewScreenNavArgs. Content
 * then passes those args and the navigator to WebViewScreen. Writing and reading use the same nav
 * type for each key, so a value comes back in the form it was written.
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

public object DetailPaneWebViewFullWidthScreenDestination : BaseRoute(),
    TypedDestinationSpec<WebViewScreenNavArgs> {
    override val style: DestinationStyle = com.dravirix.moa.walletui.ui.navigation.styles.FullWidthDialogStyle

    override val baseRoute: String = "DetailPaneWebViewFullWidthScreen"

    /**
     * The placeholder names must match the keys used in arguments and argsFrom, and their order
     * must match the segments that invoke appends.
     */
    override val route: String =
        "DetailPaneWebViewFullWidthScreen/{webUrl}/{title}/{action}"

    /**
     * Builds the path in placeholder order: for webUrl u, title t and action A the result is
     * DetailPaneWebViewFullWidthScreen/<u>/<t>/<A>, where each segment is whatever that key's nav
     * type serializer returns.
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
     * Delegates field by field to the three-argument invoke, so both overloads produce the same
     * route for the same values.
     */
    override operator fun invoke(navArgs: WebViewScreenNavArgs):
            com.ramcosta.composedestinations.spec.Direction = this.invoke(
        webUrl = navArgs.webUrl,
        title = navArgs.title,
        action = navArgs.action,
    )

    /**
     * This is a getter, so each read builds a new list; the key names and types must stay in step
     * with route and argsFrom.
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

    override fun toString(): String = "DetailPaneWebViewFullWidthScreenDestination"
}
