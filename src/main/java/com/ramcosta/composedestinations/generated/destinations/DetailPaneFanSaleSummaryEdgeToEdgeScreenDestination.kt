package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.summary.FanSaleSummaryScreen
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.summary.FanSaleSummaryViewModel
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import com.dravirix.moa.walletui.ui.navigation.styles.EdgeToEdgeDialogStyle
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.summary.FanSaleSummaryNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.summary.PassIdsNavArgs
import com.ramcosta.composedestinations.generated.navtype.passIdsNavArgsNavType
import com.ramcosta.composedestinations.navargs.primitives.stringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

/**
 * The summary of a fan sale offer, as a EdgeToEdge dialog.
 */
public object DetailPaneFanSaleSummaryEdgeToEdgeScreenDestination : BaseRoute(), TypedDestinationSpec<FanSaleSummaryNavArgs> {

    override val baseRoute: String = "detail_pane/fan_sale_summary_edge_to_edge_screen"

    /**
     * Two required path segments in this order. The arguments list, invoke and argsFrom all follow
     * the same order.
     */
    override val route: String = "$baseRoute/{passIdsNavArgs}/{uuid}"

    override val style: DestinationStyle = EdgeToEdgeDialogStyle

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("passIdsNavArgs") {
                // passIdsNavArgsNavType must write its value as a single path segment, or the uuid
                // that follows lands in the wrong slot.
                type = passIdsNavArgsNavType
            },
            navArgument("uuid") {
                type = stringNavType
            },
        )

    /**
     * Example: invoke(ids, "abc") yields "detail_pane/fan_sale_summary_edge_to_edge_screen/"
     * followed by the serialized ids, then "/abc".
     */
    public operator fun invoke(
        passIdsNavArgs: PassIdsNavArgs,
        uuid: String,
    ): Direction = Direction(
        baseRoute +
            "/${passIdsNavArgsNavType.serializeValue(passIdsNavArgs)}" +
            "/${stringNavType.serializeValue("uuid", uuid)}",
    )

    override fun invoke(navArgs: FanSaleSummaryNavArgs): Direction = invoke(
        passIdsNavArgs = navArgs.passIdsNavArgs,
        uuid = navArgs.uuid,
    )

    /**
     * Each value throws when absent, since neither has a default.
     */
    override fun argsFrom(bundle: Bundle?): FanSaleSummaryNavArgs =
        FanSaleSummaryNavArgs(
            passIdsNavArgs = passIdsNavArgsNavType.safeGet(bundle, "passIdsNavArgs")
                ?: throw RuntimeException("'passIdsNavArgs' argument is mandatory, but was not present!"),
            uuid = stringNavType.safeGet(bundle, "uuid")
                ?: throw RuntimeException("'uuid' argument is mandatory, but was not present!"),
        )

    /**
     * Same rules as the Bundle overload, for SavedStateHandle reads.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): FanSaleSummaryNavArgs =
        FanSaleSummaryNavArgs(
            passIdsNavArgs = passIdsNavArgsNavType.get(savedStateHandle, "passIdsNavArgs")
                ?: throw RuntimeException("'passIdsNavArgs' argument is mandatory, but was not present!"),
            uuid = stringNavType.get(savedStateHandle, "uuid")
                ?: throw RuntimeException("'uuid' argument is mandatory, but was not present!"),
        )

    @Composable
    override fun DestinationScope<FanSaleSummaryNavArgs>.Content() {
        // The screen gets no navArgs directly. They reach it only through the ViewModel's Koin
        // parameters, which count only when the ViewModel is first created.
        FanSaleSummaryScreen(
            destinationsNavigator,
            koinViewModel<FanSaleSummaryViewModel> { parametersOf(navArgs) },
        )
    }

    override fun toString(): String = "DetailPaneFanSaleSummaryEdgeToEdgeScreenDestination"
}
