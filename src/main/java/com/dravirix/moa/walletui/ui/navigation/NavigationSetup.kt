/*
 * Builds the wallet's adaptive list-detail navigation, in which a root nav graph fills the list
 * pane and a separate detail-pane graph fills the detail pane. Both graphs are driven by one pane
 * navigator that decides which panes are expanded. NavigationSetup creates the two
 * NavHostControllers and the pane navigator, and publishes the pane layout through
 * LocalAppDisplayInformation. Choosing an event moves the scaffold to its Detail role with an
 * EventDetailScreenNavArgs content key, and an effect then forwards that key into the detail
 * controller once its graph is composed. Alongside the scaffold, deep-link events from a shared
 * bus are collected while the root graph is shown, and screen visits are reported from whichever
 * back stack is relevant. All three navigation objects are finally handed to the caller's
 * navigationHandling.
 */
package com.dravirix.moa.walletui.ui.navigation

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.material3.adaptive.layout.AnimatedPane
import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffold
import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffoldRole
import androidx.compose.material3.adaptive.layout.PaneAdaptedValue
import androidx.compose.material3.adaptive.layout.calculatePaneScaffoldDirective
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator
import androidx.compose.material3.adaptive.navigation.rememberListDetailPaneScaffoldNavigator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.dravirix.moa.core.api.analytics.TrackingScreenKey
import com.dravirix.moa.walletui.events.NavigationEventBus
import com.dravirix.moa.walletui.ui.screens.eventdetail.EventDetailScreen
import com.dravirix.moa.walletui.ui.screens.eventdetail.EventDetailScreenNavArgs
import com.dravirix.moa.walletui.ui.screens.eventdetail.EventDetailScreenViewModel
import com.dravirix.moa.walletui.ui.screens.eventdetail.NoEventSelectedScreen
import com.dravirix.moa.walletui.ui.screens.eventdetail.eventDetailScreenNavArgsSaver
import com.dravirix.moa.walletui.ui.screens.overview.OverviewScreenPane
import com.dravirix.moa.walletui.ui.screens.overview.OverviewScreenViewModel
import com.dravirix.moa.walletui.ui.common.viewmodel.koinActivityViewModel
import com.dravirix.moa.walletui.ui.screens.overview.views.DravirixOverviewHeaderView
import com.dravirix.moa.walletui.ui.theme.LocalAppUIFeatureToggle
import com.dravirix.moa.walletui.ui.utils.Log
import com.dravirix.moa.walletui.wallet.WalletAppViewModel
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.generated.NavGraphs
import com.ramcosta.composedestinations.generated.destinations.DetailPaneEventDetailScreenDestination
import com.ramcosta.composedestinations.generated.destinations.FakeSplashScreenDestination
import com.ramcosta.composedestinations.generated.destinations.OverviewScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootBasketWebViewScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootEventDetailScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootLoginScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootMessageHubInfoDialogScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootOverlayDialogScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootWebViewScreenDestination
import com.ramcosta.composedestinations.manualcomposablecalls.composable
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.utils.navGraph
import com.ramcosta.composedestinations.utils.route
import com.ramcosta.composedestinations.utils.toDestinationsNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

