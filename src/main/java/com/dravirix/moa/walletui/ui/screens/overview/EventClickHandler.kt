/*
 * Handles an event click by logging a detail-pane route and then passing the event id to the
 * supplied callback.
 */
package com.dravirix.moa.walletui.ui.screens.overview

import com.dravirix.moa.walletui.ui.utils.Log
import com.ramcosta.composedestinations.generated.destinations.DetailPaneEventDetailScreenDestination

/**
 * Implementing (String) -> Unit lets an instance stand in for a plain click lambda.
 */
internal class EventClickHandler(
    private val onShowEventDetailScreen: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(tdlEventId: String) {
        // The route feeds the log line alone; the callback still gets the bare id.
        val route =
            "${DetailPaneEventDetailScreenDestination.route}/$tdlEventId"
        Log.d("OverviewScreen", "--> onEventClicked : route : $route ")
        onShowEventDetailScreen(tdlEventId)
    }

}
