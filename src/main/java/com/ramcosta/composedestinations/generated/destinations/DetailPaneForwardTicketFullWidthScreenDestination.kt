package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.dravirix.moa.walletui.ui.navigation.styles.FullWidthDialogStyle
import com.dravirix.moa.walletui.ui.screens.ticket.actions.forward.ForwardTicketScreen
import com.dravirix.moa.walletui.ui.screens.ticket.actions.forward.ForwardTicketNavArgs
import com.ramcosta.composedestinations.navargs.primitives.booleanNavType
import com.ramcosta.composedestinations.navargs.primitives.stringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

/**
 * Forwarding a ticket to another person, as a FullWidth dialog.
 */
public object DetailPaneForwardTicketFullWidthScreenDestination : BaseRoute(), TypedDestinationSpec<ForwardTicketNavArgs> {

    override val baseRoute: String = "detail_pane/forward_ticket_full_width_screen"

    /**
     * Same pattern as the other forward destinations. Only baseRoute and style differ, so each
     * baseRoute must be unique.
     */
    override val route: String = "$baseRoute/{eventId}/{ticketId}?isFromDeepLink={isFromDeepLink}"

    override val style: DestinationStyle = FullWidthDialogStyle

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("eventId") {
                type = stringNavType
            },
            navArgument("ticketId") {
                type = stringNavType
            },
            navArgument("isFromDeepLink") {
                type = booleanNavType
                // Leaving out the query value yields false, not an error.
                defaultValue = false
            },
        )

    /**
     * Path segments follow the route order: eventId, then ticketId. The flag goes in the query,
     * and callers that omit it get false.
     */
    public operator fun invoke(
        eventId: String,
        ticketId: String,
        isFromDeepLink: Boolean = false,
    ): Direction = Direction(
        baseRoute +
            "/${stringNavType.serializeValue("eventId", eventId)}" +
            "/${stringNavType.serializeValue("ticketId", ticketId)}" +
            "?" +
            "isFromDeepLink=${booleanNavType.serializeValue(isFromDeepLink)}",
    )

    override fun invoke(navArgs: ForwardTicketNavArgs): Direction = invoke(
        eventId = navArgs.eventId,
        ticketId = navArgs.ticketId,
        isFromDeepLink = navArgs.isFromDeepLink,
    )

    /**
     * eventId and ticketId are mandatory and throw when missing. isFromDeepLink throws only if
     * even its default is absent.
     */
    override fun argsFrom(bundle: Bundle?): ForwardTicketNavArgs =
        ForwardTicketNavArgs(
            eventId = stringNavType.safeGet(bundle, "eventId")
                ?: throw RuntimeException("'eventId' argument is mandatory, but was not present!"),
            ticketId = stringNavType.safeGet(bundle, "ticketId")
                ?: throw RuntimeException("'ticketId' argument is mandatory, but was not present!"),
            isFromDeepLink = booleanNavType.safeGet(bundle, "isFromDeepLink")
                ?: throw RuntimeException("'isFromDeepLink' argument is not mandatory and not nullable but was not present!"),
        )

    /**
     * This reads the same keys as the Bundle overload, so placeholder names, argument names and
     * these keys must change together.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): ForwardTicketNavArgs =
        ForwardTicketNavArgs(
            eventId = stringNavType.get(savedStateHandle, "eventId")
                ?: throw RuntimeException("'eventId' argument is mandatory, but was not present!"),
            ticketId = stringNavType.get(savedStateHandle, "ticketId")
                ?: throw RuntimeException("'ticketId' argument is mandatory, but was not present!"),
            isFromDeepLink = booleanNavType.get(savedStateHandle, "isFromDeepLink")
                ?: throw RuntimeException("'isFromDeepLink' argument is not mandatory and not nullable but was not present!"),
        )

    @Composable
    override fun DestinationScope<ForwardTicketNavArgs>.Content() {
        // The navigator and args are passed straight to the screen, and no composition local is
        // provided.
        ForwardTicketScreen(destinationsNavigator, navArgs)
    }

    override fun toString(): String = "DetailPaneForwardTicketFullWidthScreenDestination"
}