@OptIn(ExperimentalMaterial3AdaptiveApi::class)
@Composable
fun NavigationSetup(
    onScreenVisit: (TrackingScreenKey) -> Unit,
    modifier: Modifier = Modifier,
    navigationHandling: @Composable (WalletNavControllers) -> Unit,
) {
    // Scope for the pane navigator's navigateTo and navigateBack calls, which are suspending and
    // are triggered from click and back callbacks rather than from composition.
    val coroutineScope = rememberCoroutineScope()

    // Pane layout comes from the current window size, so a narrow window gives one expanded pane
    // and a wide one can expand both; the zero spacer puts the panes edge to edge.
    val paneNavigator = rememberListDetailPaneScaffoldNavigator<Any>(
        scaffoldDirective = calculatePaneScaffoldDirective(currentWindowAdaptiveInfo())
            .copy(horizontalPartitionSpacerSize = 0.dp),
        isDestinationHistoryAware = false,
    )

    // Defines whether panes are being displayed next to each other.
    val isExpandedMode = paneNavigator.isDetailPaneVisible() && paneNavigator.isListPaneVisible()

    // True whenever the detail pane is expanded, whether alone or beside the list (see
    // isDetailGraphActive).
    val shouldDetailGraphBeActive = isDetailGraphActive(paneNavigator)
    // navController hosts NavGraphs.root in the list pane and paneNavController hosts
    // NavGraphs.detailPane in the detail pane; the two back stacks are independent.
    val navController = rememberNavController()
    val paneNavController = rememberNavController()

    // Reassigned on every recomposition, so it stays false to match the value given when the
    // navigator was created.
    paneNavigator.isDestinationHistoryAware = false

    // Read from the outer provider before it is overridden below, so the dialog style is carried
    // into the new AppDisplayInformation unchanged.
    val deviceDependentDialogStyle = LocalAppDisplayInformation.current.deviceDependentDialogStyle

    // Everything inside sees the pane-derived expanded and detail-active flags; navigationHandling
    // at the end is called outside this block and sees the outer values.
    CompositionLocalProvider(
        LocalAppDisplayInformation provides AppDisplayInformation(
            isExpandedMode,
            shouldDetailGraphBeActive,
            deviceDependentDialogStyle,
        ),
    ) {
        // Survives configuration changes; set by the detail effect to true only when the selected
        // detail key has a non-blank tdlEventId, and used as a gate before navigating the detail
        // controller.
        var fabState by rememberSaveable {
            mutableStateOf(false)
        }
        // Last detail arguments sent to the detail graph, saved with the custom saver; it is reset
        // to empty args when returning to the overview.
        var paneScreenNavArgs by rememberSaveable(stateSaver = eventDetailScreenNavArgsSaver) {
            mutableStateOf(EventDetailScreenNavArgs())
        }
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Split mode only applies in the MOA variant; every other variant behaves as if it
            // were off.
            val isSplitModeEnabled = if (LocalAppUIFeatureToggle.current.isMOA) {
                LocalAppDisplayInformation.current.isSplitMode
            } else {
                false
            }

            if (isSplitModeEnabled) {
                // In split mode the header is shown above both panes
                val walletAppViewModel: WalletAppViewModel = koinActivityViewModel()
                val shouldShowError by walletAppViewModel.calledFromErrorScreen.collectAsStateWithLifecycle()
                val customerInfo by walletAppViewModel.customerInfo.collectAsStateWithLifecycle()

                DravirixOverviewHeaderView(
                    customerInfo?.fullName(),
                    shouldShowError,
                    remember(walletAppViewModel) { { walletAppViewModel.closeActivity() } },
                    Modifier
                        .fillMaxWidth()
                        .height(80.dp),
                )
            }

            ListDetailPaneScaffold(
                directive = paneNavigator.scaffoldDirective,
                value = paneNavigator.scaffoldValue,
                listPane = {
                    var isOverviewPaneActive by remember {
                        // Becomes true while the list pane's AnimatedPane content is composed and
                        // false once it leaves composition.
                        mutableStateOf(false)
                    }
                    AnimatedPane {
                        DisposableEffect(Unit) {
                            isOverviewPaneActive = true
                            onDispose {
                                isOverviewPaneActive = false
                            }
                        }
                        DestinationsNavHost(
                            navGraph = NavGraphs.root,
                            modifier = modifier,
                            start = if (LocalAppUIFeatureToggle.current.isMOA) {
                                Direction(OverviewScreenDestination.route)
                            } else {
                                Direction(FakeSplashScreenDestination.route)
                            },
                            navController = navController,
                        ) {
                            // Manual composable call so the overview receives callbacks from this
                            // scope instead of the generated defaults.
                            composable(OverviewScreenDestination) {
                                OverviewScreenPane(
                                    navController,
                                    { tdlEventId: String ->
                                        coroutineScope.launch {
                                            paneNavigator.navigateTo(
                                                ListDetailPaneScaffoldRole.Detail,
                                                EventDetailScreenNavArgs(tdlEventId = tdlEventId),
                                            )
                                        }
                                    },
                                    showHeader = if (LocalAppUIFeatureToggle.current.isMOA) {
                                        !LocalAppDisplayInformation.current.isSplitMode
                                    } else {
                                        true
                                    },
                                ) {
                                    // The overview's trailing action opens the TAN validation
                                    // dialog through the root graph's controller.
                                    DialogDestinationNavigator.navigateToTanValidationScreen(
                                        deviceDependentDialogStyle,
                                        this@composable.navController.toDestinationsNavigator(),
                                    )
                                }
                            }
                        }
                    }
                },
                detailPane = {
                    // Show the detail pane content only if the current destination is the detail pane
                    val detailDestinationContentKey = paneNavigator.currentDestination?.contentKey as? EventDetailScreenNavArgs
                    val currentDetailDestinationContentKey = if (paneNavigator.currentDestination?.pane == ListDetailPaneScaffoldRole.Detail) {
                        detailDestinationContentKey
                    } else {
                        null
                    }

                    // The detail graph is ready once its host is composed; navigating its controller
                    // before would find no graph.
                    var isDetailGraphReady by remember { mutableStateOf(false) }
                    LaunchedEffect(currentDetailDestinationContentKey, isDetailGraphReady) {
                        // A null key or a blank tdlEventId gives false, so empty args never
                        // navigate the detail graph.
                        fabState = currentDetailDestinationContentKey?.tdlEventId?.isNotBlank() ?: false
                        if (currentDetailDestinationContentKey != null && fabState && isDetailGraphReady) {
                            paneScreenNavArgs = currentDetailDestinationContentKey
                            paneNavController.toDestinationsNavigator().navigate(
                                DetailPaneEventDetailScreenDestination(currentDetailDestinationContentKey),
                            ) {
                                // Popping the existing detail entry inclusively and launching
                                // single-top leaves at most one detail entry, so picking event "B"
                                // after "A" replaces "A" instead of stacking it.
                                popUpTo(DetailPaneEventDetailScreenDestination) {
                                    inclusive = true
                                }
                                launchSingleTop = true
                            }
                        }
                    }

                    // Animated Pane Detail Destination container
                    AnimatedPane {
                        DestinationsNavHost(
                            navGraph = NavGraphs.detailPane,
                            modifier = modifier,
                            navController = paneNavController,
                        ) {
                            composable(DetailPaneEventDetailScreenDestination) {
                                // Renders the event only for a non-blank id; the non-null
                                // assertion below relies on this let, which runs only when the key
                                // and its id are present.
                                currentDetailDestinationContentKey?.tdlEventId.takeIfNotBlank()?.let {
                                    EventDetailScreen(
                                        destinationsNavigator,
                                        currentDetailDestinationContentKey!!,
                                        koinViewModel<EventDetailScreenViewModel> { parametersOf(currentDetailDestinationContentKey) },
                                    ) {
                                        if (paneNavController.previousBackStackEntry != null) {
                                            paneNavController.popBackStack()
                                        } else if (navController.previousBackStackEntry != null) {
                                            navController.popBackStack()
                                        } else if (paneNavigator.isDetailPaneVisible() && !paneNavigator.isListPaneVisible()) {
                                            // Navigating to the bare route replaces the current
                                            // detail entry with one that carries no event
                                            // arguments.
                                            paneNavController.toDestinationsNavigator().navigate(
                                                Direction(DetailPaneEventDetailScreenDestination.route),
                                            ) {
                                                popUpTo(DetailPaneEventDetailScreenDestination) {
                                                    inclusive = true
                                                }
                                            }
                                            coroutineScope.launch {
                                                paneNavigator.navigateBack()
                                            }
                                        }
                                    }
                                } ?: run {
                                    // With no event, split mode shows a placeholder beside the
                                    // list; in single-pane mode the pane stays empty.
                                    if (LocalAppDisplayInformation.current.isSplitMode) {
                                        NoEventSelectedScreen(Modifier.fillMaxSize())
                                    }
                                }
                            }
                        }
                        // Placed after the NavHost so the graph is set on paneNavController before
                        // readiness flips; when the pane is hidden readiness turns false and the
                        // effect above stops navigating.
                        DisposableEffect(Unit) {
                            isDetailGraphReady = true
                            onDispose { isDetailGraphReady = false }
                        }
                    }
                },
                modifier = Modifier.fillMaxWidth(),
            )
        }

        // Passed to the deep-link handler to return the UI to its starting overview state.
        val onGoBackToOverviewScreen: () -> Unit = {
            // Pop the primary back stack back to the overview screen
            navController.toDestinationsNavigator().popBackStack(OverviewScreenDestination, inclusive = false)
            // Reset the detail pane to an empty event detail destination
            if (paneNavigator.isDetailPaneVisible()) {
                // Replaces the detail entry with empty args, which renders NoEventSelectedScreen
                // in split mode.
                paneNavController.toDestinationsNavigator().navigate(
                    DetailPaneEventDetailScreenDestination(EventDetailScreenNavArgs()),
                ) {
                    popUpTo(DetailPaneEventDetailScreenDestination) {
                        inclusive = true
                    }
                }
            }

            // Only the detail pane is shown, so the scaffold navigates back to the list pane
            if (!paneNavigator.isListPaneVisible() && paneNavigator.isDetailPaneVisible()) {
                coroutineScope.launch {
                    paneNavigator.navigateBack()
                }
            }

            paneScreenNavArgs = EventDetailScreenNavArgs()
        }

        DeepLinkNavigationEventHandler(
            paneNavigator = paneNavigator,
            primaryNavController = navController,
            detailNavController = paneNavController,
            onGoBackToOverviewScreen = onGoBackToOverviewScreen,
        )

        // Tracking watches the detail stack in split mode and the root stack otherwise.
        TrackScreenWithAnalytics(
            onScreenVisit = onScreenVisit,
            navController = navController,
            nestedNavController = paneNavController,
            isExpandedMode = LocalAppDisplayInformation.current.isSplitMode,
        )
    }

    // Hands both controllers and the pane navigator to the caller, which composes after the
    // scaffold and outside the display-information override.
    navigationHandling(
        WalletNavControllers(
            navController,
            paneNavController,
            paneNavigator,
        ),
    )
}

