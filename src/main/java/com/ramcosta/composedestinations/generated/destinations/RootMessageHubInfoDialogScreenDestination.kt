/*
 * Describes the message hub info dialog as a typed destination whose four optional arguments
 * travel as query parameters. Callers build a Direction with invoke, which serializes each value
 * into the route. The navigation host matches that path against the route template and the
 * arguments list, and argsFrom later turns the resulting Bundle or SavedStateHandle back into
 * MessageHubInfoDialogScreenNavArgs. The three ids may be null, while isFromDeepLink is a non-null
 * Boolean defaulting to false; the dialog is shown with the edge-to-edge dialog style.
 */
package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.dravirix.moa.walletui.ui.navigation.styles.EdgeToEdgeDialogStyle
import com.dravirix.moa.walletui.ui.screens.p24only.messagehub.dialog.MessageHubInfoDialogScreen
import com.dravirix.moa.walletui.ui.screens.p24only.messagehub.dialog.MessageHubInfoDialogScreenNavArgs
import com.ramcosta.composedestinations.navargs.primitives.booleanNavType
import com.ramcosta.composedestinations.navargs.primitives.stringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

public object RootMessageHubInfoDialogScreenDestination : BaseRoute(), TypedDestinationSpec<MessageHubInfoDialogScreenNavArgs> {

    override val baseRoute: String = "root/message_hub_info_dialog_screen"

    /**
     * Every argument is a query parameter rather than a path segment, so each one can be left out
     * and then falls back to the default declared in arguments.
     */
    override val route: String =
        "$baseRoute?messageId={messageId}&tdlEventId={tdlEventId}&webEventId={webEventId}&isFromDeepLink={isFromDeepLink}"

    override val style: DestinationStyle = EdgeToEdgeDialogStyle

    /**
     * Because this is a getter, it builds a new list on each read; the names here must match the
     * placeholders in route and the keys read by argsFrom.
     */
    override val arguments: List<NamedNavArgument> get() = listOf(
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
      }
    )

    /**
     * For example, invoke(messageId = "42") yields the base route, then messageId set to the
     * serialized "42", both event ids serialized from null and isFromDeepLink serialized from
     * false, in template order.
     */
    public operator fun invoke(
      messageId: String? = null,
      tdlEventId: String? = null,
      webEventId: String? = null,
      isFromDeepLink: Boolean = false,
    ): Direction = Direction(route = baseRoute + "?messageId=${stringNavType.serializeValue("messageId", messageId)}&tdlEventId=${stringNavType.serializeValue("tdlEventId", tdlEventId)}&webEventId=${stringNavType.serializeValue("webEventId", webEventId)}&isFromDeepLink=${booleanNavType.serializeValue(isFromDeepLink)}")

    override fun invoke(navArgs: MessageHubInfoDialogScreenNavArgs): Direction = invoke(
        messageId = navArgs.messageId,
        tdlEventId = navArgs.tdlEventId,
        webEventId = navArgs.webEventId,
        isFromDeepLink = navArgs.isFromDeepLink,
    )

    override fun argsFrom(bundle: Bundle?): MessageHubInfoDialogScreenNavArgs {
      val messageId = stringNavType.safeGet(bundle, "messageId")
      val tdlEventId = stringNavType.safeGet(bundle, "tdlEventId")
      val webEventId = stringNavType.safeGet(bundle, "webEventId")
      // The nav type returns a nullable Boolean, so a missing value raises a RuntimeException
      // rather than being treated as false.
      val isFromDeepLink = booleanNavType.safeGet(bundle, "isFromDeepLink") ?: throw RuntimeException("'isFromDeepLink' argument is not mandatory and not nullable but was not present!")
      return MessageHubInfoDialogScreenNavArgs(
          messageId = messageId,
          tdlEventId = tdlEventId,
          webEventId = webEventId,
          isFromDeepLink = isFromDeepLink,
      )
    }

    /**
     * Uses the same mapping and the same failure rule for isFromDeepLink as the Bundle version,
     * but reads from a SavedStateHandle instead.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): MessageHubInfoDialogScreenNavArgs {
      val messageId = stringNavType.get(savedStateHandle, "messageId")
      val tdlEventId = stringNavType.get(savedStateHandle, "tdlEventId")
      val webEventId = stringNavType.get(savedStateHandle, "webEventId")
      val isFromDeepLink = booleanNavType.get(savedStateHandle, "isFromDeepLink") ?: throw RuntimeException("'isFromDeepLink' argument is not mandatory and not nullable but was not present!")
      return MessageHubInfoDialogScreenNavArgs(
          messageId = messageId,
          tdlEventId = tdlEventId,
          webEventId = webEventId,
          isFromDeepLink = isFromDeepLink,
      )
    }

    @Composable
    override fun DestinationScope<MessageHubInfoDialogScreenNavArgs>.Content() {
      // Only the navigator is handed to the screen; the typed arguments are not passed in this
      // call.
      MessageHubInfoDialogScreen(destinationsNavigator)
    }

    override fun toString(): String = "RootMessageHubInfoDialogScreenDestination"
  }
