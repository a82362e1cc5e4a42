package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.dravirix.moa.walletui.ui.navigation.styles.DefaultDialogStyle
import com.dravirix.moa.walletui.ui.screens.ticket.actions.handback.HandBackTicketScreen
import com.dravirix.moa.walletui.ui.screens.ticket.actions.handback.HandBackTicketNavArgs
import com.ramcosta.composedestinations.navargs.primitives.stringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

/**
 * Handing a ticket back, as a dialog.
 */
public object DetailPaneHandBackTicketScreenDestination : BaseRoute(), TypedDestinationSpec<HandBackTicketNavArgs> {

    override val baseRoute: String = "detail_pane/hand_back_ticket_screen"

    /**
     * Both ids are path segments, so a route only matches when both are present. The order here
     * must stay the same as in invoke.
     */
    override val route: String = "$baseRoute/{tdlTicketId}/{tdlEventId}"

    override val style: DestinationStyle = DefaultDialogStyle

    /**
     * Neither argument is nullable or has a default, so each one is required.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("tdlTicketId") {
                type = stringNavType
            },
            navArgument("tdlEventId") {
                type = stringNavType
            },
        )

    /**
     * Each id goes through stringNavType.serializeValue before it becomes a segment, so argsFrom
     * can read it back. Example: invoke("t1", "e1") gives
     * "detail_pane/hand_back_ticket_screen/t1/e1".
     */
    public operator fun invoke(
        tdlTicketId: String,
        tdlEventId: String,
    ): Direction = Direction(
        baseRoute +
            "/${stringNavType.serializeValue("tdlTicketId", tdlTicketId)}" +
            "/${stringNavType.serializeValue("tdlEventId", tdlEventId)}",
    )

    override fun invoke(navArgs: HandBackTicketNavArgs): Direction = invoke(
        tdlTicketId = navArgs.tdlTicketId,
        tdlEventId = navArgs.tdlEventId,
    )

    /**
     * A null bundle or a missing id throws RuntimeException. No partial args are built and there
     * is no fallback value.
     */
    override fun argsFrom(bundle: Bundle?): HandBackTicketNavArgs =
        HandBackTicketNavArgs(
            tdlTicketId = stringNavType.safeGet(bundle, "tdlTicketId")
                ?: throw RuntimeException("'tdlTicketId' argument is mandatory, but was not present!"),
            tdlEventId = stringNavType.safeGet(bundle, "tdlEventId")
                ?: throw RuntimeException("'tdlEventId' argument is mandatory, but was not present!"),
        )

    /**
     * This follows the same rule as the bundle path: either id missing from saved state throws.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): HandBackTicketNavArgs =
        HandBackTicketNavArgs(
            tdlTicketId = stringNavType.get(savedStateHandle, "tdlTicketId")
                ?: throw RuntimeException("'tdlTicketId' argument is mandatory, but was not present!"),
            tdlEventId = stringNavType.get(savedStateHandle, "tdlEventId")
                ?: throw RuntimeException("'tdlEventId' argument is mandatory, but was not present!"),
        )

    @Composable
    override fun DestinationScope<HandBackTicketNavArgs>.Content() {
        // The screen receives the parsed navArgs directly, together with the navigator.
        HandBackTicketScreen(destinationsNavigator, navArgs)
    }

    override fun toString(): String = "DetailPaneHandBackTicketScreenDestination"
}