/**
 * Reports analytics screen keys whenever a new entry becomes the top of the observed back stack.
 */
@Composable
private fun TrackScreenWithAnalytics(
    onScreenVisit: (TrackingScreenKey) -> Unit,
    navController: NavHostController,
    nestedNavController: NavHostController,
    isExpandedMode: Boolean,
) {
    val coroutineScope: CoroutineScope = rememberCoroutineScope()
    // Switching between split and single mode switches which controller's back stack is collected.
    val currentBackStack by (if (isExpandedMode) nestedNavController else navController)
        .currentBackStack.collectAsStateWithLifecycle()

    val tmpCurrentEntry: NavBackStackEntry? = currentBackStack.lastOrNull()

    // Keyed on the mode so the stored entries are cleared when the observed stack changes and no
    // entry from the other controller is compared.
    var previousBackStackEntry by remember(isExpandedMode) { mutableStateOf<NavBackStackEntry?>(null) }
    var currentBackStackEntry by remember(isExpandedMode) { mutableStateOf<NavBackStackEntry?>(null) }

    // Keyed on the entry id, so the effect runs once per new top entry; the same route pushed
    // again has a new id and is tracked again, while recompositions with the same entry do
    // nothing.
    LaunchedEffect(tmpCurrentEntry?.id) {
        previousBackStackEntry = currentBackStackEntry
        currentBackStackEntry = tmpCurrentEntry
        // Resolving the route can fail, which is caught here; a null route matches no branch, so
        // nothing is tracked.
        val route: String? = runCatching { currentBackStackEntry?.route()?.route }.getOrNull()
        when (route) {
            RootOverlayDialogScreenDestination.route -> {
                onScreenVisit(TrackingScreenKey.CRM_OVERLAY)
            }

            RootEventDetailScreenDestination.route -> {
                onScreenVisit(TrackingScreenKey.EVENTS_DETAILS)
            }

            RootMessageHubInfoDialogScreenDestination.route -> {
                // The message hub is tracked only when it was opened from event detail or the
                // overview; any other previous route sends no event.
                when (previousBackStackEntry?.route()?.route) {
                    RootEventDetailScreenDestination.route -> {
                        onScreenVisit(TrackingScreenKey.MESSAGE_HUB_FROM_EVENT_DETAIL)
                    }

                    OverviewScreenDestination.route -> {
                        onScreenVisit(TrackingScreenKey.MESSAGE_HUB_FROM_OVERVIEW)
                    }
                }
            }

            RootLoginScreenDestination.route -> {
                // Launched in the composable's remembered scope rather than the effect's own
                // scope, so a new top entry restarts the effect without cancelling the delayed
                // report; it is still cancelled if this composable leaves composition.
                coroutineScope.launch {
                    delay(CONSENT_SAVE_DELAY)
                    onScreenVisit(TrackingScreenKey.WELCOME_LOGIN)
                }
            }

            // Basket and web view routes are only logged and send no tracking event.
            RootBasketWebViewScreenDestination.route -> {
                Log.d(TAG, "--> TrackScreenWithAnalytics route : $route")
            }

            RootWebViewScreenDestination.route -> {
                Log.d(TAG, "--> RootWebViewScreenDestination route : $route")
            }
        }
    }
}

