/*
 * Shows the detail screen for one event by collecting the view model's state with lifecycle
 * awareness and switching between the full content, a loading or error placeholder, and closing
 * the screen. One-shot navigation events in the state are handled by NavigationEventEffect blocks
 * that navigate, four of them stopping audio first, and then report back to the view model so the
 * event is cleared. The list scroll position, the height reported for the first item and the
 * measured top bar height feed calculateComponentAlphaValues, whose targets are animated to
 * cross-fade the header image and the toolbar. Venue clicks are tracked and then passed to the
 * view model, and DisposableEffect calls onDestroy when the screen leaves composition.
 */
package com.dravirix.moa.walletui.ui.screens.eventdetail

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.TopAppBar
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dravirix.moa.wallet.api.liveevent.models.event.SaleMode
import com.dravirix.moa.wallet.api.ticket.models.TicketCTA
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.i18n.WalletTranslatable
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedSDKException
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.sideeffects.ScopedLaunchedEffect
import com.dravirix.moa.walletui.ui.navigation.DeviceDependentDialogStyle
import com.dravirix.moa.walletui.ui.navigation.DialogDestinationNavigator
import com.dravirix.moa.walletui.ui.navigation.LocalAppDisplayInformation
import com.dravirix.moa.walletui.ui.screens.dialog.error.ErrorDialog
import com.dravirix.moa.walletui.ui.screens.eventdetail.models.EventLoadingState
import com.dravirix.moa.walletui.ui.screens.eventdetail.venueinfo.VenueInfoClickData
import com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelticket.CancelTicketNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.FanSaleNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.tabs.models.TicketActionData
import com.dravirix.moa.walletui.ui.screens.webview.screens.WebViewScreenNavArgs
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppUIFeatureToggle
import com.dravirix.moa.walletui.ui.utils.Log
import com.dravirix.moa.walletui.ui.utils.rememberColorsFromEvent
import com.ramcosta.composedestinations.generated.destinations.DetailPaneTicketTabScreenDestination
import com.ramcosta.composedestinations.generated.destinations.OverviewScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import de.palm.composestateevents.NavigationEventEffect
import org.koin.androidx.compose.koinViewModel

/**
 * Log tag for the debug messages written by this screen.
 */
private const val TAG = "EventDetailScreen"

/**
 * onCloseDetailScreen is the host's exit path. It is called for the back button, for the view
 * model's close event and when the loading state becomes NoEvents.
 */
