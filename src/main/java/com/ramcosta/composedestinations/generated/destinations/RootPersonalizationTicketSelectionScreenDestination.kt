/*
 * Describes the navigation destination for the personalization ticket-selection screen, which
 * takes three path arguments. The typed invoke passes its nav args to the three-parameter invoke,
 * which serializes them in the order of the placeholders in route to build a Direction. On
 * arrival, either argsFrom overload rebuilds TicketPersonalizationTicketSelectionNavArgs from a
 * Bundle or a SavedStateHandle, using the names declared in arguments. Names, types and order must
 * stay in step across route, arguments, invoke and both argsFrom methods.
 */
package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketselection.PersonalizationTicketSelectionScreen
import com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketselection.TicketPersonalizationTicketSelectionNavArgs
import com.ramcosta.composedestinations.navargs.primitives.intNavType
import com.ramcosta.composedestinations.navargs.primitives.stringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

object RootPersonalizationTicketSelectionScreenDestination : BaseRoute(),
    TypedDestinationSpec<TicketPersonalizationTicketSelectionNavArgs> {

    override val baseRoute: String = "root/personalization_ticket_selection_screen"

    /**
     * The placeholders are filled by position from invoke, so reordering them needs the same
     * reorder in invoke's argumentsList. Every segment is required, and there is no optional query
     * part.
     */
    override val route: String = "root/personalization_ticket_selection_screen/{tdlTicketId}/{tdlEventId}/{maxItems}"

    /**
     * Each name must equal its placeholder in route and the key that argsFrom reads. maxItems is
     * declared as an int, so it is parsed as a number rather than kept as text.
     */
    override val arguments: List<NamedNavArgument> = listOf(
        navArgument("tdlTicketId") {
            type = stringNavType
        },
        navArgument("tdlEventId") {
            type = stringNavType
        },
        navArgument("maxItems") {
            type = intNavType
        }
    )

    override operator fun invoke(
        navArgs: TicketPersonalizationTicketSelectionNavArgs
    ): Direction = invoke(
        tdlTicketId = navArgs.tdlTicketId,
        tdlEventId = navArgs.tdlEventId,
        maxItems = navArgs.maxItems
    )

    operator fun invoke(
        tdlTicketId: String,
        tdlEventId: String,
        maxItems: Int
    ): Direction {
        val argumentsList = mutableListOf<String>()
        argumentsList.add(stringNavType.serializeValue("tdlTicketId", tdlTicketId))
        argumentsList.add(stringNavType.serializeValue("tdlEventId", tdlEventId))
        argumentsList.add(intNavType.serializeValue(maxItems))
        // With tdlTicketId "T1", tdlEventId "E2" and maxItems 3, and if the serializer leaves such
        // plain values unchanged, this yields
        // root/personalization_ticket_selection_screen/T1/E2/3.
        return Direction(argumentsList.joinToString(separator = "/", prefix = "$baseRoute/"))
    }

    @Composable
    override fun DestinationScope<TicketPersonalizationTicketSelectionNavArgs>.Content() {
        PersonalizationTicketSelectionScreen()
    }

    /**
     * Any argument that safeGet cannot supply comes back as null and becomes a RuntimeException
     * that names it, so no field gets a default.
     */
    override fun argsFrom(bundle: Bundle?): TicketPersonalizationTicketSelectionNavArgs {
        return TicketPersonalizationTicketSelectionNavArgs(
            tdlTicketId = stringNavType.safeGet(bundle, "tdlTicketId")
                ?: throw RuntimeException("'tdlTicketId' argument is mandatory, but was not present!"),
            tdlEventId = stringNavType.safeGet(bundle, "tdlEventId")
                ?: throw RuntimeException("'tdlEventId' argument is mandatory, but was not present!"),
            maxItems = intNavType.safeGet(bundle, "maxItems")
                ?: throw RuntimeException("'maxItems' argument is mandatory, but was not present!")
        )
    }

    /**
     * Mirrors the Bundle overload key for key, with the same failure on a missing value, so the
     * two must be changed together.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle):
            TicketPersonalizationTicketSelectionNavArgs {
        return TicketPersonalizationTicketSelectionNavArgs(
            tdlTicketId = stringNavType.get(savedStateHandle, "tdlTicketId")
                ?: throw RuntimeException("'tdlTicketId' argument is mandatory, but was not present!"),
            tdlEventId = stringNavType.get(savedStateHandle, "tdlEventId")
                ?: throw RuntimeException("'tdlEventId' argument is mandatory, but was not present!"),
            maxItems = intNavType.get(savedStateHandle, "maxItems")
                ?: throw RuntimeException("'maxItems' argument is mandatory, but was not present!")
        )
    }

    override fun toString(): String = "RootPersonalizationTicketSelectionScreenDestination"
}
