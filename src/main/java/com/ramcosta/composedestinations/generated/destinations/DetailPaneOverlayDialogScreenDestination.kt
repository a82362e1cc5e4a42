/*
 * Defines the navigation destination that shows the overlay dialog in the detail pane, using
 * DefaultDialogStyle. The route template, the argument list, the two argsFrom readers and the
 * invoke builders all use the same keys, "overlay" and "overlayId". Renaming a key in one place
 * but not the others would break navigation or argument reading. Both arguments are optional query
 * parameters. Callers build a Direction with invoke, and the screen later reads the values back as
 * OverlayDialogScreenNavArgs from a Bundle or a SavedStateHandle.
 */
package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.dravirix.moa.walletui.ui.navigation.styles.DefaultDialogStyle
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

public data object DetailPaneOverlayDialogScreenDestination :
    BaseRoute(),
    TypedDestinationSpec<OverlayDialogScreenNavArgs> {
  public override val baseRoute: String = "detail_pane/overlay_dialog_screen"

  /**
   * Query parameters let a navigation without these values still match the route. That fits the
   * nullable, null-default declarations below.
   */
  public override val route: String = "${baseRoute}?overlay={overlay}&overlayId={overlayId}"

  public override val style: DestinationStyle = DefaultDialogStyle

  /**
   * The getter builds a new list on each access. Because both entries are nullable with a null
   * default, an absent value reads back as null rather than failing.
   */
  public override val arguments: List<NamedNavArgument>
      get() = listOf(
      navArgument("overlay") {
        type = overlayNavType
        nullable = true
        defaultValue = null
      },
  navArgument("overlayId") {
        type = stringNavType
        nullable = true
        defaultValue = null
      })

  /**
   * Neither field has a fallback or a throw, so a missing key gives null in
   * OverlayDialogScreenNavArgs.
   */
  public override fun argsFrom(bundle: Bundle?): OverlayDialogScreenNavArgs =
      OverlayDialogScreenNavArgs(
    overlay = overlayNavType.safeGet(bundle, "overlay"),
    overlayId = stringNavType.safeGet(bundle, "overlayId"))

  public override fun argsFrom(savedStateHandle: SavedStateHandle): OverlayDialogScreenNavArgs =
      OverlayDialogScreenNavArgs(
    overlay = overlayNavType.get(savedStateHandle, "overlay"),
    overlayId = stringNavType.get(savedStateHandle, "overlayId"))

  /**
   * Both keys are always written, even for null values. For example, invoke(overlayId = "a1")
   * gives baseRoute + "?overlay=" + serialized null overlay + "&overlayId=" + serialized "a1".
   */
  public operator fun invoke(
    overlay: Overlay? = null,
    overlayId: String? = null,
  ): Direction = Direction(baseRoute +
      "?overlay=${overlayNavType.serializeValue(overlay)}" +
      "&overlayId=${stringNavType.serializeValue("overlayId", overlayId)}")

  /**
   * Delegates to the named-parameter invoke, so both ways of building a Direction give the same
   * route string.
   */
  public override operator fun invoke(navArgs: OverlayDialogScreenNavArgs): Direction =
      invoke(
    overlay = navArgs.overlay,
    overlayId = navArgs.overlayId)

  @Composable
  public override fun DestinationScope<OverlayDialogScreenNavArgs>.Content() {
    // Only the navigator from the scope is passed in. The parsed navArgs are not handed to the
    // screen here.
    OverlayDialogScreen(
    
    destinationsNavigator = destinationsNavigator
    )
  }
}
