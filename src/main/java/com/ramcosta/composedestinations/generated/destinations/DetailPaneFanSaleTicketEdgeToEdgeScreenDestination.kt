package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import androidx.compose.runtime.CompositionLocalProvider
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.FanSaleTicketSelectionScreen
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.FanSaleViewModel
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.LocalFanSaleNavigator
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import com.dravirix.moa.walletui.ui.navigation.styles.EdgeToEdgeDialogStyle
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.FanSaleNavArgs
import com.ramcosta.composedestinations.navargs.primitives.stringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

/**
 * Choosing tickets to offer on the fan sale, as a EdgeToEdge dialog.
 */
public object DetailPaneFanSaleTicketEdgeToEdgeScreenDestination : BaseRoute(), TypedDestinationSpec<FanSaleNavArgs> {

    override val baseRoute: String = "detail_pane/fan_sale_ticket_edge_to_edge_screen"

    /**
     * tdlEventId is a required path segment. tdlTicketId is an optional query parameter, so the
     * route still matches without it.
     */
    override val route: String = "$baseRoute/{tdlEventId}?tdlTicketId={tdlTicketId}"

    override val style: DestinationStyle = EdgeToEdgeDialogStyle

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("tdlEventId") {
                type = stringNavType
            },
            navArgument("tdlTicketId") {
                type = stringNavType
                nullable = true
                // With nullable set and a null default, leaving tdlTicketId out gives null instead
                // of failing.
                defaultValue = null
            },
        )

    /**
     * The "?tdlTicketId=" part is always appended, even for null. How null is written is left to
     * stringNavType.serializeValue. Example shape:
     * "detail_pane/fan_sale_ticket_edge_to_edge_screen/<event id>?tdlTicketId=<value>".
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

    override fun invoke(navArgs: FanSaleNavArgs): Direction = invoke(
        tdlEventId = navArgs.tdlEventId,
        tdlTicketId = navArgs.tdlTicketId,
    )

    /**
     * Only tdlEventId is enforced. A missing tdlTicketId is simply null.
     */
    override fun argsFrom(bundle: Bundle?): FanSaleNavArgs =
        FanSaleNavArgs(
            tdlEventId = stringNavType.safeGet(bundle, "tdlEventId")
                ?: throw RuntimeException("'tdlEventId' argument is mandatory, but was not present!"),
            tdlTicketId = stringNavType.safeGet(bundle, "tdlTicketId"),
        )

    override fun argsFrom(savedStateHandle: SavedStateHandle): FanSaleNavArgs =
        FanSaleNavArgs(
            tdlEventId = stringNavType.get(savedStateHandle, "tdlEventId")
                ?: throw RuntimeException("'tdlEventId' argument is mandatory, but was not present!"),
            tdlTicketId = stringNavType.get(savedStateHandle, "tdlTicketId"),
        )

    @Composable
    override fun DestinationScope<FanSaleNavArgs>.Content() {
        // LocalFanSaleNavigator exposes the same navigator to composables nested in the screen, so
        // it need not be passed down by hand. The screen and its view model both get navArgs.
        CompositionLocalProvider(LocalFanSaleNavigator provides destinationsNavigator) {
            FanSaleTicketSelectionScreen(
                destinationsNavigator,
                navArgs,
                koinViewModel<FanSaleViewModel> { parametersOf(navArgs) },
            )
        }
    }

    override fun toString(): String = "DetailPaneFanSaleTicketEdgeToEdgeScreenDestination"
}
