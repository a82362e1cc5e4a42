package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.summary.FanSalePublishSuccessScreen
import com.dravirix.moa.walletui.ui.navigation.styles.EdgeToEdgeDialogStyle
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.summary.FanSalePublishNavArgs
import com.ramcosta.composedestinations.navargs.primitives.stringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

/**
 * A published fan sale offer, as a EdgeToEdge dialog.
 */
public object DetailPaneFanSalePublishSuccessEdgeToEdgeScreenDestination : BaseRoute(), TypedDestinationSpec<FanSalePublishNavArgs> {

    override val baseRoute: String = "detail_pane/fan_sale_publish_success_edge_to_edge_screen"

    /**
     * uuid is the only argument and a required path segment, so the route does not match without
     * it.
     */
    override val route: String = "$baseRoute/{uuid}"

    /**
     * The three publish-success destinations differ only in base route and this style.
     */
    override val style: DestinationStyle = EdgeToEdgeDialogStyle

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("uuid") {
                type = stringNavType
            },
        )

    /**
     * Example: invoke("abc") builds
     * "detail_pane/fan_sale_publish_success_edge_to_edge_screen/abc".
     */
    public operator fun invoke(
        uuid: String,
    ): Direction = Direction(
        baseRoute +
            "/${stringNavType.serializeValue("uuid", uuid)}",
    )

    override fun invoke(navArgs: FanSalePublishNavArgs): Direction = invoke(
        uuid = navArgs.uuid,
    )

    /**
     * An absent uuid throws, because there is no default to fall back on.
     */
    override fun argsFrom(bundle: Bundle?): FanSalePublishNavArgs =
        FanSalePublishNavArgs(
            uuid = stringNavType.safeGet(bundle, "uuid")
                ?: throw RuntimeException("'uuid' argument is mandatory, but was not present!"),
        )

    override fun argsFrom(savedStateHandle: SavedStateHandle): FanSalePublishNavArgs =
        FanSalePublishNavArgs(
            uuid = stringNavType.get(savedStateHandle, "uuid")
                ?: throw RuntimeException("'uuid' argument is mandatory, but was not present!"),
        )

    @Composable
    override fun DestinationScope<FanSalePublishNavArgs>.Content() {
        FanSalePublishSuccessScreen(destinationsNavigator)
    }

    /**
     * Returns the object's name rather than the default identity string.
     */
    override fun toString(): String = "DetailPaneFanSalePublishSuccessEdgeToEdgeScreenDestination"
}
