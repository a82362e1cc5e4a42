package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelticket.CancelTicketScreen
import com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelticket.CancelTicketViewModel
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import com.dravirix.moa.walletui.ui.navigation.styles.FullWidthDialogStyle
import com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelticket.CancelTicketNavArgs
import com.ramcosta.composedestinations.navargs.primitives.stringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

/**
 * Cancelling tickets of the event, as a FullWidth dialog.
 */
public object DetailPaneCancelTicketFullWidthScreenDestination : BaseRoute(), TypedDestinationSpec<CancelTicketNavArgs> {

    /**
     * Must differ from every other destination's base route. The cancel-ticket variants share
     * their arguments and differ only here and in style.
     */
    override val baseRoute: String = "detail_pane/cancel_ticket_full_width_screen"

    /**
     * Placeholder names must equal the navArgument names and the keys used in argsFrom. The event
     * id is a required path segment, and the ticket id is an optional query value.
     */
    override val route: String = "$baseRoute/{tdlEventId}?tdlTicketId={tdlTicketId}"

    override val style: DestinationStyle = FullWidthDialogStyle

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("tdlEventId") {
                type = stringNavType
            },
            navArgument("tdlTicketId") {
                type = stringNavType
                // Nullable with a null default, so a route without tdlTicketId still matches and
                // yields null.
                nullable = true
                defaultValue = null
            },
        )

    /**
     * Example: invoke("7") builds "detail_pane/cancel_ticket_full_width_screen/7?tdlTicketId="
     * followed by what stringNavType writes for null. The query key is always present.
     */
    public operator fun invoke(
        tdlEventId: String,
        tdlTicketId: String? = null,
    ): Direction = Direction(
        baseRoute +
            "/${stringNavType.serializeValue("tdlEventId", tdlEventId)}" +
            "?" +
            "tdlTicketId=${stringNavType.serializeValue("tdlTicketId", tdlTicketId)}",
    )

    override fun invoke(navArgs: CancelTicketNavArgs): Direction = invoke(
        tdlEventId = navArgs.tdlEventId,
        tdlTicketId = navArgs.tdlTicketId,
    )

    /**
     * A missing tdlEventId throws, while a missing tdlTicketId stays null.
     */
    override fun argsFrom(bundle: Bundle?): CancelTicketNavArgs =
        CancelTicketNavArgs(
            tdlEventId = stringNavType.safeGet(bundle, "tdlEventId")
                ?: throw RuntimeException("'tdlEventId' argument is mandatory, but was not present!"),
            tdlTicketId = stringNavType.safeGet(bundle, "tdlTicketId"),
        )

    /**
     * Same rules as the Bundle overload, applied to a SavedStateHandle.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): CancelTicketNavArgs =
        CancelTicketNavArgs(
            tdlEventId = stringNavType.get(savedStateHandle, "tdlEventId")
                ?: throw RuntimeException("'tdlEventId' argument is mandatory, but was not present!"),
            tdlTicketId = stringNavType.get(savedStateHandle, "tdlTicketId"),
        )

    @Composable
    override fun DestinationScope<CancelTicketNavArgs>.Content() {
        // The ViewModel receives the same navArgs as Koin parameters, which only matter when it is
        // first created for this entry.
        CancelTicketScreen(
            destinationsNavigator,
            navArgs,
            koinViewModel<CancelTicketViewModel> { parametersOf(navArgs) },
        )
    }

    override fun toString(): String = "DetailPaneCancelTicketFullWidthScreenDestination"
}
