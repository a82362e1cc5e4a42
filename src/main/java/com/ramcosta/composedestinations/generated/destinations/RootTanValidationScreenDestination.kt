/*
 * Defines the argument-free destination for the TAN validation screen, shown with
 * EdgeToEdgeDialogStyle and given the scope's destinationsNavigator so the screen can navigate by
 * itself.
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

object RootTanValidationScreenDestination : BaseRoute(), DirectionDestinationSpec {

    override val baseRoute: String = "root/tan_validation_screen"

    override val route: String = "root/tan_validation_screen"

    override val style: DestinationStyle = EdgeToEdgeDialogStyle

    /**
     * With no arguments, route equals baseRoute, so the object itself serves as the Direction to
     * navigate to.
     */
    operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        TanValidationScreen(
            navigator = destinationsNavigator
        )
    }

    override fun toString(): String = "RootTanValidationScreenDestination"
}
