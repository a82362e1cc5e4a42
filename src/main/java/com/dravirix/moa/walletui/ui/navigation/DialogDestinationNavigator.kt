/*
 * Turns a request to open a dialog-style screen into a concrete navigation call by choosing among
 * style-specific generated destinations. Each function takes a DeviceDependentDialogStyle, a
 * DestinationsNavigator and the screen's arguments. It matches the style against DEFAULT,
 * FULL_WIDTH and EDGE_TO_EDGE and hands the matching Compose Destinations direction to
 * navigator.navigate. Nothing is stored between calls, because the caller supplies both the style
 * and the navigator every time. Most functions are plain pushes onto the current graph. The ticket
 * receive and publish success paths also trim the back stack, and the web view and message hub
 * paths can target the root graph instead of the detail pane.
 */
package com.dravirix.moa.walletui.ui.navigation

import com.dravirix.moa.walletui.ui.screens.p24only.messagehub.dialog.MessageHubInfoDialogScreenNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelforward.CancelForwardTicketNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelticket.CancelTicketNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.FanSaleNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.summary.FanSalePublishNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.summary.FanSaleSummaryNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.forward.ForwardTicketNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.handback.HandBackTicketNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketpersonalization.TicketPersonalizationScreenNavArgs
import com.dravirix.moa.walletui.ui.screens.ticketreceive.TicketReceiveNavArgs
import com.dravirix.moa.walletui.ui.screens.ticketreceive.models.RedeemItem
import com.dravirix.moa.walletui.ui.screens.webview.screens.WebViewScreenNavArgs
import com.ramcosta.composedestinations.generated.destinations.DetailPaneCancelForwardTicketEdgeToEdgeScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneCancelForwardTicketFullWidthScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneCancelForwardTicketScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneCancelTicketEdgeToEdgeScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneCancelTicketFullWidthScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneCancelTicketScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneFanSalePublishSuccessEdgeToEdgeScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneFanSalePublishSuccessFullWidthScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneFanSalePublishSuccessScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneFanSaleSummaryEdgeToEdgeScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneFanSaleSummaryFullWidthScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneFanSaleSummaryScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneFanSaleTicketEdgeToEdgeScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneFanSaleTicketFullWidthScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneFanSaleTicketSelectionScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneForwardTicketEdgeToEdgeScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneForwardTicketFullWidthScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneForwardTicketScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneHandBackTicketEdgeToEdgeScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneHandBackTicketFullWidthScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneHandBackTicketScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneMessageHubInfoDialogScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneMessageHubInfoEdgeToEdgeDialogScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneMessageHubInfoFullWidthDialogScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneTanValidationEdgeToEdgeScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneTanValidationFullWidthScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneTanValidationScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneTicketPersonalizationEdgeToEdgeScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneTicketPersonalizationFullWidthScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneTicketPersonalizationScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneWebViewEdgeToEdgeScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneWebViewFullWidthScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneWebViewScreenDestination
import com.ramcosta.composedestinations.generated.destinations.OverviewScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootMessageHubInfoDialogScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootTicketReceiveEdgeToEdgeScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootTicketReceiveFullWidthScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootTicketReceiveScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootWebViewEdgeToEdgeScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootWebViewFullWidthScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootWebViewScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * Stateless singleton, so its functions can be called from any code that holds a navigator, with
 * no setup and no required call order, except the summary and publish success pair described
 * below.
 */
