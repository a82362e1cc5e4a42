/*
 * Describes the destination for the ticket personalization screen, which takes a ticket id and an
 * event id as path arguments and is shown with EdgeToEdgeDialogStyle. The typed invoke unpacks
 * TicketPersonalizationScreenNavArgs into the two-string invoke, which serializes the ids in route
 * order to build a Direction. On arrival, argsFrom rebuilds the same nav args from a Bundle or a
 * SavedStateHandle and fails at once if either id is absent. The content passes the scope's
 * destinationsNavigator to the screen.
 */
package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.dravirix.moa.walletui.ui.navigation.styles.EdgeToEdgeDialogStyle
import com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketpersonalization.TicketPersonalizationScreen
import com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketpersonalization.TicketPersonalizationScreenNavArgs
import com.ramcosta.composedestinations.navargs.primitives.stringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

object RootTicketPersonalizationScreenDestination : BaseRoute(),
    TypedDestinationSpec<TicketPersonalizationScreenNavArgs> {

    override val baseRoute: String = "root/ticket_personalization_screen"

    /**
     * Both ids are required path segments filled by position from invoke, so their order here and
     * in argumentsList must match.
     */
    override val route: String = "root/ticket_personalization_screen/{tdlTicketId}/{tdlEventId}"

    /**
     * These names must equal the route placeholders and the keys that argsFrom reads. Both are
     * string-typed, so no numeric parsing takes place.
     */
    override val arguments: List<NamedNavArgument> = listOf(
        navArgument("tdlTicketId") {
            type = stringNavType
        },
        navArgument("tdlEventId") {
            type = stringNavType
        }
    )

    override val style: DestinationStyle = EdgeToEdgeDialogStyle

    override operator fun invoke(
        navArgs: TicketPersonalizationScreenNavArgs
    ): Direction = invoke(
        tdlTicketId = navArgs.tdlTicketId,
        tdlEventId = navArgs.tdlEventId
    )

    operator fun invoke(
        tdlTicketId: String,
        tdlEventId: String
    ): Direction {
        val argumentsList = mutableListOf<String>()
        argumentsList.add(stringNavType.serializeValue("tdlTicketId", tdlTicketId))
        argumentsList.add(stringNavType.serializeValue("tdlEventId", tdlEventId))
        // For ids "T7" and "E9", and if the serializer leaves them unchanged, joinToString with
        // the baseRoute prefix gives root/ticket_personalization_screen/T7/E9.
        return Direction(argumentsList.joinToString(separator = "/", prefix = "$baseRoute/"))
    }

    @Composable
    override fun DestinationScope<TicketPersonalizationScreenNavArgs>.Content() {
        TicketPersonalizationScreen(
            navigator = destinationsNavigator
        )
    }

    /**
     * Any id that safeGet cannot supply comes back as null and becomes a RuntimeException that
     * names the argument; neither id has a default.
     */
    override fun argsFrom(bundle: Bundle?): TicketPersonalizationScreenNavArgs {
        return TicketPersonalizationScreenNavArgs(
            tdlTicketId = stringNavType.safeGet(bundle, "tdlTicketId")
                ?: throw RuntimeException("'tdlTicketId' argument is mandatory, but was not present!"),
            tdlEventId = stringNavType.safeGet(bundle, "tdlEventId")
                ?: throw RuntimeException("'tdlEventId' argument is mandatory, but was not present!")
        )
    }

    /**
     * Reads the same two keys from a SavedStateHandle under the same failure rule, so both
     * overloads must change together.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle):
            TicketPersonalizationScreenNavArgs {
        return TicketPersonalizationScreenNavArgs(
            tdlTicketId = stringNavType.get(savedStateHandle, "tdlTicketId")
                ?: throw RuntimeException("'tdlTicketId' argument is mandatory, but was not present!"),
            tdlEventId = stringNavType.get(savedStateHandle, "tdlEventId")
                ?: throw RuntimeException("'tdlEventId' argument is mandatory, but was not present!")
        )
    }

    override fun toString(): String = "RootTicketPersonalizationScreenDestination"
}
