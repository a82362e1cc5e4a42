package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketpersonalization.TicketPersonalizationScreen
import com.dravirix.moa.walletui.ui.navigation.styles.DefaultDialogStyle
import com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketpersonalization.TicketPersonalizationScreenNavArgs
import com.ramcosta.composedestinations.navargs.primitives.stringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

/**
 * Personalizing a ticket, as a dialog.
 */
public object DetailPaneTicketPersonalizationScreenDestination : BaseRoute(), TypedDestinationSpec<TicketPersonalizationScreenNavArgs> {

    override val baseRoute: String = "detail_pane/ticket_personalization_screen"

    /**
     * This has the same path layout and args type as the full-width variant; only baseRoute and
     * style differ. Ticket id precedes event id.
     */
    override val route: String = "$baseRoute/{tdlTicketId}/{tdlEventId}"

    override val style: DestinationStyle = DefaultDialogStyle

    /**
     * Both ids are required, with no nullable flag and no default.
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
     * Example: invoke("t1", "e1") gives "detail_pane/ticket_personalization_screen/t1/e1". Each id
     * passes through stringNavType.serializeValue.
     */
    public operator fun invoke(
        tdlTicketId: String,
        tdlEventId: String,
    ): Direction = Direction(
        baseRoute +
            "/${stringNavType.serializeValue("tdlTicketId", tdlTicketId)}" +
            "/${stringNavType.serializeValue("tdlEventId", tdlEventId)}",
    )

    override fun invoke(navArgs: TicketPersonalizationScreenNavArgs): Direction = invoke(
        tdlTicketId = navArgs.tdlTicketId,
        tdlEventId = navArgs.tdlEventId,
    )

    /**
     * A missing id or a null bundle throws RuntimeException.
     */
    override fun argsFrom(bundle: Bundle?): TicketPersonalizationScreenNavArgs =
        TicketPersonalizationScreenNavArgs(
            tdlTicketId = stringNavType.safeGet(bundle, "tdlTicketId")
                ?: throw RuntimeException("'tdlTicketId' argument is mandatory, but was not present!"),
            tdlEventId = stringNavType.safeGet(bundle, "tdlEventId")
                ?: throw RuntimeException("'tdlEventId' argument is mandatory, but was not present!"),
        )

    /**
     * A missing id in saved state throws the same way.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): TicketPersonalizationScreenNavArgs =
        TicketPersonalizationScreenNavArgs(
            tdlTicketId = stringNavType.get(savedStateHandle, "tdlTicketId")
                ?: throw RuntimeException("'tdlTicketId' argument is mandatory, but was not present!"),
            tdlEventId = stringNavType.get(savedStateHandle, "tdlEventId")
                ?: throw RuntimeException("'tdlEventId' argument is mandatory, but was not present!"),
        )

    @Composable
    override fun DestinationScope<TicketPersonalizationScreenNavArgs>.Content() {
        // The screen receives the navigator only.
        TicketPersonalizationScreen(navigator = destinationsNavigator)
    }

    override fun toString(): String = "DetailPaneTicketPersonalizationScreenDestination"
}
