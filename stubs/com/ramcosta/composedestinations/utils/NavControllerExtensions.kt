// Stand-in for compose-destinations 2.x (see spec/Specs.kt): lookups from navigation-compose's entries
// back to the destinations and graphs that DestinationsNavHost registered.
package com.ramcosta.composedestinations.utils

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.ramcosta.composedestinations.navigation.DestinationsNavController
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.spec.TypedNavHostGraphSpec
import com.ramcosta.composedestinations.spec.TypedRoute
import java.util.concurrent.ConcurrentHashMap

internal object RouteRegistry {
    val routes = ConcurrentHashMap<String, TypedRoute<*>>()
}

fun NavController.toDestinationsNavigator(): DestinationsNavigator = DestinationsNavController(this)

/** The destination (or graph) of the entry; throws for a route that no DestinationsNavHost registered. */
fun NavBackStackEntry.route(): TypedRoute<*> =
    RouteRegistry.routes[destination.route] ?: error("No destination registered for route ${destination.route}")

/** The graph that holds the entry's destination. */
fun NavBackStackEntry.navGraph(): TypedNavHostGraphSpec<*> {
    val parentRoute = destination.parent?.route ?: error("Entry ${destination.route} has no graph")
    return RouteRegistry.routes[parentRoute] as? TypedNavHostGraphSpec<*> ?: error("No graph registered for route $parentRoute")
}
