/*
 * Describes the overlay dialog as a typed destination with two optional query arguments: an
 * Overlay carried by the generated overlayNavType and a string overlayId. invoke serializes both
 * into the route path, the host matches that path against route and arguments, and argsFrom
 * rebuilds OverlayDialogScreenNavArgs from a Bundle or a SavedStateHandle. Both arguments are
 * nullable with null defaults, so neither argsFrom throws for a missing value. The dialog uses the
 * edge-to-edge dialog style.
 */
package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.dravirix.moa.walletui.ui.navigation.styles.EdgeToEdgeDialogStyle
import com.dravirix.moa.walletui.ui.screens.overlay.OverlayDialogScreen
import com.dravirix.moa.walletui.ui.screens.overlay.OverlayDialogScreenNavArgs
import com.dravirix.moa.walletui.ui.screens.overlay.model.Overlay
import com.ramcosta.composedestinations.generated.navtype.overlayNavType
import com.ramcosta.composedestinations.navargs.primitives.stringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

public object RootOverlayDialogScreenDestination : BaseRoute(), TypedDestinationSpec<OverlayDialogScreenNavArgs> {

    override val baseRoute: String = "root/overlay_dialog_screen"

    override val route: String = "$baseRoute?overlay={overlay}&overlayId={overlayId}"

    override val style: DestinationStyle = EdgeToEdgeDialogStyle

    override val arguments: List<NamedNavArgument> get() = listOf(
      navArgument("overlay") {
        // This is a custom nav type, so the screen sees the same Overlay only if the value
        // survives the round trip through its serializeValue and get.
        type = overlayNavType
        nullable = true
        defaultValue = null
      },
      navArgument("overlayId") {
        type = stringNavType
        nullable = true
        defaultValue = null
      }
    )

    public operator fun invoke(
      overlay: Overlay? = null,
      overlayId: String? = null,
    ): Direction = Direction(route = baseRoute + "?overlay=${overlayNavType.serializeValue(overlay)}&overlayId=${stringNavType.serializeValue("overlayId", overlayId)}")

    override fun invoke(navArgs: OverlayDialogScreenNavArgs): Direction = invoke(
        overlay = navArgs.overlay,
        overlayId = navArgs.overlayId,
    )

    override fun argsFrom(bundle: Bundle?): OverlayDialogScreenNavArgs {
      val overlay = overlayNavType.safeGet(bundle, "overlay")
      val overlayId = stringNavType.safeGet(bundle, "overlayId")
      return OverlayDialogScreenNavArgs(
          overlay = overlay,
          overlayId = overlayId,
      )
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): OverlayDialogScreenNavArgs {
      val overlay = overlayNavType.get(savedStateHandle, "overlay")
      val overlayId = stringNavType.get(savedStateHandle, "overlayId")
      return OverlayDialogScreenNavArgs(
          overlay = overlay,
          overlayId = overlayId,
      )
    }

    @Composable
    override fun DestinationScope<OverlayDialogScreenNavArgs>.Content() {
      // As in the message hub dialog, only the navigator is passed here and the arguments are not.
      OverlayDialogScreen(destinationsNavigator)
    }

    override fun toString(): String = "RootOverlayDialogScreenDestination"
  }
