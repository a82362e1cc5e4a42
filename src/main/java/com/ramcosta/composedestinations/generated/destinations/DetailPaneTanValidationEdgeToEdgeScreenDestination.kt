/*
 * Defines an argument-free destination that shows the TAN validation screen with
 * EdgeToEdgeDialogStyle. The route is just the base route, so navigation needs nothing beyond this
 * object.
 */
package com.ramcosta.composedestinations.generated.destinations

import androidx.compose.runtime.Composable
import com.dravirix.moa.walletui.ui.navigation.styles.EdgeToEdgeDialogStyle
import com.dravirix.moa.walletui.ui.screens.tan.TanValidationScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

public data object DetailPaneTanValidationEdgeToEdgeScreenDestination :
    BaseRoute(),
    DirectionDestinationSpec {
  public override val baseRoute: String = "DetailPaneTanValidationEdgeToEdgeScreen"

  public override val route: String = baseRoute

  public override val style: DestinationStyle = EdgeToEdgeDialogStyle

  /**
   * As a DirectionDestinationSpec, the object is itself the Direction, so invoke returns it
   * unchanged.
   */
  public operator fun invoke(): Direction = this

  @Composable
  public override fun DestinationScope<Unit>.Content() {
    // The scope's navigator is passed to the screen under the name navigator.
    TanValidationScreen(
    
    navigator = destinationsNavigator
    )
  }
}
