/*
 * Shows one event's tickets as a row of tabs above a horizontal pager. TicketTabScreen collects
 * the view model's state and starts loading. It turns each one-shot event in that state into a
 * dialog or destination navigation, then tells the view model the event is consumed. Once the
 * loading state reports tickets, TicketTabDialogContent ties a LazyRow of tabs to a pager: page
 * changes scroll the tab row, and an index event scrolls the pager. TicketPages draws one
 * TicketDetailScreen per page from the ticket at the same index, with a header colour animated
 * from the event's lifecycle state.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.tabs

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dravirix.moa.core.api.analytics.TrackingEventKey
import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventLifecycleState
import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventPostponedInfo
import com.dravirix.moa.walletui.common.getActivityWindow
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.i18n.TextResourceMapper
import com.dravirix.moa.walletui.ui.models.LoginState
import com.dravirix.moa.walletui.ui.navigation.DialogDestinationNavigator
import com.dravirix.moa.walletui.ui.navigation.localAppDisplayInformation
import com.dravirix.moa.walletui.ui.screens.ticket.actions.views.TopActionBar
import com.dravirix.moa.walletui.ui.screens.ticket.detail.TicketDetailScreen
import com.dravirix.moa.walletui.ui.screens.ticket.tabs.models.TicketActionData
import com.dravirix.moa.walletui.ui.screens.ticket.tabs.models.TicketWithActionsAndInfo
import com.dravirix.moa.walletui.ui.screens.webview.screens.WebViewScreenNavArgs
import com.dravirix.moa.walletui.ui.screens.webview.util.WebViewAction
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.WalletColors
import com.dravirix.moa.walletui.ui.theme.localAppColorScheme
import com.dravirix.moa.walletui.ui.theme.localAppSizes
import com.dravirix.moa.walletui.ui.theme.localAppUIFeatureToggle
import com.dravirix.moa.walletui.ui.utils.enableScreenshotProtection
import com.ramcosta.composedestinations.generated.destinations.DetailPanePersonalizationTicketSelectionScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import de.palm.composestateevents.NavigationEventEffect
import de.palm.composestateevents.EventEffect
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import java.util.Locale

/**
 * The view model and the text mapper come from Koin by default. Every screen action goes through
 * the view model, and every navigation goes through the given navigator.
 */
