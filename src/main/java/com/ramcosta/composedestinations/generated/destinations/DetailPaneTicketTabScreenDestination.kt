package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.dravirix.moa.walletui.ui.navigation.animations.transitions.FadeTransition
import com.dravirix.moa.walletui.ui.screens.ticket.tabs.TicketTabNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.tabs.TicketTabScreen
import com.dravirix.moa.walletui.ui.screens.ticket.tabs.TicketTabScreenViewModel
import com.ramcosta.composedestinations.navargs.primitives.booleanNavType
import com.ramcosta.composedestinations.navargs.primitives.stringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The event's tickets, one tab each.
 */
public object DetailPaneTicketTabScreenDestination : BaseRoute(), TypedDestinationSpec<TicketTabNavArgs> {

    override val baseRoute: String = "detail_pane/ticket_tab_screen"

    /**
     * Here the event id comes before the ticket id, the reverse of the ticket action routes.
     * isFromDeepLink is an optional query parameter after the path.
     */
    override val route: String = "$baseRoute/{tdlEventId}/{tdlTicketId}?isFromDeepLink={isFromDeepLink}"

    override val style: DestinationStyle = FadeTransition

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("tdlEventId") {
                type = stringNavType
            },
            navArgument("tdlTicketId") {
                type = stringNavType
            },
            navArgument("isFromDeepLink") {
                // When isFromDeepLink is left out of the URL, it becomes false.
                type = booleanNavType
                defaultValue = false
            },
        )

    /**
     * Path order must match the route. Example: invoke("e1", "t1") gives
     * "detail_pane/ticket_tab_screen/e1/t1?isFromDeepLink=false".
     */
    public operator fun invoke(
        tdlEventId: String,
        tdlTicketId: String,
        isFromDeepLink: Boolean = false,
    ): Direction = Direction(
        baseRoute +
            "/${stringNavType.serializeValue("tdlEventId", tdlEventId)}" +
            "/${stringNavType.serializeValue("tdlTicketId", tdlTicketId)}" +
            "?" +
            "isFromDeepLink=${booleanNavType.serializeValue(isFromDeepLink)}",
    )

    override fun invoke(navArgs: TicketTabNavArgs): Direction = invoke(
        tdlEventId = navArgs.tdlEventId,
        tdlTicketId = navArgs.tdlTicketId,
        isFromDeepLink = navArgs.isFromDeepLink,
    )

    /**
     * A missing id throws. isFromDeepLink throws only if even its default failed to reach the
     * bundle.
     */
    override fun argsFrom(bundle: Bundle?): TicketTabNavArgs =
        TicketTabNavArgs(
            tdlEventId = stringNavType.safeGet(bundle, "tdlEventId")
                ?: throw RuntimeException("'tdlEventId' argument is mandatory, but was not present!"),
            tdlTicketId = stringNavType.safeGet(bundle, "tdlTicketId")
                ?: throw RuntimeException("'tdlTicketId' argument is mandatory, but was not present!"),
            isFromDeepLink = booleanNavType.safeGet(bundle, "isFromDeepLink")
                ?: throw RuntimeException("'isFromDeepLink' argument is not mandatory and not nullable but was not present!"),
        )

    /**
     * Saved-state restore follows the same rules as the bundle path.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): TicketTabNavArgs =
        TicketTabNavArgs(
            tdlEventId = stringNavType.get(savedStateHandle, "tdlEventId")
                ?: throw RuntimeException("'tdlEventId' argument is mandatory, but was not present!"),
            tdlTicketId = stringNavType.get(savedStateHandle, "tdlTicketId")
                ?: throw RuntimeException("'tdlTicketId' argument is mandatory, but was not present!"),
            isFromDeepLink = booleanNavType.get(savedStateHandle, "isFromDeepLink")
                ?: throw RuntimeException("'isFromDeepLink' argument is not mandatory and not nullable but was not present!"),
        )

    @Composable
    override fun DestinationScope<TicketTabNavArgs>.Content() {
        // navArgs reach the view model as a Koin parameter. They are only used when the view model
        // is first created for this back stack entry; a reused instance keeps its original args.
        TicketTabScreen(destinationsNavigator, koinViewModel<TicketTabScreenViewModel> { parametersOf(navArgs) })
    }

    override fun toString(): String = "DetailPaneTicketTabScreenDestination"
}