@Composable
fun EventDetailScreen(
    navigator: DestinationsNavigator,
    navArgs: EventDetailScreenNavArgs,
    viewModel: EventDetailScreenViewModel = koinViewModel(),
    onCloseDetailScreen: () -> Unit,
) {
    // The State holder is kept as well as the delegated value, because the holder itself is handed
    // to openMessageHubInfo while uiState gives the value read during composition.
    val uiStateHolder = viewModel.uiState.collectAsStateWithLifecycle()
    val uiState by uiStateHolder
    // Every DialogDestinationNavigator call below receives this style, so dialog-style
    // destinations follow the current display information.
    val deviceDependentDialogStyle = LocalAppDisplayInformation.current.deviceDependentDialogStyle

    // Keyed on Unit, so the effect is set up once per entry into composition, and its onDispose
    // runs viewModel.onDestroy only when the screen leaves composition.
    DisposableEffect(Unit) {
        onDispose {
            viewModel.onDestroy()
        }
    }

    // When the event holds a ticket id, the block runs with it as `it`, and onConsumed then clears
    // the event in the view model so a later recomposition does not navigate a second time.
    NavigationEventEffect(
        event = uiState.onShowTicketTab,
        onConsumed = viewModel::onShowTicketTabConsumed
    ) {
        // Audio is stopped before navigating, so a playing track does not continue on the ticket
        // tab.
        viewModel.stopAudio()
        navigator.navigate(
            DetailPaneTicketTabScreenDestination(
                tdlTicketId = it,
                isFromDeepLink = navArgs.isFromDeepLink,
                tdlEventId = (uiState.event?.tdlEventId ?: "")
            )
        )
    }

    // The lambda parameter navArgs shadows the screen's navArgs inside this block, so the
    // FanSaleNavArgs carried by the event are the ones forwarded.
    NavigationEventEffect(
        event = uiState.onShowFanSaleScreen,
        onConsumed = viewModel::onShowFanSaleConsumed
    ) { navArgs ->
        viewModel.stopAudio()
        DialogDestinationNavigator.navigateToFanSaleScreen(
            deviceDependentDialogStyle = deviceDependentDialogStyle,
            navigator = navigator,
            navArgs = navArgs
        )
    }

    NavigationEventEffect(
        event = uiState.onShowCancelForwardTicketScreen,
        onConsumed = viewModel::onShowCancelForwardTicketConsumed
    ) { navArgs ->
        viewModel.stopAudio()
        DialogDestinationNavigator.navigateToCancelForwardTicketScreen(
            deviceDependentDialogStyle = deviceDependentDialogStyle,
            navigator = navigator,
            navArgs = navArgs
        )
    }

    NavigationEventEffect(
        event = uiState.onShowForwardTicketScreen,
        onConsumed = viewModel::onShowForwardTicketConsumed
    ) { navArgs ->
        viewModel.stopAudio()
        DialogDestinationNavigator.navigateToForwardTicketScreen(
            deviceDependentDialogStyle = deviceDependentDialogStyle,
            navigator = navigator,
            navArgs = navArgs
        )
    }

    // Unlike the ticket-related events, opening venue info does not stop audio before navigating
    // to the web view.
    NavigationEventEffect(
        event = uiState.onShowVenueInfoScreen,
        onConsumed = viewModel::onShowVenueInfoConsumed
    ) { navArgs ->
        DialogDestinationNavigator.navigateToWebViewScreen(
            deviceDependentDialogStyle = deviceDependentDialogStyle,
            navigator = navigator,
            navArgs = navArgs,
        )
    }

    // Closing is delegated to the host callback instead of the navigator, so the host decides how
    // the pane is dismissed.
    NavigationEventEffect(
        event = uiState.onCloseEventDetailScreen,
        onConsumed = viewModel::onCloseEventDetailScreenConsumed
    ) {
        onCloseDetailScreen()
    }

    // Runs when eventIsRemoved changes; when it is true, the back stack is popped to the overview,
    // and inclusive = false keeps the overview destination itself.
    uiState.eventIsRemoved.ScopedLaunchedEffect {
        if (it) {
            Log.d(
                tag = TAG,
                message = "---> No tickets for event ${navArgs.tdlEventId}. Event is removed"
            )
            navigator.popBackStack(route = OverviewScreenDestination, inclusive = false)
        }
    }

    // The same list state is passed to EventDetailContent and read by
    // calculateComponentAlphaValues, so scrolling the list drives the fade.
    val listState = rememberLazyListState()
    val (eventColor, eventColorSecondary) = rememberColorsFromEvent(uiState.event)
    val localizedBackButtonString = rememberLocalizedTextRes(WalletTextRes.a11y_button_back_hint)
    // scrollOffset keeps its starting value until the content reports the first item's height
    // through onFirstItemHeightUpdated, and topBarHeight stays 0 until onGloballyPositioned
    // measures the top bar.
    var scrollOffset by remember { mutableIntStateOf(300) }
    var topBarHeight by remember { mutableIntStateOf(0) }

    // The image fades out while the toolbar fades in as the list scrolls
    val (targetToolbarAlpha, targetImageAlpha) = calculateComponentAlphaValues(
        scrollOffset,
        topBarHeight,
        listState
    )

    // Animating toward the computed targets smooths the jumps that a fast scroll would otherwise
    // cause between frames.
    val imageAlpha by animateFloatAsState(
        targetValue = targetImageAlpha,
        label = "animation opaque to transparent"
    )
    val toolbarAlpha by animateFloatAsState(
        targetValue = targetToolbarAlpha,
        label = "animation transparent to opaque"
    )
    // The measured height is in pixels and is turned into dp with the current density, e.g. 168 px
    // at density 2.0 becomes 84.dp, which the content receives as toolbarHeight.
    val topBarHeightDpiValue = with(LocalDensity.current) { topBarHeight.toDp() }

    // The secondary event color takes the animated toolbar alpha, and the resulting color change
    // is animated as well.
    val toolbarBackgroundColor by animateColorAsState(
        targetValue = eventColorSecondary.copy(alpha = toolbarAlpha),
        label = "toolbarBackgroundColor"
    )

    // These CompositionLocal and resource values are read here because handleVenueInfoClick is a
    // plain function that cannot read them itself.
    val isMoa = LocalAppUIFeatureToggle.current.isMOA
    val isInspectionMode = LocalInspectionMode.current
    val venueText = rememberLocalizedTextRes(WalletTextRes.detail_info_venue)

    // This log is written on every recomposition of the screen, not only when the loading state
    // changes.
    Log.d(
        TAG,
        "--> EventDetailScreen tdlEventId ${navArgs.tdlEventId}, targetEventLoadingState: ${uiState.eventLoadingState}"
    )
    when (uiState.eventLoadingState) {
        EventLoadingState.Visible ->
            Box(modifier = Modifier.background(LocalAppColorScheme.current.background), contentAlignment = Alignment.TopStart) {

                EventDetailContent(
                    modifier = Modifier.fillMaxSize(),
                    lazyListState = listState,
                    contentTransparency = imageAlpha,
                    toolbarHeight = topBarHeightDpiValue,
                    tdlEventId = navArgs.tdlEventId,
                    fgColor = eventColor,
                    bgColor = eventColorSecondary,
                    appLocale = uiState.appLocale,
                    onTicketClicked = { eventId, clickTicket ->
                        viewModel.showTicketTabScreen(ticketId = clickTicket.tdlTicketId)
                    },
                    onTicketTransferClicked = { ticket, ticketCta ->
                        if (ticket?.pass != null && ticketCta != null) {
                            // The action is built only when the ticket has a pass and a CTA was
                            // given; otherwise the transfer click is ignored.
                            val ticketActionData =
                                TicketActionData(ticket.tdlTicketId, ticketCta)
                            viewModel.invokeNavigationEventForTicketAction(ticketActionData)
                        }
                    },
                    messagePreviewList = uiState.messagePreviewList,
                    onNavigateToMessageHub = { messageId ->
                        openMessageHubInfo(deviceDependentDialogStyle, navigator, uiStateHolder, messageId)
                    },
                    isLoggedIn = uiState.loginState.isLoggedIn(),
                    onTrackEvent = viewModel::trackEvent,
                    groupedTicketList = uiState.ticketGroupsWithPassDetails,
                    event = uiState.event,
                    artistInfo = uiState.artistInfo,
                    venueInfo = uiState.venueInfo,
                    catalogInfo = uiState.catalogInfo,
                    resaleAllowed = uiState.resaleAllowed,
                    isEventCancellationForRefundAllowed = uiState.isEventCancellationForRefundAllowed,
                    onShowFanSale = {
                        uiState.event?.tdlEventId?.let { tdlEventId ->
                            viewModel.invokeNavigationEventForTicketAction(
                                null,
                                eventId = tdlEventId,
                                action = TicketCTA.FAN_SALE
                            )
                        }
                    },
                    onVenueInfoClicked = { clickData ->
                        handleVenueInfoClick(
                            viewModel = viewModel,
                            isMoa = isMoa,
                            isInspectionMode = isInspectionMode,
                            venueText = venueText,
                            clickData = clickData
                        )
                    },
                    onArtistInfoClicked = {
                        viewModel.artistNavigation(uiState.artistInfo?.artistId ?: return@EventDetailContent)
                    },
                    onITunesClicked = viewModel::playAudio,
                    playedTrackId = uiState.playingTrackId,
                    onNewsClicked = viewModel::showNews,
                    onFirstItemHeightUpdated = { scrollOffset = it },
                    onShowTicketCancellationSelectionForEvent = {
                        uiState.event?.tdlEventId?.let { tdlEventId ->
                            DialogDestinationNavigator.navigateToCancellationScreen(
                                deviceDependentDialogStyle = deviceDependentDialogStyle,
                                navigator = navigator,
                                navArgs = CancelTicketNavArgs(tdlEventId = tdlEventId)
                            )
                        }
                    },
                    onShowServiceNews = {
                        viewModel.onShowServiceNews(it)
                    },
                    onShowWebView = { navArgs: WebViewScreenNavArgs ->
                        DialogDestinationNavigator.navigateToWebViewScreen(
                            deviceDependentDialogStyle = deviceDependentDialogStyle,
                            navigator = navigator,
                            navArgs = navArgs,
                        )
                    },
                )

                // Drawn after the content inside the Box, so it sits on top of it. While the event
                // has no name, it uses eventImgBG at full opacity instead of the fading event
                // color.
                EventDetailContentTopAppBar(
                    toolbarBackgroundColor = if (uiState.event?.name != null) {
                        toolbarBackgroundColor
                    } else {
                        LocalAppColorScheme.current.eventImgBG
                    },
                    toolbarAlphaAnimated = if (uiState.event?.name != null) toolbarAlpha else 1f,
                    uiState = uiState,
                    fgColor = eventColor,
                    backButtonHint = localizedBackButtonString,
                    onNavBack = { onCloseDetailScreen() },
                    modifier = Modifier
                        .align(alignment = Alignment.TopCenter)
                        .onGloballyPositioned {
                            // The measured pixel height is fed back into topBarHeight, which in
                            // turn changes the alpha targets and the toolbarHeight passed to the
                            // content.
                            topBarHeight = it.size.height
                        }
                )
            }

        // Loading and Error share the placeholder with a back button. Error additionally shows a
        // dialog when it carries an error message.
        EventLoadingState.Loading,
        is EventLoadingState.Error -> {
            EventLoadingContent(
                modifier = Modifier
                    .background(LocalAppColorScheme.current.background)
                    .fillMaxSize(),
                backButtonHint = localizedBackButtonString,
                onNavBack = { onCloseDetailScreen() }
            )

            (uiState.eventLoadingState as? EventLoadingState.Error)?.errorMessage?.let {
                Log.d(
                    TAG,
                    "--> Show error dialog",
                )
                // Dismissing the dialog calls onEventLoadingErrorConsumed so the view model can
                // clear the error.
                ErrorDialog(
                    message = rememberLocalizedSDKException(
                        WalletTranslatable.SDKErrorMessageResource(it)
                    )
                ) {
                    viewModel.onEventLoadingErrorConsumed()
                }
            }
        }

        // NoEvents closes the screen through the host callback without drawing any content.
        EventLoadingState.NoEvents -> onCloseDetailScreen()
    }

}