@Composable
internal fun TicketTabScreen(
    navigator: DestinationsNavigator,
    viewModel: TicketTabScreenViewModel = koinViewModel(),
    textResourceMapper: TextResourceMapper = koinInject(),
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the
    // effects below that read this state react only while the screen is visible.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // Read on each composition and captured by every dialog navigation lambda below, so each
    // dialog opens with the style for the current display.
    val deviceDependentDialogStyle = localAppDisplayInformation.current.deviceDependentDialogStyle

    // Keyed on Unit, so init runs once when the screen enters composition, not on recomposition.
    // It runs again only if the screen leaves composition and comes back.
    LaunchedEffect(Unit) {
        viewModel.init()
    }

    // Each NavigationEventEffect watches one event field of the state. When that event fires, the
    // action navigates with its nav args, and onConsumed lets the view model clear the event so it
    // does not navigate again on a later recomposition.
    NavigationEventEffect(
        state.onShowFanSaleScreen,
        onConsumed = { viewModel.onShowFanSaleConsumed() },
        action = { navArgs ->
            DialogDestinationNavigator.navigateToFanSaleScreen(deviceDependentDialogStyle, navigator, navArgs)
        }
    )

    NavigationEventEffect(
        state.onShowTicketPersonalizationScreen,
        onConsumed = { viewModel.onShowTicketPersonalizationConsumed() },
        action = { navArgs ->
            DialogDestinationNavigator.navigateToTicketPersonalizationScreen(deviceDependentDialogStyle, navigator, navArgs)
        }
    )

    // Unlike its neighbours, this event navigates straight to a destination through the navigator
    // rather than through DialogDestinationNavigator, so the device-dependent dialog style is not
    // applied.
    NavigationEventEffect(
        state.onShowTicketPersonalizationTicketSelectionScreen,
        onConsumed = { viewModel.onShowTicketPersonalizationTicketSelectionConsumed() },
        action = { navArgs ->
            navigator.navigate(DetailPanePersonalizationTicketSelectionScreenDestination(navArgs))
        }
    )

    NavigationEventEffect(
        state.onShowCancelForwardTicketScreen,
        onConsumed = { viewModel.onShowCancelForwardTicketConsumed() },
        action = { navArgs ->
            DialogDestinationNavigator.navigateToCancelForwardTicketScreen(deviceDependentDialogStyle, navigator, navArgs)
        }
    )

    NavigationEventEffect(
        state.onShowForwardTicketScreen,
        onConsumed = { viewModel.onShowForwardTicketConsumed() },
        action = { navArgs ->
            DialogDestinationNavigator.navigateToForwardTicketScreen(deviceDependentDialogStyle, navigator, navArgs)
        }
    )

    NavigationEventEffect(
        state.onShowHandBackTicketScreen,
        onConsumed = { viewModel.onShowHandBackTicketConsumed() },
        action = { navArgs ->
            DialogDestinationNavigator.navigateToHandBackTicketScreen(deviceDependentDialogStyle, navigator, navArgs)
        }
    )

    // The cancel-ticket event opens the cancellation screen, which is a different screen from the
    // cancel-forward screen above.
    NavigationEventEffect(
        state.onShowCancelTicketScreen,
        onConsumed = { viewModel.onShowCancelTicketScreenConsumed() },
        action = { navArgs ->
            DialogDestinationNavigator.navigateToCancellationScreen(deviceDependentDialogStyle, navigator, navArgs)
        }
    )

    // The information page of the resale platform
    NavigationEventEffect(
        state.onOpenFanSalePlatform,
        onConsumed = { viewModel.onOpenFanSalePlatformConsumed() },
        action = {
            DialogDestinationNavigator.navigateToWebViewScreen(deviceDependentDialogStyle, navigator,
                WebViewScreenNavArgs(it, textResourceMapper.mapToText(WalletTextRes.info_ticket_on_resale_action_long), WebViewAction.WEB_PAGE))
        }
    )

    // once we navigate to this screen it is not allowed to have screenshots
    val activityWindow = getActivityWindow()
    // getActivityWindow can return null. In that case screenshot protection is never enabled and
    // brightness toggling further down is skipped.
    if(activityWindow != null) {
        // The DisposableEffect block must end in a dispose result. The call on its last line
        // supplies that result, so the window is restored through the view model when this screen
        // leaves composition.
        DisposableEffect(Unit) {
            enableScreenshotProtection(activityWindow)
            RestoreActivityWindowOnDispose(activityWindow, viewModel)
        }
    }

    // once all tickets will be deleted from the Tickets, then remove TicketTabScreen from the backstack
    LaunchedEffect(state.ticketsLoadingState) {
        // The effect restarts each time the loading state changes, so leaving the screen happens
        // only on a transition into NoTickets, not on every recomposition.
        if (state.ticketsLoadingState is TicketsLoadingState.NoTickets) {
            navigator.navigateUp()
        }
    }

    // The top bar shows the event name, or an empty title while the event is still null. Close
    // navigates up in the same way as the no-tickets case.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopActionBar(
                title = state.event?.name.orEmpty(),
                onCloseClick = {
                    navigator.navigateUp()
                }
            )
        },
    ) { paddings ->
        when (state.ticketsLoadingState) {
            // While loading is still initial, only the top bar is drawn and the body stays empty.
            TicketsLoadingState.Initial -> Unit

            // The LaunchedEffect keyed on the loading state navigates up, once.
            TicketsLoadingState.NoTickets -> Unit

            // Only the scaffold's top padding is applied, which places the tabs and pager directly
            // below the top bar.
            TicketsLoadingState.Tickets -> {
                val modifier = Modifier.fillMaxSize().padding(top = paddings.calculateTopPadding())
                TicketTabDialogContent(
                    state = state,
                    onHandleTicketAction = { ticketActionData ->
                        viewModel.invokeNavigationEventForTicketAction(ticketActionData)
                    },
                    onToggleDisplayBrightness = { isToggled ->
                        if(activityWindow != null) {
                            // The window is needed to change brightness, so a toggle request
                            // without a window does nothing.
                            viewModel.toggleFullDisplayBrightness(activityWindow, isToggled)
                        }
                    },
                    onTrackEvent = { eventKey ->
                        viewModel.trackEvent(eventKey)
                    },
                    onStartValidation = {
                        DialogDestinationNavigator.navigateToTanValidationScreen(deviceDependentDialogStyle, navigator)
                    },
                    onShowTicketByIndexConsumed = {
                        viewModel.onShowTicketByIndexConsumed()
                    },
                    onAddToGoogleWallet = { walletUrl ->
                        viewModel.onAddToGoogleWallet(walletUrl)
                    },
                    onHandleRepersonalizationAction = { repersonalizationUrl ->
                        viewModel.onHandleRepersonalizationAction(repersonalizationUrl)
                    },
                    onExpandableAuxiliaryVisibilityChangeRequest = {
                        viewModel.changeTheVisibilityStateOfExpandableAuxiliary()
                    },
                    onShowWebView = { webViewScreenNavArgs ->
                        DialogDestinationNavigator.navigateToWebViewScreen(deviceDependentDialogStyle, navigator, webViewScreenNavArgs)
                    },
                    modifier = modifier
                        .background(localAppColorScheme.current.background)
                )
            }
        }
    }
}

