/*
 * Registers the TAN validation screen under the route "detail_pane/tan_validation_screen" and
 * shows it with the default dialog style. It takes no arguments, so calling the object returns the
 * object itself as the Direction.
 */
package com.ramcosta.composedestinations.generated.destinations

import androidx.compose.runtime.Composable
import com.dravirix.moa.walletui.ui.navigation.styles.DefaultDialogStyle
import com.dravirix.moa.walletui.ui.screens.tan.TanValidationScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

public object DetailPaneTanValidationScreenDestination : BaseRoute(), DirectionDestinationSpec {
  override val baseRoute: String = "detail_pane/tan_validation_screen"

  override val route: String = baseRoute

  override val style: DestinationStyle = DefaultDialogStyle

  @Composable
  override fun DestinationScope<Unit>.Content() {
    // The scope is typed Unit, so only the navigator is passed and the screen receives no
    // arguments.
    TanValidationScreen(
      navigator = destinationsNavigator,
    )
  }

  override fun toString(): String = "DetailPaneTanValidationScreenDestination"

  operator fun invoke(): Direction = this

}
