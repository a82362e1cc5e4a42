// Stand-in for compose-destinations 2.x (see spec/Specs.kt): a graph's default transitions.
package com.ramcosta.composedestinations.animations

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry

abstract class NavHostAnimatedDestinationStyle {
    abstract val enterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition
    abstract val exitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition
    open val popEnterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition get() = enterTransition
    open val popExitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition get() = exitTransition
}