object DialogDestinationNavigator {
    /**
     * Pushes the forward screen in the variant for the given style. The navArgs object goes
     * unchanged to whichever destination is picked, and nothing is popped, so the calling screen
     * stays below it on the back stack.
     */
    fun navigateToForwardTicketScreen(
        deviceDependentDialogStyle: DeviceDependentDialogStyle,
        navigator: DestinationsNavigator,
        navArgs: ForwardTicketNavArgs
    ) {
        // The when covers the three styles one to one: DEFAULT maps to the destination without a
        // suffix, FULL_WIDTH to the FullWidth one and EDGE_TO_EDGE to the EdgeToEdge one. The
        // functions below follow the same mapping, so a new style needs a branch and a generated
        // destination in each of them.
        when (deviceDependentDialogStyle) {
            DeviceDependentDialogStyle.DEFAULT -> {
                navigator.navigate(
                    DetailPaneForwardTicketScreenDestination(navArgs)
                )
            }

            DeviceDependentDialogStyle.FULL_WIDTH -> {
                navigator.navigate(
                    DetailPaneForwardTicketFullWidthScreenDestination(navArgs)
                )
            }

            DeviceDependentDialogStyle.EDGE_TO_EDGE -> {
                navigator.navigate(
                    DetailPaneForwardTicketEdgeToEdgeScreenDestination(navArgs)
                )
            }
        }
    }

    /**
     * Unlike the other ticket actions, this function wraps the raw RedeemItem in
     * TicketReceiveNavArgs itself. It also targets Root destinations rather than DetailPane ones,
     * so the receive screen opens on the root graph.
     */
    fun navigateToTicketReceiveScreen(
        deviceDependentDialogStyle: DeviceDependentDialogStyle,
        navigator: DestinationsNavigator,
        redeemItem: RedeemItem
    ) {
        when (deviceDependentDialogStyle) {
            // popUpTo with inclusive = false removes every entry above OverviewScreenDestination
            // but keeps the overview itself. For example, a back stack of Overview, X, Y becomes
            // Overview, TicketReceive, so back from the receive screen lands on the overview.
            DeviceDependentDialogStyle.DEFAULT -> {
                navigator.navigate(
                    RootTicketReceiveScreenDestination(TicketReceiveNavArgs(redeemItem))
                ) { popUpTo(OverviewScreenDestination) { inclusive = false } }
            }

            // The same pop is repeated in every branch and only the destination variant changes.
            // For every style, the receive screen therefore sits directly above the overview.
            DeviceDependentDialogStyle.FULL_WIDTH -> {
                navigator.navigate(
                    RootTicketReceiveFullWidthScreenDestination(TicketReceiveNavArgs(redeemItem))
                ) { popUpTo(OverviewScreenDestination) { inclusive = false } }
            }

            // Edge-to-edge receive variant, built from the same freshly wrapped
            // TicketReceiveNavArgs as the other two branches.
            DeviceDependentDialogStyle.EDGE_TO_EDGE -> {
                navigator.navigate(
                    RootTicketReceiveEdgeToEdgeScreenDestination(TicketReceiveNavArgs(redeemItem))
                ) { popUpTo(OverviewScreenDestination) { inclusive = false } }
            }
        }
    }

    /**
     * Plain push, so the fan sale screen stacks above whatever screen called it, and that screen
     * remains reachable with back.
     */
    fun navigateToFanSaleScreen(
        deviceDependentDialogStyle: DeviceDependentDialogStyle,
        navigator: DestinationsNavigator,
        navArgs: FanSaleNavArgs
    ) {
        when (deviceDependentDialogStyle) {
            // The DEFAULT variant is named TicketSelection, while the other two are named
            // FanSaleTicket. All three take the same `navArgs`.
            DeviceDependentDialogStyle.DEFAULT -> {
                navigator.navigate(
                    DetailPaneFanSaleTicketSelectionScreenDestination(navArgs)
                )
            }

            DeviceDependentDialogStyle.FULL_WIDTH -> {
                navigator.navigate(
                    DetailPaneFanSaleTicketFullWidthScreenDestination(navArgs)
                )
            }

            DeviceDependentDialogStyle.EDGE_TO_EDGE -> {
                navigator.navigate(
                    DetailPaneFanSaleTicketEdgeToEdgeScreenDestination(navArgs)
                )
            }
        }
    }

