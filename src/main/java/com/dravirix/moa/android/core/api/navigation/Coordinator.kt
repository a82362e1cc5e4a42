/*
 * Routes a navigation event through a suspending call that reports a Boolean outcome.
 */
package com.dravirix.moa.android.core.api.navigation

interface Coordinator {
    suspend fun navigate(event: NavigationEvent): Boolean
}
