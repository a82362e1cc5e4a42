package com.dravirix.moa.walletui.ui.navigation

import android.content.Context
import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi
import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffoldRole
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator
import androidx.navigation.NavHostController
import com.dravirix.moa.walletui.ui.navigation.deeplink.WalletDeepLinkEvent
import com.dravirix.moa.walletui.ui.screens.dialog.error.ErrorDialogNavArgs
import com.dravirix.moa.walletui.ui.screens.eventdetail.EventDetailScreenNavArgs
import com.dravirix.moa.walletui.ui.screens.overview.OverviewScreenViewModel
import com.dravirix.moa.walletui.ui.utils.openBrowserWithUrl
import com.ramcosta.composedestinations.generated.destinations.DetailPaneErrorDialogScreenDestination
import com.ramcosta.composedestinations.generated.destinations.OverviewScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootErrorDialogScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootLoginScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootMessageHubInfoDialogScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootOverlayDialogScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootTanValidationScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles each [WalletDeepLinkEvent] by navigating to the matching destination.
 */
@OptIn(ExperimentalMaterial3AdaptiveApi::class)
internal class DeepLinkNavigationEventCollector(
    private val onGoBackToOverviewScreen: () -> Unit,
    private val rootNavigator: DestinationsNavigator,
    private val overviewScreenViewModel: OverviewScreenViewModel,
    private val paneNavigator: ThreePaneScaffoldNavigator<Any>,
    private val detailNavController: NavHostController,
    private val context: Context,
    private val deviceDependentDialogStyle: DeviceDependentDialogStyle,
    private val detailPaneNavigator: DestinationsNavigator,
) : FlowCollector<WalletDeepLinkEvent> {

    /**
     * Each deep link event is handled once as it is collected; the when covers every event type
     * and returns nothing, so unhandled types would fail to compile only if the event type is
     * sealed.
     */
    override suspend fun emit(value: WalletDeepLinkEvent) {
        when (value) {
            is WalletDeepLinkEvent.TanValidation -> {
                onGoBackToOverviewScreen()
                rootNavigator.navigate(RootTanValidationScreenDestination()) {
                    // Popping up to the TAN screen inclusively before pushing it keeps at most one
                    // TAN validation screen on the root stack when the link arrives repeatedly.
                    popUpTo(RootTanValidationScreenDestination) {
                        inclusive = true
                    }
                }
            }

            is WalletDeepLinkEvent.EventOverview -> {
                onGoBackToOverviewScreen()

                rootNavigator.navigate(
                    OverviewScreenDestination(
                        refreshData = true,
                    ),
                ) {
                    // Replacing any existing overview entry means the overview is recreated with
                    // refreshData set to true instead of reusing the old instance.
                    popUpTo(OverviewScreenDestination) {
                        inclusive = true
                    }
                }

                // The tab is reset after navigation so the newly shown overview opens on its first
                // tab.
                overviewScreenViewModel.setTabIndex(0)
            }

            is WalletDeepLinkEvent.EventDetailsWallet -> {
                // Passing false keeps the overview itself and drops only what sits above it.
                rootNavigator.popBackStack(OverviewScreenDestination, false)
                // An empty event id cannot open a detail pane, so the detail graph is stepped back
                // instead.
                if (value.tdlEventId.isNotEmpty()) {
                    paneNavigator.navigateTo(
                        ListDetailPaneScaffoldRole.Detail,
                        EventDetailScreenNavArgs(tdlEventId = value.tdlEventId, isFromDeepLink = true),
                    )
                } else {
                    detailNavController.popBackStack()
                }
            }

            is WalletDeepLinkEvent.News -> {
                rootNavigator.navigate(
                    RootMessageHubInfoDialogScreenDestination(tdlEventId = value.tdlEventId, isFromDeepLink = true),
                ) {
                    // Non-inclusive, so the overview stays below the dialog and back returns to
                    // it.
                    popUpTo(OverviewScreenDestination) {
                        inclusive = false
                    }
                }
            }

            is WalletDeepLinkEvent.ExternalUrl -> {
                // Any open overlay dialog is removed, including itself, before the browser leaves
                // the app.
                rootNavigator.popBackStack(RootOverlayDialogScreenDestination, true)
                context.openBrowserWithUrl(url = value.url, fromDeepLink = true)
            }

            is WalletDeepLinkEvent.CRMOverlay -> {
                // An overlay without data is ignored rather than opening an empty dialog.
                if (value.hasData()) {
                    rootNavigator.navigate(
                        RootOverlayDialogScreenDestination(
                            overlay = value.overlay,
                            overlayId = value.overlayId,
                        ),
                    )
                }
            }

            is WalletDeepLinkEvent.Login -> {
                rootNavigator.navigate(RootLoginScreenDestination())
            }

            is WalletDeepLinkEvent.TicketClaim -> {
                onGoBackToOverviewScreen()

                DialogDestinationNavigator.navigateToTicketReceiveScreen(
                    deviceDependentDialogStyle = deviceDependentDialogStyle,
                    navigator = rootNavigator,
                    redeemItem = value.redeemItem,
                )
            }

            is WalletDeepLinkEvent.Error -> {
                val navArgs = ErrorDialogNavArgs(errorWalletTranslatable = value.errorWalletTranslatable)
                // When the detail graph is active the error dialog is shown inside the detail
                // pane, so it stays with the pane content instead of covering the whole screen.
                val isPaneMode = isDetailGraphActive(paneNavigator)

                if (isPaneMode) {
                    detailPaneNavigator.navigate(DetailPaneErrorDialogScreenDestination(navArgs))
                } else {
                    rootNavigator.navigate(RootErrorDialogScreenDestination(navArgs))
                }
            }
        }
    }
}