    /**
     * Same shape as navigateToForwardTicketScreen: there is one destination per style,
     * HandBackTicketNavArgs is passed through untouched and the back stack is otherwise left as it
     * is.
     */
    fun navigateToHandBackTicketScreen(
        deviceDependentDialogStyle: DeviceDependentDialogStyle,
        navigator: DestinationsNavigator,
        navArgs: HandBackTicketNavArgs
    ) {
        when (deviceDependentDialogStyle) {
            DeviceDependentDialogStyle.DEFAULT -> {
                navigator.navigate(
                    DetailPaneHandBackTicketScreenDestination(navArgs)
                )
            }

            DeviceDependentDialogStyle.FULL_WIDTH -> {
                navigator.navigate(
                    DetailPaneHandBackTicketFullWidthScreenDestination(navArgs)
                )
            }

            DeviceDependentDialogStyle.EDGE_TO_EDGE -> {
                navigator.navigate(
                    DetailPaneHandBackTicketEdgeToEdgeScreenDestination(navArgs)
                )
            }
        }
    }

    /**
     * The function name says Cancellation, but the destinations are the CancelTicket family and
     * the args type is CancelTicketNavArgs. It is separate from
     * navigateToCancelForwardTicketScreen below, which targets the CancelForwardTicket family.
     */
    fun navigateToCancellationScreen(
        deviceDependentDialogStyle: DeviceDependentDialogStyle,
        navigator: DestinationsNavigator,
        navArgs: CancelTicketNavArgs
    ) {
        when (deviceDependentDialogStyle) {
            DeviceDependentDialogStyle.DEFAULT -> {
                navigator.navigate(
                    DetailPaneCancelTicketScreenDestination(navArgs)
                )
            }

            DeviceDependentDialogStyle.FULL_WIDTH -> {
                navigator.navigate(
                    DetailPaneCancelTicketFullWidthScreenDestination(navArgs)
                )
            }

            DeviceDependentDialogStyle.EDGE_TO_EDGE -> {
                navigator.navigate(
                    DetailPaneCancelTicketEdgeToEdgeScreenDestination(navArgs)
                )
            }
        }
    }

    /**
     * Plain push of the CancelForwardTicket variant for the style, taking
     * CancelForwardTicketNavArgs. Nothing below it on the back stack is removed.
     */
    fun navigateToCancelForwardTicketScreen(
        deviceDependentDialogStyle: DeviceDependentDialogStyle,
        navigator: DestinationsNavigator,
        navArgs: CancelForwardTicketNavArgs
    ) {
        when (deviceDependentDialogStyle) {
            DeviceDependentDialogStyle.DEFAULT -> {
                navigator.navigate(
                    DetailPaneCancelForwardTicketScreenDestination(navArgs)
                )
            }

            DeviceDependentDialogStyle.FULL_WIDTH -> {
                navigator.navigate(
                    DetailPaneCancelForwardTicketFullWidthScreenDestination(navArgs)
                )
            }

            DeviceDependentDialogStyle.EDGE_TO_EDGE -> {
                navigator.navigate(
                    DetailPaneCancelForwardTicketEdgeToEdgeScreenDestination(navArgs)
                )
            }
        }
    }

    /**
     * Plain push of the personalization screen variant, with TicketPersonalizationScreenNavArgs
     * forwarded as is.
     */
    fun navigateToTicketPersonalizationScreen(
        deviceDependentDialogStyle: DeviceDependentDialogStyle,
        navigator: DestinationsNavigator,
        navArgs: TicketPersonalizationScreenNavArgs
    ) {
        when (deviceDependentDialogStyle) {
            DeviceDependentDialogStyle.DEFAULT -> {
                navigator.navigate(
                    DetailPaneTicketPersonalizationScreenDestination(navArgs)
                )
            }

            DeviceDependentDialogStyle.FULL_WIDTH -> {
                navigator.navigate(
                    DetailPaneTicketPersonalizationFullWidthScreenDestination(navArgs)
                )
            }

            DeviceDependentDialogStyle.EDGE_TO_EDGE -> {
                navigator.navigate(
                    DetailPaneTicketPersonalizationEdgeToEdgeScreenDestination(navArgs)
                )
            }
        }
    }

