/*
 * Registers the TAN validation screen as a navigation destination that takes no arguments and is
 * shown with the full-width dialog style. Its route is fixed, and calling the object returns the
 * object itself as the Direction to navigate to.
 */
package com.ramcosta.composedestinations.generated.destinations

import androidx.compose.runtime.Composable
import com.dravirix.moa.walletui.ui.navigation.styles.FullWidthDialogStyle
import com.dravirix.moa.walletui.ui.screens.tan.TanValidationScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

public object DetailPaneTanValidationFullWidthScreenDestination : BaseRoute(), DirectionDestinationSpec {
  override val baseRoute: String = "DetailPaneTanValidationFullWidthScreen"

  /**
   * With no arguments there are no placeholders, so the route is just baseRoute.
   */
  override val route: String = baseRoute

  override val style: DestinationStyle = FullWidthDialogStyle

  @Composable
  override fun DestinationScope<Unit>.Content() {
    TanValidationScreen(
      navigator = destinationsNavigator,
    )
  }

  override fun toString(): String = "DetailPaneTanValidationFullWidthScreenDestination"

  operator fun invoke(): Direction = this

}
