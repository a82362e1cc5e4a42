/*
 * Declares a dialog destination that carries four optional values as query parameters on its
 * route. The four-parameter invoke serializes each value into a Direction string, and the
 * arguments list tells navigation how to parse those values back. The two argsFrom overloads then
 * rebuild a MessageHubInfoDialogScreenNavArgs from a Bundle or a SavedStateHandle. The typed
 * invoke(navArgs) forwards to the four-parameter invoke, so both paths produce the same route. The
 * key names must match in the route template, the arguments list, invoke and argsFrom, or values
 * are lost.
 */
package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.dravirix.moa.walletui.ui.navigation.styles.DefaultDialogStyle
import com.dravirix.moa.walletui.ui.screens.p24only.messagehub.dialog.MessageHubInfoDialogScreen
import com.dravirix.moa.walletui.ui.screens.p24only.messagehub.dialog.MessageHubInfoDialogScreenNavArgs
import com.ramcosta.composedestinations.navargs.primitives.booleanNavType
import com.ramcosta.composedestinations.navargs.primitives.stringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

data object DetailPaneMessageHubInfoDialogScreenDestination :
    BaseRoute(),
    TypedDestinationSpec<MessageHubInfoDialogScreenNavArgs> {
    override val baseRoute: String = "detail_pane/message_hub_info_dialog_screen"
    /**
     * Every placeholder sits in the query part, and each has a name that appears in the arguments
     * list below.
     */
    override val route: String = baseRoute +
        "?" +
        "messageId={messageId}" + "&" +
        "tdlEventId={tdlEventId}" + "&" +
        "webEventId={webEventId}" + "&" +
        "isFromDeepLink={isFromDeepLink}"
    /**
     * The getter builds a new list on every access instead of storing one.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("messageId") {
                type = stringNavType
                nullable = true
                // When the URL holds no value for this key, the argument resolves to null.
                defaultValue = null
            },
            navArgument("tdlEventId") {
                type = stringNavType
                nullable = true
                defaultValue = null
            },
            navArgument("webEventId") {
                type = stringNavType
                nullable = true
                defaultValue = null
            },
            navArgument("isFromDeepLink") {
                type = booleanNavType
                // This argument is not nullable, so a missing value falls back to false rather
                // than null.
                defaultValue = false
            },
        )

    override val style: DestinationStyle = DefaultDialogStyle

    operator fun invoke(
        messageId: String? = null,
        tdlEventId: String? = null,
        webEventId: String? = null,
        isFromDeepLink: Boolean = false,
    ): Direction {
        // All four keys are written in a fixed order, even for null or default values. For
        // example, invoke(isFromDeepLink = true) still includes messageId, tdlEventId and
        // webEventId, followed by isFromDeepLink set to the serialized true.
        return Direction("${baseRoute}" +
            "?" +
            "messageId=${stringNavType.serializeValue("messageId", messageId)}" + "&" +
            "tdlEventId=${stringNavType.serializeValue("tdlEventId", tdlEventId)}" + "&" +
            "webEventId=${stringNavType.serializeValue("webEventId", webEventId)}" + "&" +
            "isFromDeepLink=${booleanNavType.serializeValue(isFromDeepLink)}"
        )
    }

    @Composable
    override fun DestinationScope<MessageHubInfoDialogScreenNavArgs>.Content() {
        // Only the navigator is passed here, not the parsed arguments.
        MessageHubInfoDialogScreen(
            navigator = destinationsNavigator,
        )
    }

    /**
     * The three strings stay null when absent. The boolean throws only if safeGet returns null for
     * its key, which the default of false is meant to prevent.
     */
    override fun argsFrom(bundle: Bundle?): MessageHubInfoDialogScreenNavArgs {
        val messageId: String? = stringNavType.safeGet(bundle, "messageId")
        val tdlEventId: String? = stringNavType.safeGet(bundle, "tdlEventId")
        val webEventId: String? = stringNavType.safeGet(bundle, "webEventId")
        val isFromDeepLink: Boolean = booleanNavType.safeGet(bundle, "isFromDeepLink")
            ?: throw RuntimeException("'isFromDeepLink' argument is not mandatory and not nullable but was not present!")

        return MessageHubInfoDialogScreenNavArgs(
            messageId = messageId,
            tdlEventId = tdlEventId,
            webEventId = webEventId,
            isFromDeepLink = isFromDeepLink,
        )
    }

    /**
     * Mirrors the Bundle overload key for key, so both sources yield equal arguments for the same
     * route.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): MessageHubInfoDialogScreenNavArgs {
        val messageId: String? = stringNavType.get(savedStateHandle, "messageId")
        val tdlEventId: String? = stringNavType.get(savedStateHandle, "tdlEventId")
        val webEventId: String? = stringNavType.get(savedStateHandle, "webEventId")
        val isFromDeepLink: Boolean = booleanNavType.get(savedStateHandle, "isFromDeepLink")
            ?: throw RuntimeException("'isFromDeepLink' argument is not mandatory and not nullable but was not present!")

        return MessageHubInfoDialogScreenNavArgs(
            messageId = messageId,
            tdlEventId = tdlEventId,
            webEventId = webEventId,
            isFromDeepLink = isFromDeepLink,
        )
    }

    /**
     * Returns the plain object name.
     */
    override fun toString(): String {
        return "DetailPaneMessageHubInfoDialogScreenDestination"
    }

    /**
     * Arguments are passed by position, so this order must stay the same as the four-parameter
     * invoke's parameter order.
     */
    override fun invoke(navArgs: MessageHubInfoDialogScreenNavArgs): Direction {
        return invoke(
            navArgs.messageId,
            navArgs.tdlEventId,
            navArgs.webEventId,
            navArgs.isFromDeepLink,
        )
    }
}