    /**
     * A plain push. The summary pushed here is what the publish success flow later pops.
     */
    fun navigateToOfferSummaryScreen(
        deviceDependentDialogStyle: DeviceDependentDialogStyle,
        navigator: DestinationsNavigator,
        navArgs: FanSaleSummaryNavArgs
    ) {
        // The style chosen here decides which summary variant lands on the back stack.
        // navigateToPublishOfferSuccessScreen later pops that exact variant by its destination
        // type.
        when (deviceDependentDialogStyle) {
            DeviceDependentDialogStyle.DEFAULT -> {
                navigator.navigate(
                    DetailPaneFanSaleSummaryScreenDestination(navArgs)
                )
            }

            // Each summary variant receives the same FanSaleSummaryNavArgs, so switching style
            // changes only which destination type is stacked.
            DeviceDependentDialogStyle.FULL_WIDTH -> {
                navigator.navigate(
                    DetailPaneFanSaleSummaryFullWidthScreenDestination(navArgs)
                )
            }

            DeviceDependentDialogStyle.EDGE_TO_EDGE -> {
                navigator.navigate(
                    DetailPaneFanSaleSummaryEdgeToEdgeScreenDestination(navArgs)
                )
            }
        }
    }

    /**
     * Precondition: call this with the same style that was used for navigateToOfferSummaryScreen,
     * because each branch names only its own summary variant in popUpTo.
     */
    fun navigateToPublishOfferSuccessScreen(
        deviceDependentDialogStyle: DeviceDependentDialogStyle,
        navigator: DestinationsNavigator,
        navArgs: FanSalePublishNavArgs
    ) {
        when (deviceDependentDialogStyle) {
            DeviceDependentDialogStyle.DEFAULT -> {
                // Pops up to and including the summary, so back from the success screen skips the
                // summary. Each branch pops the summary variant of its own style.
                navigator.navigate(
                    DetailPaneFanSalePublishSuccessScreenDestination(navArgs)
                ) { popUpTo(DetailPaneFanSaleSummaryScreenDestination) { inclusive = true } }
            }

            // Example: when the summary was pushed with FULL_WIDTH and the success screen is also
            // pushed with FULL_WIDTH, the styles match, so the FullWidth summary and everything
            // above it are removed. Had the summary been pushed with DEFAULT, this branch would
            // look for a FullWidth summary that is not on the stack.
            DeviceDependentDialogStyle.FULL_WIDTH -> {
                navigator.navigate(
                    DetailPaneFanSalePublishSuccessFullWidthScreenDestination(navArgs)
                ) { popUpTo(DetailPaneFanSaleSummaryFullWidthScreenDestination) { inclusive = true } }
            }

            DeviceDependentDialogStyle.EDGE_TO_EDGE -> {
                navigator.navigate(
                    DetailPaneFanSalePublishSuccessEdgeToEdgeScreenDestination(navArgs)
                ) { popUpTo(DetailPaneFanSaleSummaryEdgeToEdgeScreenDestination) { inclusive = true } }
            }
        }
    }

    /**
     * The TanValidation destinations take no arguments, so each variant is built with empty
     * parentheses and the function needs only the style and the navigator.
     */
    fun navigateToTanValidationScreen(
        deviceDependentDialogStyle: DeviceDependentDialogStyle,
        navigator: DestinationsNavigator
    ) {
        when (deviceDependentDialogStyle) {
            // Plain push with no pop, like the other detail pane actions.
            DeviceDependentDialogStyle.DEFAULT -> {
                navigator.navigate(
                    DetailPaneTanValidationScreenDestination()
                )
            }

            DeviceDependentDialogStyle.FULL_WIDTH -> {
                navigator.navigate(
                    DetailPaneTanValidationFullWidthScreenDestination()
                )
            }

            DeviceDependentDialogStyle.EDGE_TO_EDGE -> {
                navigator.navigate(
                    DetailPaneTanValidationEdgeToEdgeScreenDestination()
                )
            }
        }
    }

