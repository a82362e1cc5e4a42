/*
 * Registers the menu screen as a destination with no arguments. Its route is just the fixed base
 * route, and it is shown with the fade transition. Content hands the scope's navigator to
 * MenuScreen.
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

public object RootMenuScreenDestination : BaseRoute(), DirectionDestinationSpec {

    override val baseRoute: String = "root/menu_screen"

    override val route: String = baseRoute

    override val style: DestinationStyle = FadeTransition

    /**
     * With no arguments to encode, the object itself serves as the single Direction used for every
     * visit to this screen.
     */
    public operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
      MenuScreen(destinationsNavigator)
    }

    override fun toString(): String = "RootMenuScreenDestination"
  }
