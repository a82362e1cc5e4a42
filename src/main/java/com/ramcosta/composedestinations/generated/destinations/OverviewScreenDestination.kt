package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.dravirix.moa.walletui.ui.navigation.DialogDestinationNavigator
import com.dravirix.moa.walletui.ui.navigation.LocalAppDisplayInformation
import com.dravirix.moa.walletui.ui.screens.overview.OverviewScreenNavArgs
import com.dravirix.moa.walletui.ui.screens.overview.OverviewScreenPane
import com.ramcosta.composedestinations.navargs.primitives.booleanNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

/**
 * Start of the root graph: the overview of the customer's events. Without a pane scaffold around it, an event opens on the
 * root graph.
 */
public object OverviewScreenDestination : BaseRoute(), TypedDestinationSpec<OverviewScreenNavArgs> {

    override val baseRoute: String = "overview_screen"

    /**
     * refreshData is a query argument, so the bare "overview_screen" route still matches. When the
     * query is left out, the registered default is used.
     */
    override val route: String = "$baseRoute?refreshData={refreshData}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("refreshData") {
                type = booleanNavType
                // This value applies when the query is absent. invoke() also defaults to false, so
                // a bare route and invoke() give the same args.
                defaultValue = false
            },
        )

    public operator fun invoke(
        refreshData: Boolean = false,
    ): Direction = Direction(
        baseRoute +
            "?" +
            "refreshData=${booleanNavType.serializeValue(refreshData)}",
    )

    override fun invoke(navArgs: OverviewScreenNavArgs): Direction = invoke(
        refreshData = navArgs.refreshData,
    )

    /**
     * A default is registered, so refreshData is normally present. The throw is reached only if
     * the argument is absent despite that.
     */
    override fun argsFrom(bundle: Bundle?): OverviewScreenNavArgs =
        OverviewScreenNavArgs(
            refreshData = booleanNavType.safeGet(bundle, "refreshData")
                ?: throw RuntimeException("'refreshData' argument is not mandatory and not nullable but was not present!"),
        )

    override fun argsFrom(savedStateHandle: SavedStateHandle): OverviewScreenNavArgs =
        OverviewScreenNavArgs(
            refreshData = booleanNavType.get(savedStateHandle, "refreshData")
                ?: throw RuntimeException("'refreshData' argument is not mandatory and not nullable but was not present!"),
        )

    @Composable
    override fun DestinationScope<OverviewScreenNavArgs>.Content() {
        // Read here, in composition, because the TAN-validation lambda below runs outside
        // composition, where a composition local cannot be read.
        val deviceDependentDialogStyle = LocalAppDisplayInformation.current.deviceDependentDialogStyle
        OverviewScreenPane(
            navController,
            { tdlEventId -> destinationsNavigator.navigate(RootEventDetailScreenDestination(tdlEventId = tdlEventId)) },
            showHeader = true,
        ) {
            DialogDestinationNavigator.navigateToTanValidationScreen(deviceDependentDialogStyle, destinationsNavigator)
        }
    }

    override fun toString(): String = "OverviewScreenDestination"
}