/**
 * Feeds navigation-bus events into a collector that can drive the root controller, the detail
 * controller, the pane navigator and the overview view model.
 */
@OptIn(ExperimentalMaterial3AdaptiveApi::class)
@Composable
private fun DeepLinkNavigationEventHandler(
    paneNavigator: ThreePaneScaffoldNavigator<Any>,
    primaryNavController: NavHostController,
    detailNavController: NavHostController,
    onGoBackToOverviewScreen: () -> Unit,
    navigationEventBus: NavigationEventBus = koinInject(),
    overviewScreenViewModel: OverviewScreenViewModel = koinActivityViewModel(),
) {
    val context: Context = LocalContext.current
    val lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current
    val deviceDependentDialogStyle = LocalAppDisplayInformation.current.deviceDependentDialogStyle
    // Collected so the root-graph check below is re-evaluated whenever the top root entry changes.
    val currentBackStack by primaryNavController.currentBackStack.collectAsStateWithLifecycle()

    // Navigation events are only handled while the root graph is shown
    val isContentNavGraph = runCatching { currentBackStack.lastOrNull()?.navGraph() }.getOrNull() == NavGraphs.root

    // When the flag turns false, the effect restarts, cancels the running collection and skips
    // collecting, so events are not handled while the root graph is not on top.
    LaunchedEffect(lifecycleOwner.lifecycle, isContentNavGraph) {
        if (isContentNavGraph) {
            // Navigators are built once per effect run and shared by every event collected in it.
            val detailNavigator = detailNavController.toDestinationsNavigator()
            val primaryNavigator = primaryNavController.toDestinationsNavigator()
            // Collection runs only while the lifecycle is at least STARTED; it is cancelled on
            // stop and restarted from scratch on the next start.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                navigationEventBus.events.collect(
                    DeepLinkNavigationEventCollector(
                        onGoBackToOverviewScreen,
                        primaryNavigator,
                        overviewScreenViewModel,
                        paneNavigator,
                        detailNavController,
                        context,
                        deviceDependentDialogStyle,
                        detailNavigator,
                    ),
                )
            }
        }
    }
}

