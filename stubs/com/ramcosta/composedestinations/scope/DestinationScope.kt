// Stand-in for compose-destinations 2.x (see spec/Specs.kt): what a destination's content sees.
package com.ramcosta.composedestinations.scope

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

interface DestinationScope<NAV_ARGS> {
    val destination: TypedDestinationSpec<NAV_ARGS>
    val navBackStackEntry: NavBackStackEntry
    val navController: NavController
    val destinationsNavigator: DestinationsNavigator

    /** The entry's arguments, read back by the destination. */
    val navArgs: NAV_ARGS
}
