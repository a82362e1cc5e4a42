// Stand-in for compose-destinations 2.x (io.github.raamcosta.compose-destinations), which no registry
// here serves (only 1.x, whose API the generated files do not fit): the route, destination, graph and
// style types that the committed generated destinations and their callers use, over navigation-compose.
package com.ramcosta.composedestinations.spec

import android.os.Bundle
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import com.ramcosta.composedestinations.animations.NavHostAnimatedDestinationStyle
import com.ramcosta.composedestinations.scope.DestinationScope

/** Anything that names a place in a graph: a destination, a graph or a concrete direction. */
interface RouteOrDirection {
    val route: String
}

/** A concrete route to navigate to, its arguments filled in. */
interface Direction : RouteOrDirection

fun Direction(route: String): Direction = DirectionImpl(route)

private data class DirectionImpl(override val route: String) : Direction

/** Base of the generated destinations and graphs. */
abstract class BaseRoute

/** A destination or graph whose arguments read back as [NAV_ARGS]. */
interface TypedRoute<NAV_ARGS> : RouteOrDirection {
    val arguments: List<NamedNavArgument> get() = emptyList()

    fun argsFrom(bundle: Bundle?): NAV_ARGS

    fun argsFrom(savedStateHandle: SavedStateHandle): NAV_ARGS

    fun argsFrom(navBackStackEntry: NavBackStackEntry): NAV_ARGS = argsFrom(navBackStackEntry.arguments)
}

interface TypedDestinationSpec<NAV_ARGS> : TypedRoute<NAV_ARGS> {
    /** The route without its argument placeholders. */
    val baseRoute: String

    val style: DestinationStyle get() = DestinationStyle.Default

    @Composable
    fun DestinationScope<NAV_ARGS>.Content()

    operator fun invoke(navArgs: NAV_ARGS): Direction
}

/** A destination without arguments: it is its own direction. */
interface DirectionDestinationSpec : TypedDestinationSpec<Unit>, Direction {
    override fun invoke(navArgs: Unit): Direction = this

    override fun argsFrom(bundle: Bundle?) = Unit

    override fun argsFrom(savedStateHandle: SavedStateHandle) = Unit
}

/** A graph that a DestinationsNavHost shows: its start, its destinations and nested graphs. */
interface TypedNavHostGraphSpec<NAV_ARGS> : TypedRoute<NAV_ARGS> {
    val startRoute: TypedRoute<*>
    val destinations: List<TypedDestinationSpec<*>>
    val nestedNavGraphs: List<TypedNavHostGraphSpec<*>> get() = emptyList()
    val defaultStartDirection: Direction
    val defaultTransitions: NavHostAnimatedDestinationStyle
}

/** A graph without arguments of its own. */
interface DirectionNavHostGraphSpec : TypedNavHostGraphSpec<Unit> {
    override fun argsFrom(bundle: Bundle?) = Unit

    override fun argsFrom(savedStateHandle: SavedStateHandle) = Unit
}

/**
 * The direction that enters a route with its arguments' defaults: a graph enters at its start; a
 * destination without arguments is its own direction; another is reached by its base route, which
 * matches while its arguments are optional.
 */
fun TypedRoute<*>.defaultStartDirection(): Direction = when (this) {
    is Direction -> this
    is TypedNavHostGraphSpec<*> -> startRoute.defaultStartDirection()
    is TypedDestinationSpec<*> -> Direction(baseRoute)
    else -> Direction(route)
}

/** How a destination is shown: in place, as a dialog, or with its own transitions. */
abstract class DestinationStyle {
    object Default : DestinationStyle()

    abstract class Dialog : DestinationStyle() {
        abstract val properties: DialogProperties
    }

    abstract class Animated : DestinationStyle() {
        open val enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = null
        open val exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = null
        open val popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = null
        open val popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = null
    }
}