/**
 * Returns true exactly when the detail pane is expanded; the list pane's state does not change the
 * result, so expanded detail with a hidden list gives true, both expanded gives true, and an
 * expanded list with a hidden detail gives false.
 */
@OptIn(ExperimentalMaterial3AdaptiveApi::class)
internal fun isDetailGraphActive(paneNavigator: ThreePaneScaffoldNavigator<Any>): Boolean {
    return when {
        // Only the detail pane is shown
        paneNavigator.isDetailPaneVisible() && !paneNavigator.isListPaneVisible() -> true
        // Both panes are shown next to each other
        paneNavigator.isDetailPaneVisible() && paneNavigator.isListPaneVisible() -> true
        !paneNavigator.isDetailPaneVisible() && paneNavigator.isListPaneVisible() -> false
        else -> false
    }
}

/**
 * A pane counts as visible only when the scaffold value for its role is Expanded; any other
 * adapted value counts as not visible.
 */
@OptIn(ExperimentalMaterial3AdaptiveApi::class)
fun <T> ThreePaneScaffoldNavigator<T>.isListPaneVisible(): Boolean =
    scaffoldValue[ListDetailPaneScaffoldRole.List] == PaneAdaptedValue.Expanded

@OptIn(ExperimentalMaterial3AdaptiveApi::class)
fun <T> ThreePaneScaffoldNavigator<T>.isDetailPaneVisible(): Boolean =
    scaffoldValue[ListDetailPaneScaffoldRole.Detail] == PaneAdaptedValue.Expanded

/**
 * Null, empty and whitespace-only strings all become null, so "  " counts as no event id.
 */
private fun String?.takeIfNotBlank(): String? {
    return if (isNullOrBlank()) null else this
}

/**
 * Log tag used in the debug messages for the web view routes.
 */
private const val TAG = "NavigationSetup"

/**
 * Milliseconds to wait after the login screen appears before reporting the WELCOME_LOGIN visit.
 */
private const val CONSENT_SAVE_DELAY = 1000L
