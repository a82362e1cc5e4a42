package com.ramcosta.composedestinations.generated.destinations

import androidx.compose.runtime.Composable
import com.dravirix.moa.walletui.ui.screens.venueinfo.VenueInfoScreen
import com.dravirix.moa.walletui.ui.navigation.styles.DefaultDialogStyle
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

/**
 * The venue's information.
 */
public object DetailPaneVenueInfoScreenDestination : BaseRoute(), DirectionDestinationSpec {

    override val baseRoute: String = "detail_pane/venue_info_screen"

    override val route: String = baseRoute

    override val style: DestinationStyle = DefaultDialogStyle

    public operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // The event id is read from the previous back stack entry, not from this route. It is null
        // when there is no previous entry or that entry has no "tdlEventId" string.
        VenueInfoScreen(
            navigator = destinationsNavigator,
            tdlEventId = navController.previousBackStackEntry?.arguments?.getString("tdlEventId"),
        )
    }

    override fun toString(): String = "DetailPaneVenueInfoScreenDestination"
}