    /**
     * isOnRootGraph defaults to false, so callers that omit it get the DetailPane variants.
     * Passing true switches to the Root variant of the same style, which gives six possible
     * destinations.
     */
    fun navigateToWebViewScreen(
        deviceDependentDialogStyle: DeviceDependentDialogStyle,
        navigator: DestinationsNavigator,
        navArgs: WebViewScreenNavArgs,
        isOnRootGraph: Boolean = false
    ) {
        // Both graph choices take the same `navArgs` unchanged.
        when (deviceDependentDialogStyle) {
            // Example: DEFAULT with isOnRootGraph = true yields RootWebViewScreenDestination, and
            // with false it yields DetailPaneWebViewScreenDestination.
            DeviceDependentDialogStyle.DEFAULT -> {
                navigator.navigate(
                    if (isOnRootGraph) {
                        RootWebViewScreenDestination(navArgs)
                    } else {
                        DetailPaneWebViewScreenDestination(navArgs)
                    }
                )
            }

            DeviceDependentDialogStyle.FULL_WIDTH -> {
                navigator.navigate(
                    if (isOnRootGraph) {
                        RootWebViewFullWidthScreenDestination(navArgs)
                    } else {
                        DetailPaneWebViewFullWidthScreenDestination(navArgs)
                    }
                )
            }

            DeviceDependentDialogStyle.EDGE_TO_EDGE -> {
                navigator.navigate(
                    if (isOnRootGraph) {
                        // Root edge-to-edge web view, reached only when the style is EDGE_TO_EDGE
                        // and isOnRootGraph is true.
                        RootWebViewEdgeToEdgeScreenDestination(navArgs)
                    } else {
                        DetailPaneWebViewEdgeToEdgeScreenDestination(navArgs)
                    }
                )
            }
        }
    }

    /**
     * As in navigateToWebViewScreen, isOnRootGraph picks between Root and DetailPane variants and
     * defaults to false. On the root graph, however, the style makes no difference.
     */
    fun navigateToMessageHubInfo(
        deviceDependentDialogStyle: DeviceDependentDialogStyle,
        navigator: DestinationsNavigator,
        navArgs: MessageHubInfoDialogScreenNavArgs,
        isOnRootGraph: Boolean = false
    ) {
        // Only four destinations are reachable here. The detail pane has one per style, while all
        // three root branches build RootMessageHubInfoDialogScreenDestination.
        when (deviceDependentDialogStyle) {
            DeviceDependentDialogStyle.DEFAULT -> {
                navigator.navigate(
                    if (isOnRootGraph) {
                        RootMessageHubInfoDialogScreenDestination(navArgs)
                    } else {
                        DetailPaneMessageHubInfoDialogScreenDestination(navArgs)
                    }
                )
            }

            DeviceDependentDialogStyle.FULL_WIDTH -> {
                navigator.navigate(
                    if (isOnRootGraph) {
                        // FULL_WIDTH on the root graph uses the same root dialog destination as
                        // DEFAULT.
                        RootMessageHubInfoDialogScreenDestination(navArgs)
                    } else {
                        DetailPaneMessageHubInfoFullWidthDialogScreenDestination(navArgs)
                    }
                )
            }

            DeviceDependentDialogStyle.EDGE_TO_EDGE -> {
                navigator.navigate(
                    if (isOnRootGraph) {
                        RootMessageHubInfoDialogScreenDestination(navArgs)
                    } else {
                        // Example: EDGE_TO_EDGE with isOnRootGraph = false gives
                        // DetailPaneMessageHubInfoEdgeToEdgeDialogScreenDestination, and with true
                        // it gives RootMessageHubInfoDialogScreenDestination.
                        DetailPaneMessageHubInfoEdgeToEdgeDialogScreenDestination(navArgs)
                    }
                )
            }
        }
    }
}
