/*
 * Hosts a two-destination navigation graph for the explore feed (feed page and listing page) with
 * one shared view model taken from Koin. The route of the top back stack entry drives everything
 * else: popping the listing page when the tab is reselected, pushing two visibility flags into the
 * shared view model, and picking the status bar icon style. Navigating to a listing page first
 * stores the chosen lane and group in the shared view model, then passes lane fields as route
 * arguments. The listing destination reads the selection back from the view model.
 */
package com.dravirix.moa.android.features.explorefeed

import android.app.Activity
import android.content.ContextWrapper
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowInsetsControllerCompat
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.dravirix.moa.android.core.ui.theme.tokens.color.localColors
import com.dravirix.moa.android.features.explorefeed.ui.screens.ExploreFeedSharedViewModel
import com.dravirix.moa.android.features.explorefeed.ui.screens.explorefeed.ExploreFeedScreenRoot
import com.dravirix.moa.android.features.explorefeed.ui.screens.explorefeed.SwimGroupState
import com.dravirix.moa.android.features.explorefeed.ui.screens.explorefeed.SwimLaneState
import com.dravirix.moa.android.features.explorefeed.ui.screens.listingpage.ListingPageScreenRoot
import org.koin.compose.viewmodel.koinViewModel
import kotlin.reflect.KClass

@Composable
fun ExploreFeedNavHost(
    feedReselected: Int,
    isVisibleState: Boolean,
    hasInternetConnection: Boolean
) {
    val navController = rememberNavController()

    val exploreFeedSharedViewModel: ExploreFeedSharedViewModel = koinViewModel()

    SideEffect {
        Log.d("RecomposeTracker", "ExploreFeedNavHost recomposed")
    }
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    // Route string of the top entry, or null while the back stack is empty; it is recomputed only
    // when the entry changes.
    val currentDestination = remember(navBackStackEntry) {
        navBackStackEntry?.destination?.route
    }

    // Keyed only on feedReselected, so it also runs on first composition; the > 0 check skips that
    // run while the counter is still zero. A reselect pops only from the listing page, returning
    // to the feed.
    LaunchedEffect(feedReselected) {
        if (feedReselected > 0 && isVisibleState && currentDestination.matchesRoute(
                ListingPage::class
            )
        ) {
            navController.popBackStack()
        }
    }

    // update visibility in the shared view model when current screen changes
    LaunchedEffect(currentDestination, isVisibleState) {
        val shouldBeVisible =
            currentDestination.matchesRoute(ExploreFeedPage::class) && isVisibleState
        // The setter is called only when the flag actually differs from the stored value.
        if (exploreFeedSharedViewModel.isExploreFeedVisible.value != shouldBeVisible) {
            exploreFeedSharedViewModel.setExploreFeedVisible(shouldBeVisible)
        }
    }

    // Counterpart of the effect above for the listing flag; when isVisibleState is false, both
    // flags end up false.
    LaunchedEffect(currentDestination, isVisibleState) {
        val flagVisible = currentDestination.matchesRoute(ListingPage::class) && isVisibleState

        if (exploreFeedSharedViewModel.isListingPageVisible.value != flagVisible) {
            exploreFeedSharedViewModel.setListingPageVisible(flagVisible)
        }
    }
    // Only a visible listing page adapts icons to its background; every other state forces white
    // icons.
    if (currentDestination.matchesRoute(ListingPage::class) && isVisibleState) {
        ApplySystemBarIconAppearanceFromBg(hasInternetConnection)
    } else {
        ApplyWhiteStatusBarIcons()
    }

    NavHost(
        navController = navController,
        startDestination = ExploreFeedPage
    ) {
        // The selection is stored before navigate so the listing destination can read it; headline
        // falls back to title, then to an empty string.
        composable<ExploreFeedPage> {
            ExploreFeedScreenRoot(
                onNavigateToListingPage = { group: SwimGroupState, lane: SwimLaneState, hasInternetConnection: Boolean ->
                    exploreFeedSharedViewModel.setSelectedSwimLane(lane.swimLane)
                    exploreFeedSharedViewModel.setSelectedSwimGroup(group.swimGroup)

                    navController.navigate(
                        ListingPage(
                            id = lane.id,
                            layoutType = lane.layoutType,
                            sourceUrl = lane.sourceUrl,
                            headline = lane.headline ?: lane.title ?: "",
                            subtitle = lane.subtitle ?: "",
                            feedId = group.feedId,
                            hasInternetConnection = hasInternetConnection
                        )
                    )
                },
                exploreFeedSharedViewModel = exploreFeedSharedViewModel
            )
        }

        // Group and lane come from the shared view model, not from the route arguments.
        composable<ListingPage> {
            ListingPageScreenRoot(
                onNavigateBack = { navController.navigateUp() },
                onBookmarkClick = { },
                swimGroup = exploreFeedSharedViewModel.selectedSwimGroup,
                swimLane = exploreFeedSharedViewModel.selectedSwimLane,
                exploreFeedSharedViewModel = exploreFeedSharedViewModel,
            )
        }
    }
}

@Composable
fun ApplySystemBarIconAppearanceFromBg(hasInternetConnection: Boolean) {
    val view = LocalView.current

    // Walks the baseContext chain until the first Activity; the sequence ends at a non-wrapper
    // context, giving null, and then the effect below does nothing.
    val activity = remember(view) {
        generateSequence(view.context) { (it as? ContextWrapper)?.baseContext }
            .filterIsInstance<Activity>()
            .firstOrNull()
    }

    val bgColor = if (hasInternetConnection) {
        localColors.current.page.background.secondary
    } else {
        localColors.current.page.background.scrim
    }

    val luminance = bgColor.luminance()
    // A 0.5 threshold on relative luminance: a white background (1.0) counts as light and gets
    // dark icons.
    val isLightBackground = luminance > 0.5f

    // Reruns only when the background flips between light and dark, not on every recomposition.
    LaunchedEffect(isLightBackground) {
        activity?.window?.let { window ->
            val controller = WindowInsetsControllerCompat(window, window.decorView)

            // Light background → dark icons (light status bar appearance)
            // Dark background → light icons
            controller.isAppearanceLightStatusBars = isLightBackground
        }
    }
}

@Composable
fun ApplyWhiteStatusBarIcons() {
    val view = LocalView.current

    val activity = remember(view) {
        generateSequence(view.context) { (it as? ContextWrapper)?.baseContext }
            .filterIsInstance<Activity>()
            .firstOrNull()
    }

    // A Unit key runs once each time this helper enters composition, so switching back from the
    // listing branch reapplies white icons.
    LaunchedEffect(Unit) {
        activity?.window?.let { window ->
            val controller = WindowInsetsControllerCompat(window, window.decorView)
            // always use light (white) icons
            controller.isAppearanceLightStatusBars = false
        }
    }
}

/**
 * A prefix match on the class's qualified name, so a route that carries appended arguments still
 * matches; a null route gives false.
 */
private fun String?.matchesRoute(routeClass: KClass<*>): Boolean =
    this?.startsWith(routeClass.qualifiedName ?: "") == true
