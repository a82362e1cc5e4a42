package com.ramcosta.composedestinations.generated.destinations

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dravirix.moa.walletui.ui.screens.eventdetail.NoEventSelectedScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

/**
 * The detail pane's placeholder while no event is chosen.
 */
public object NoEventSelectedScreenDestination : BaseRoute(), DirectionDestinationSpec {

    /**
     * The route has no arguments, so it equals the base route. Because of that, the object can
     * serve as its own Direction.
     */
    override val baseRoute: String = "detail_pane/no_event_selected_screen"

    override val route: String = baseRoute

    public operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // Fills the whole detail pane, so no other content shows while no event is chosen.
        NoEventSelectedScreen(Modifier.fillMaxSize())
    }

    override fun toString(): String = "NoEventSelectedScreenDestination"
}
