/*
 * Declares a navigation destination for the detail pane menu that takes no arguments, fades in and
 * out, and renders MenuScreen with the scope's navigator. The object is itself the Direction used
 * to reach it.
 */
package com.ramcosta.composedestinations.generated.destinations

import androidx.compose.runtime.Composable
import com.dravirix.moa.walletui.ui.navigation.animations.transitions.FadeTransition
import com.dravirix.moa.walletui.ui.screens.overview.menu.MenuScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

data object DetailPaneMenuScreenDestination : BaseRoute(), DirectionDestinationSpec {
    override val baseRoute: String = "detail_pane/menu_screen"
    /**
     * With no arguments there is nothing to append, so the full route is just the base route.
     */
    override val route: String = baseRoute

    override val style: DestinationStyle = FadeTransition

    /**
     * Calling the object returns the object itself, so its route is used unchanged.
     */
    operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        MenuScreen(
            navigator = destinationsNavigator,
        )
    }

    override fun toString(): String {
        return "DetailPaneMenuScreenDestination"
    }
}
