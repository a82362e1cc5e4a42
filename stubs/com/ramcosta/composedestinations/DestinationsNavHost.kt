// Stand-in for compose-destinations 2.x (see spec/Specs.kt): a navigation-compose NavHost of a graph's
// destinations. Dialog-style destinations show as dialogs, animated ones with their transitions; a
// destination's content is the caller's manual call for it where given, else its own Content.
package com.ramcosta.composedestinations

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.compose.navigation
import androidx.navigation.compose.rememberNavController
import com.ramcosta.composedestinations.manualcomposablecalls.ManualComposableCall
import com.ramcosta.composedestinations.manualcomposablecalls.ManualComposableCallsBuilder
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.spec.TypedNavHostGraphSpec
import com.ramcosta.composedestinations.utils.RouteRegistry
import com.ramcosta.composedestinations.utils.toDestinationsNavigator

@Composable
fun DestinationsNavHost(
    navGraph: TypedNavHostGraphSpec<*>,
    modifier: Modifier = Modifier,
    start: Direction = navGraph.defaultStartDirection,
    navController: NavHostController = rememberNavController(),
    manualComposableCallsBuilder: ManualComposableCallsBuilder.() -> Unit = {},
) {
    val manualCalls = ManualComposableCallsBuilder().apply(manualComposableCallsBuilder).contents
    val transitions = navGraph.defaultTransitions
    NavHost(
        navController = navController,
        startDestination = startRoute(navGraph, start),
        modifier = modifier,
        route = navGraph.route,
        enterTransition = transitions.enterTransition,
        exitTransition = transitions.exitTransition,
        popEnterTransition = transitions.popEnterTransition,
        popExitTransition = transitions.popExitTransition,
    ) {
        RouteRegistry.routes[navGraph.route] = navGraph
        addDestinations(navGraph, navController, manualCalls)
    }
}

/** The route pattern of the destination or graph that [start] enters. */
private fun startRoute(navGraph: TypedNavHostGraphSpec<*>, start: Direction): String {
    val path = start.route.substringBefore('?')
    return navGraph.destinations.firstOrNull { it.route == start.route || it.baseRoute == path }?.route
        ?: navGraph.nestedNavGraphs.firstOrNull { it.route == start.route }?.route
        ?: start.route
}

private fun NavGraphBuilder.addDestinations(
    graph: TypedNavHostGraphSpec<*>,
    navController: NavController,
    manualCalls: Map<String, ManualComposableCall<*>>,
) {
    graph.destinations.forEach { destination ->
        RouteRegistry.routes[destination.route] = destination
        val content: @Composable (NavBackStackEntry) -> Unit = { entry ->
            val scope = remember(entry) { EntryDestinationScope(destination, entry, navController) }
            scope.Show(manualCalls[destination.route])
        }
        when (val style = destination.style) {
            is DestinationStyle.Dialog -> dialog(destination.route, destination.arguments, dialogProperties = style.properties) { content(it) }
            is DestinationStyle.Animated -> composable(
                destination.route,
                destination.arguments,
                enterTransition = style.enterTransition,
                exitTransition = style.exitTransition,
                popEnterTransition = style.popEnterTransition,
                popExitTransition = style.popExitTransition,
            ) { content(it) }
            else -> composable(destination.route, destination.arguments) { content(it) }
        }
    }
    graph.nestedNavGraphs.forEach { nested ->
        RouteRegistry.routes[nested.route] = nested
        navigation(startDestination = startRoute(nested, nested.defaultStartDirection), route = nested.route, arguments = nested.arguments) {
            addDestinations(nested, navController, manualCalls)
        }
    }
}

private class EntryDestinationScope<T>(
    override val destination: TypedDestinationSpec<T>,
    override val navBackStackEntry: NavBackStackEntry,
    override val navController: NavController,
) : DestinationScope<T> {
    override val destinationsNavigator: DestinationsNavigator = navController.toDestinationsNavigator()
    override val navArgs: T by lazy { destination.argsFrom(navBackStackEntry.arguments) }

    /** The caller's content for the destination where given (it is the destination's own), else its own. */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun Show(manualCall: ManualComposableCall<*>?) {
        if (manualCall != null) (manualCall as ManualComposableCall<T>).Show(this) else with(destination) { Content() }
    }
}
