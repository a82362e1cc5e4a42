// Stand-in for compose-destinations 2.x (see spec/Specs.kt): navigation by destinations and directions
// over a NavController.
package com.ramcosta.composedestinations.navigation

import androidx.navigation.NavController
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.RouteOrDirection

interface DestinationsNavigator {
    fun navigate(direction: Direction, builder: DestinationsNavOptionsBuilder.() -> Unit = {})

    fun navigateUp(): Boolean

    fun popBackStack(): Boolean

    fun popBackStack(route: RouteOrDirection, inclusive: Boolean, saveState: Boolean = false): Boolean
}

/** The options of one navigation: what to pop first, and whether to reuse the top entry. */
class DestinationsNavOptionsBuilder internal constructor() {
    var launchSingleTop: Boolean = false
    var restoreState: Boolean = false
    internal var popUpTo: RouteOrDirection? = null
    internal val popUpToOptions = PopUpToBuilder()

    fun popUpTo(route: RouteOrDirection, popUpToBuilder: PopUpToBuilder.() -> Unit = {}) {
        popUpTo = route
        popUpToOptions.apply(popUpToBuilder)
    }
}

class PopUpToBuilder internal constructor() {
    var inclusive: Boolean = false
    var saveState: Boolean = false
}

internal class DestinationsNavController(private val navController: NavController) : DestinationsNavigator {
    override fun navigate(direction: Direction, builder: DestinationsNavOptionsBuilder.() -> Unit) {
        val options = DestinationsNavOptionsBuilder().apply(builder)
        navController.navigate(direction.route) {
            launchSingleTop = options.launchSingleTop
            restoreState = options.restoreState
            options.popUpTo?.let { target ->
                popUpTo(target.route) {
                    inclusive = options.popUpToOptions.inclusive
                    saveState = options.popUpToOptions.saveState
                }
            }
        }
    }

    override fun navigateUp(): Boolean = navController.navigateUp()

    override fun popBackStack(): Boolean = navController.popBackStack()

    override fun popBackStack(route: RouteOrDirection, inclusive: Boolean, saveState: Boolean): Boolean =
        navController.popBackStack(route.route, inclusive, saveState)
}
