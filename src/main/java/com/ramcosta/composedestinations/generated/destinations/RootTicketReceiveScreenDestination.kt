package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.dravirix.moa.walletui.ui.screens.ticketreceive.states.TicketReceiveScreen
import com.dravirix.moa.walletui.ui.navigation.styles.DefaultDialogStyle
import com.dravirix.moa.walletui.ui.screens.ticketreceive.TicketReceiveNavArgs
import com.dravirix.moa.walletui.ui.screens.ticketreceive.models.RedeemItem
import com.ramcosta.composedestinations.generated.navtype.redeemItemNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

/**
 * Receiving a ticket that was forwarded to the customer.
 */
public object RootTicketReceiveScreenDestination : BaseRoute(), TypedDestinationSpec<TicketReceiveNavArgs> {

    override val baseRoute: String = "root/ticket_receive_screen"

    /**
     * The redeem item is a path segment with no default. A route without it does not match.
     */
    override val route: String = "$baseRoute/{redeemItem}"

    /**
     * The screen and arguments are the same as the edge-to-edge and full-width variants. Only this
     * default dialog style differs.
     */
    override val style: DestinationStyle = DefaultDialogStyle

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("redeemItem") {
                // No defaultValue, so the argument is required and both argsFrom overloads throw
                // when it is missing.
                type = redeemItemNavType
            },
        )

    public operator fun invoke(
        redeemItem: RedeemItem,
    ): Direction = Direction(
        baseRoute +
            "/${redeemItemNavType.serializeValue(redeemItem)}",
    )

    override fun invoke(navArgs: TicketReceiveNavArgs): Direction = invoke(
        redeemItem = navArgs.redeemItem,
    )

    /**
     * A missing redeem item fails loudly. The screen gets no empty item.
     */
    override fun argsFrom(bundle: Bundle?): TicketReceiveNavArgs =
        TicketReceiveNavArgs(
            redeemItem = redeemItemNavType.safeGet(bundle, "redeemItem")
                ?: throw RuntimeException("'redeemItem' argument is mandatory, but was not present!"),
        )

    override fun argsFrom(savedStateHandle: SavedStateHandle): TicketReceiveNavArgs =
        TicketReceiveNavArgs(
            redeemItem = redeemItemNavType.get(savedStateHandle, "redeemItem")
                ?: throw RuntimeException("'redeemItem' argument is mandatory, but was not present!"),
        )

    @Composable
    override fun DestinationScope<TicketReceiveNavArgs>.Content() {
        TicketReceiveScreen(navigator = destinationsNavigator, navArgs = navArgs)
    }

    override fun toString(): String = "RootTicketReceiveScreenDestination"
}
