package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.dravirix.moa.walletui.ui.navigation.styles.FullWidthDialogStyle
import com.dravirix.moa.walletui.ui.screens.p24only.messagehub.dialog.MessageHubInfoDialogScreen
import com.dravirix.moa.walletui.ui.screens.p24only.messagehub.dialog.MessageHubInfoDialogScreenNavArgs
import com.ramcosta.composedestinations.navargs.primitives.booleanNavType
import com.ramcosta.composedestinations.navargs.primitives.stringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

/**
 * The message hub in the detail pane, as a FullWidth dialog.
 */
public object DetailPaneMessageHubInfoFullWidthDialogScreenDestination : BaseRoute(), TypedDestinationSpec<MessageHubInfoDialogScreenNavArgs> {

    override val baseRoute: String = "detail_pane/message_hub_info_fullwidth_dialog_screen"

    /**
     * The query keys and their order are the same as the edge-to-edge variant. Only baseRoute and
     * style differ, and both share MessageHubInfoDialogScreenNavArgs.
     */
    override val route: String = "$baseRoute?messageId={messageId}&tdlEventId={tdlEventId}&webEventId={webEventId}&isFromDeepLink={isFromDeepLink}"

    override val style: DestinationStyle = FullWidthDialogStyle

    /**
     * The string ids are nullable and default to null. isFromDeepLink defaults to false.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("messageId") {
                type = stringNavType
                nullable = true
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
                defaultValue = false
            },
        )

    /**
     * All four keys are always written, even when null. Example: invoke("m1", "e1", "w1", false)
     * gives
     * "detail_pane/message_hub_info_fullwidth_dialog_screen?messageId=m1&tdlEventId=e1&webEventId=w1&isFromDeepLink=false".
     */
    public operator fun invoke(
        messageId: String? = null,
        tdlEventId: String? = null,
        webEventId: String? = null,
        isFromDeepLink: Boolean = false,
    ): Direction = Direction(
        baseRoute +
            "?" +
            "messageId=${stringNavType.serializeValue("messageId", messageId)}" + "&" +
            "tdlEventId=${stringNavType.serializeValue("tdlEventId", tdlEventId)}" + "&" +
            "webEventId=${stringNavType.serializeValue("webEventId", webEventId)}" + "&" +
            "isFromDeepLink=${booleanNavType.serializeValue(isFromDeepLink)}",
    )

    override fun invoke(navArgs: MessageHubInfoDialogScreenNavArgs): Direction = invoke(
        messageId = navArgs.messageId,
        tdlEventId = navArgs.tdlEventId,
        webEventId = navArgs.webEventId,
        isFromDeepLink = navArgs.isFromDeepLink,
    )

    /**
     * A missing id yields null. Only an absent isFromDeepLink throws, and its default of false
     * should normally supply it.
     */
    override fun argsFrom(bundle: Bundle?): MessageHubInfoDialogScreenNavArgs =
        MessageHubInfoDialogScreenNavArgs(
            messageId = stringNavType.safeGet(bundle, "messageId"),
            tdlEventId = stringNavType.safeGet(bundle, "tdlEventId"),
            webEventId = stringNavType.safeGet(bundle, "webEventId"),
            isFromDeepLink = booleanNavType.safeGet(bundle, "isFromDeepLink")
                ?: throw RuntimeException("'isFromDeepLink' argument is not mandatory and not nullable but was not present!"),
        )

    /**
     * Saved-state reading uses the same nullability and throwing rules as the bundle path.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): MessageHubInfoDialogScreenNavArgs =
        MessageHubInfoDialogScreenNavArgs(
            messageId = stringNavType.get(savedStateHandle, "messageId"),
            tdlEventId = stringNavType.get(savedStateHandle, "tdlEventId"),
            webEventId = stringNavType.get(savedStateHandle, "webEventId"),
            isFromDeepLink = booleanNavType.get(savedStateHandle, "isFromDeepLink")
                ?: throw RuntimeException("'isFromDeepLink' argument is not mandatory and not nullable but was not present!"),
        )

    @Composable
    override fun DestinationScope<MessageHubInfoDialogScreenNavArgs>.Content() {
        // The screen gets the navigator only, not navArgs.
        MessageHubInfoDialogScreen(navigator = destinationsNavigator)
    }

    override fun toString(): String = "DetailPaneMessageHubInfoFullWidthDialogScreenDestination"
}
