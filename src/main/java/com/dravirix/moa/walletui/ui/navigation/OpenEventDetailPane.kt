package com.dravirix.moa.walletui.ui.navigation

import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi
import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffoldRole
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.dravirix.moa.walletui.ui.screens.eventdetail.EventDetailScreenNavArgs
import com.ramcosta.composedestinations.generated.destinations.DetailPaneEventDetailScreenDestination
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.utils.toDestinationsNavigator
import kotlinx.coroutines.CoroutineScope

/**
 * Opens the event detail pane for [tdlEventId], first resetting the detail pane's
 * event detail entry when the detail graph is ready and the pane is visible.
 */
@OptIn(ExperimentalMaterial3AdaptiveApi::class)
internal class OpenEventDetailPane(
    private val paneNavigator: ThreePaneScaffoldNavigator<Any>,
    private val tdlEventId: String,
    private val isDetailGraphReady: MutableState<Boolean>,
    private val detailNavController: NavHostController,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Both checks are needed: navigating the detail controller before its graph is set, or
        // while the pane is hidden, would target a controller that cannot host the destination.
        val canNavigateWithinDetailPane = isDetailGraphReady.value &&
            paneNavigator.isDetailPaneVisible()

        if (canNavigateWithinDetailPane) {
            // Failures here are swallowed so the pane navigation below still runs.
            runCatching {
                detailNavController.toDestinationsNavigator().navigate(Direction(DetailPaneEventDetailScreenDestination.route)) {
                    // Removing the current event detail entry without saving state stops the new
                    // event from reusing the previous event's screen state.
                    popUpTo(DetailPaneEventDetailScreenDestination) {
                        inclusive = true
                        saveState = false
                    }
                }
            }
        }

        // Runs whether or not the reset happened, so the detail pane always ends up showing this
        // event.
        paneNavigator.navigateTo(
            pane = ListDetailPaneScaffoldRole.Detail,
            contentKey = EventDetailScreenNavArgs(tdlEventId = tdlEventId),
        )
    }
}