/**
 * Records a click tracking event for the venue entry and then asks the view model to show the
 * venue info, passing the feature and inspection flags read during composition.
 */
private fun handleVenueInfoClick(
    viewModel: EventDetailScreenViewModel,
    isMoa: Boolean,
    isInspectionMode: Boolean,
    venueText: String,
    clickData: VenueInfoClickData,
) {
    // A URL click is tracked as opening a web view, and any other click as opening the maps app.
    val semanticsWeb = if (clickData.isUrl) {
        WalletTrackingClickEventContent.Payload.Action.OPEN_A_WEB_VIEW
    } else {
        WalletTrackingClickEventContent.Payload.Action.OPEN_THE_MAPS_APP
    }
    // The context string joins the Show.MAP value and a Reason whose value is the "bsObject"
    // literal when the address is read-only, or the USER value otherwise.
    val boolReason = buildString {
        append(WalletTrackingClickEventContent.Ct.Context.Show.MAP)
        append(
            WalletTrackingClickEventContent.Ct.Context.Reason(
                if (clickData.isAddressReadOnly) "bsObject" else WalletTrackingClickEventContent.Ct.Context.Reason.Value.USER
            )
        )
    }

    // Element name is the localized venue label, element value the venue name from the click data,
    // and the target is the click data's URL.
    viewModel.trackEvent(
        WalletTrackingClickEventKey(
            value = WalletTrackingClickEventContent(
                ct = WalletTrackingClickEventContent.Ct(
                    elementName = venueText,
                    elementValue = clickData.name,
                    context = boolReason
                ),
                payload = WalletTrackingClickEventContent.Payload(
                    action = semanticsWeb,
                    target = clickData.url,
                )
            )
        )
    )

    // Tracking is sent before this call, so the click is recorded even when the view model then
    // shows nothing.
    with(viewModel) {
        showVenueInfoScreen(
            isMoa = isMoa,
            isInspectionMode = isInspectionMode,
            venueInfoClickData = clickData
        )
    }
}

/**
 * Opens the fan sale screen for eventId only when the loaded event's sale mode is RESALE. Any
 * other sale mode, or a null event, leaves navigation unchanged.
 */
private fun handleTicketAction(
    deviceDependentDialogStyle: DeviceDependentDialogStyle,
    navigator: DestinationsNavigator,
    uiState: EventDetailScreenState,
    eventId: String
) {
    when (uiState.event?.saleMode) {
        SaleMode.RESALE -> {
            DialogDestinationNavigator.navigateToFanSaleScreen(
                deviceDependentDialogStyle = deviceDependentDialogStyle,
                navigator = navigator,
                navArgs = FanSaleNavArgs(eventId)
            )
        }

        else -> {
            // Nothing
        }
    }
}

private const val DETAIL_CONTENT_TAG = "EventDetailContent"