/**
 * Owns the pager and tab-row states so the two stay in step. Page changes drive the row's scroll,
 * and the state's index event drives the pager.
 */
@Composable
private fun TicketTabDialogContent(
    state: TicketTabState,
    onHandleTicketAction: (TicketActionData) -> Unit,
    onToggleDisplayBrightness: (Boolean) -> Unit,
    onTrackEvent: (TrackingEventKey) -> Unit,
    onStartValidation: () -> Unit,
    onShowTicketByIndexConsumed: () -> Unit,
    onAddToGoogleWallet: (String) -> Unit,
    onHandleRepersonalizationAction: (String) -> Unit,
    onExpandableAuxiliaryVisibilityChangeRequest: () -> Unit,
    onShowWebView: (WebViewScreenNavArgs) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The number of pages matches the number of tabs
    val pagerState = rememberPagerState { state.tabs.size }
    // Shared with TicketSelectionTabBar. The effect below drives this state, so the row follows
    // the pager.
    val lazyRowState = rememberLazyListState()

    // Keep the tab of the current page visible in the tab row
    LaunchedEffect(pagerState.currentPage) {
        // Assumes tab index equals page index. For example, swiping to page 3 scrolls item 3 of
        // the row into view. A new page change restarts the effect and cancels an unfinished
        // scroll.
        lazyRowState.animateScrollToItem(pagerState.currentPage)
    }

    // Jumps the pager without animation to the requested index. The view model is then told the
    // event is consumed so the jump does not repeat.
    EventEffect(
        event = state.onShowTicketByIndex,
        onConsumed = onShowTicketByIndexConsumed
    ) { index ->
        pagerState.scrollToPage(index)
    }

    Column(
        modifier = modifier
    ) {
        // Takes the pager state so the tab items can read and change the current page.
        TicketSelectionTabBar(
            lazyRowState = lazyRowState,
            tabs = state.tabs,
            pagerState = pagerState
        )

        // Every field is passed through from the state unchanged. Only the pager state is created
        // locally.
        TicketPages(
            state = pagerState,
            liveEventLifecycleState = state.liveEventLifecycleState,
            tickets = state.tickets,
            currentLoginState = state.loginState,
            event = state.event,
            isExpandableAuxiliaryVisible = state.isExpandableAuxiliaryVisible,
            onHandleTicketAction = onHandleTicketAction,
            onToggleDisplayBrightness = onToggleDisplayBrightness,
            onTrackEvent = onTrackEvent,
            onStartValidation = onStartValidation,
            eventPostponedInfo = state.eventPostponedInfo,
            appLocale = state.appLocale,
            onAddToGoogleWallet = onAddToGoogleWallet,
            onHandleRepersonalizationAction = onHandleRepersonalizationAction,
            onExpandableAuxiliaryVisibilityChangeRequest = onExpandableAuxiliaryVisibilityChangeRequest,
            onShowWebView = onShowWebView,
            isLoadingFanSalePlatformInfoLink = state.isLoadingFanSalePlatformInfoLink,
        )
    }
}

/**
 * Draws one page per tab. The header colour is computed once and shared by all pages, so every
 * page shows the same animated colour for the event's lifecycle state.
 */
@Composable
private fun TicketPages(
    state: PagerState,
    liveEventLifecycleState: LiveEventLifecycleState?,
    tickets: List<TicketWithActionsAndInfo>,
    currentLoginState: LoginState,
    event: LiveEvent?,
    isExpandableAuxiliaryVisible: Boolean, // shared by all ticket pages
    onHandleTicketAction: (TicketActionData) -> Unit,
    onToggleDisplayBrightness: (Boolean) -> Unit,
    onTrackEvent: (TrackingEventKey) -> Unit,
    onStartValidation: () -> Unit,
    eventPostponedInfo: LiveEventPostponedInfo?,
    appLocale: Locale?,
    onAddToGoogleWallet: (String) -> Unit,
    onHandleRepersonalizationAction: (String) -> Unit,
    onExpandableAuxiliaryVisibilityChangeRequest: () -> Unit,
    onShowWebView: (WebViewScreenNavArgs) -> Unit,
    isLoadingFanSalePlatformInfoLink: Boolean
) {
    // Returns the animated State rather than a colour. Its value is read inside each page, so
    // pages pick up every frame of the colour animation.
    val headerAnimatedBackground = animatedHeaderBackgroundColor(
        liveEventLifecycleState = liveEventLifecycleState,
    )

    // The page count comes from the tab count, not from the ticket list. For example, with 3 tabs
    // and 2 tickets, page index 2 finds no ticket and stays empty instead of failing.
    HorizontalPager(
        state = state
    ) { pageIndex ->
        val item = tickets.getOrNull(pageIndex)

        if (item == null) {
            // No ticket for this page, nothing to show
        } else {
            val modifier = Modifier.fillMaxSize()
            // The arguments are positional, so their order must match TicketDetailScreen's
            // parameter list. The comparison passes true only to the page the pager is currently
            // on; with the pager on page 1, pages 0 and 2 get false.
            TicketDetailScreen(
                eventPostponedInfo,
                headerAnimatedBackground.value,
                event,
                isExpandableAuxiliaryVisible,
                currentLoginState,
                item,
                onHandleTicketAction,
                onToggleDisplayBrightness,
                onTrackEvent,
                onStartValidation,
                appLocale,
                { walletUrl -> onAddToGoogleWallet(walletUrl) },
                onShowWebView,
                modifier,
                state.currentPage == pageIndex,
                { repersonalizationUrl -> onHandleRepersonalizationAction(repersonalizationUrl) },
                onExpandableAuxiliaryVisibilityChangeRequest,
                isLoadingFanSalePlatformInfoLink,
            )
        }
    }
}

/**
 * Draws the tabs as a horizontally scrolling row controlled from outside through lazyRowState.
 * pagerState is handed to each tab item.
 */
@Composable
private fun TicketSelectionTabBar(
    lazyRowState: LazyListState,
    tabs: List<String>,
    pagerState: PagerState
) {
    // The localized accessibility label is looked up once here and shared by every tab item.
    val tabSelectAccessibilityLabel = rememberLocalizedTextRes(WalletTextRes.a11y_click_select)

    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // With the MOA toggle on, padding is applied only at the start edge. Otherwise the same
        // default size pads all four sides.
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            state = lazyRowState,
            contentPadding = if(localAppUIFeatureToggle.current.isMOA) {
                PaddingValues(localAppSizes.current.default,0.dp,0.dp ,0.dp)
            }
            else {
                PaddingValues(localAppSizes.current.default)
            },
            horizontalArrangement = Arrangement.spacedBy(localAppSizes.current.default, Alignment.Start),
            verticalAlignment = Alignment.Top,
        ) {
            // The key lambda receives an index and the tab text and returns the text's hash code,
            // so tabs are keyed by their text rather than by position. Each item invokes the
            // created tab item with the LazyItemScope receiver and its index.
            items(
                count = tabs.size,
                key = TicketSelectionTabKey(
                    { _: Int, ticketOptionText: String -> ticketOptionText.hashCode() },
                    tabs
                ),
                contentType = TicketSelectionTabContentType(tabs),
            ) { index ->
                TicketSelectionTabItem(
                    tabs,
                    pagerState,
                    tabSelectAccessibilityLabel
                ).invoke(this, index)
            }
        }

        // The divider sits inside the Box aligned to its bottom, so it is drawn over the lower
        // edge of the tab row, and only when the MOA toggle is on.
        if(localAppUIFeatureToggle.current.isMOA) {
                HorizontalDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter),
                    color = localAppColorScheme.current.cardOutline
                )
        }

    }
}

/**
 * The target colour is soft peach only for STARTED. Every other lifecycle state, including null,
 * animates towards black.
 */
@Composable
private fun animatedHeaderBackgroundColor(liveEventLifecycleState: LiveEventLifecycleState?) = animateColorAsState(
    targetValue = when (liveEventLifecycleState) {
        LiveEventLifecycleState.STARTED -> WalletColors.softPeach
        else -> WalletColors.black
    },
    label = "ticketHeaderBackgroundColorAnim"
)

/**
 * Renders the default theme with empty content, so no ticket screen is drawn.
 */
@Preview
@Composable
fun TicketTabScreenPreview_P24() {
    DynamicWalletAppTheme {
    }
}

/**
 * Same empty preview with isMOA set to true, for comparing the theme variant.
 */
@Preview
@Composable
fun TicketTabScreenPreview_MOA() {
    DynamicWalletAppTheme(isMOA = true){
    }
}
