/*
 * Renders the explore feed as a paged, pull-to-refreshable list of swim groups and turns paging
 * load states into screen states. ExploreFeedScreenRoot collects the view model's paging flow and
 * UI state. It maps each refresh result to data or error through the view model and picks the
 * data, error or loading screen. ExploreFeedScreenContent draws each loaded swim group with a
 * composable chosen by its layout type and sends clicks, item impressions, swipes and see-more
 * taps back to the same view model. Both functions flush view events on resume and when the feed
 * becomes hidden, and they reload the feed and images once connectivity returns.
 */
package com.dravirix.moa.android.features.explorefeed.ui.screens.explorefeed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey
import androidx.paging.compose.LazyPagingItems
import com.dravirix.moa.android.core.api.l10n.TextRes
import com.dravirix.moa.android.core.api.l10n.asTranslatable
import com.dravirix.moa.android.core.ui.composables.spacer.VerticalSpacer
import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes
import com.dravirix.moa.android.core.ui.theme.EDSAppForceColorScheme
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.tokens.color.LocalColors
import com.dravirix.moa.android.core.ui.theme.tokens.color.encore
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.LocalDimens
import com.dravirix.moa.android.features.explorefeed.ui.checkout.ExploreFeedCheckoutState
import com.dravirix.moa.android.features.explorefeed.ui.composables.error.ExploreFeedError
import com.dravirix.moa.android.features.explorefeed.ui.composables.shimmer.SwimGroupSkeleton
import com.dravirix.moa.android.features.explorefeed.ui.composables.swimgroups.gradientdarkblue.SwimGroupGradientDarkBlue
import com.dravirix.moa.android.features.explorefeed.ui.composables.swimgroups.light.SwimGroupLight
import com.dravirix.moa.android.features.explorefeed.ui.composables.swimgroups.petrolblue.SwimGroupPetrolBlue
import com.dravirix.moa.android.features.explorefeed.ui.composables.wrappers.ExploreFeedScaffold
import com.dravirix.moa.android.features.explorefeed.ui.preview.ExploreFeedPreviewDataProvider
import com.dravirix.moa.android.features.explorefeed.ui.screens.ExploreFeedSharedViewModel
import com.dravirix.moa.core.api.error.CommonErrorMessage
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedExperienceItem
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.ExploreFeedSwimTargetType
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroupLayoutType
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroupLayoutVariation
import com.dravirix.moa.shared.features.explorefeed.api.tracking.SwipeDirection
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flowOf
import org.koin.compose.viewmodel.koinViewModel

/**
 * Entry point of the feed screen. All loading, connectivity and lifecycle side effects live here,
 * and the chosen screen gets plain values and callbacks. The listing-page callback receives the
 * current connection flag along with the group and lane that were tapped.
 */
@Composable
internal fun ExploreFeedScreenRoot(
    onNavigateToListingPage: (SwimGroupState, SwimLaneState, Boolean) -> Unit,
    viewModel: ExploreFeedViewModel = koinViewModel(),
    exploreFeedSharedViewModel: ExploreFeedSharedViewModel
) {
    // The LazyPagingItems object drives everything below: its loadState feeds the UI state, and
    // retry() reloads it after a reconnect or an error.
    val items = viewModel.pagingDataFlow.collectAsLazyPagingItems()
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED. The two
    // flows below use plain collectAsState and keep collecting.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val coroutineScope = rememberCoroutineScope()
    val trackingConsentsChanged by viewModel.trackingConsentsChanged.collectAsState()
    // Set from outside this screen through the shared view model; it controls the accessibility
    // announcement, the screen-view tracking and the flushing of view events.
    val isExploreFeedVisible by exploreFeedSharedViewModel.isExploreFeedVisible.collectAsState()

    // Connection value from the previous run of the connectivity effect, so that only a
    // false-to-true transition triggers a reload.
    var hasInternetConnectionPrev by remember { mutableStateOf(uiState.hasInternetConnection) }
    // Incremented on each reconnect and passed down to every swim group composable, so they
    // receive a new value whenever images should be reloaded.
    var imageReloadKey by remember { mutableIntStateOf(0) }
    val view = LocalView.current
    // Resolved once through rememberLocalizedTextRes, so the announcement uses the current
    // locale's text.
    val backOnHomePageAxsTest = rememberLocalizedTextRes(TextRes.ExploreFeed.BACK_ON_HOMEPAGE)

    // Runs on each visibility change and on first composition, so the screen is announced if it
    // starts out visible and again each time it returns to visible.
    LaunchedEffect(isExploreFeedVisible) {
        if (isExploreFeedVisible) {
            view.announceForAccessibility(backOnHomePageAxsTest)
        }
    }

    // snapshotFlow emits only when the pair of visibility and experience state changes, and each
    // new pair goes to the TrackExploreFeedScreenView collector.
    LaunchedEffect(Unit) {
        snapshotFlow { Pair(isExploreFeedVisible, uiState.exploreExperienceUiState) }
            .collect(TrackExploreFeedScreenView(items, viewModel))
    }
    // Same pattern for consent changes: every distinct pair of visibility and consent flag is
    // handed to ReloadOnTrackingConsentsChange with the view model and paging items.
    LaunchedEffect(Unit) {
        snapshotFlow { Pair(isExploreFeedVisible, trackingConsentsChanged) }
            .collect(ReloadOnTrackingConsentsChange(viewModel, items))
    }

    // The block runs on every ON_RESUME. It refreshes the basket count and clears the loading
    // spinner each time the screen comes back.
    LifecycleResumeEffect(viewModel) {
        viewModel.updateBasketCount()
        viewModel.hideLoadingSpinner()
        // A LifecycleResumeEffect block must end with its pause-or-dispose result, which
        // HideLoadingSpinnerOnPause builds from this scope.
        HideLoadingSpinnerOnPause(this, viewModel)
    }

    // Keyed on the connection flag, so it runs on first composition and on every change. For
    // example, true→false only records false, while false→true waits and then reloads.
    LaunchedEffect(uiState.hasInternetConnection) {
        // Reload the feed and its images once the connection comes back
        if (!hasInternetConnectionPrev && uiState.hasInternetConnection) {
            // If the connection drops again within these 600 ms, the key changes, this coroutine
            // is cancelled, and the retry and image reload are skipped.
            delay(600L)
            items.retry()
            // Bumps the key after retry so swim groups that are already shown also get a new
            // imageReloadKey, not only the newly loaded pages.
            imageReloadKey++
        }
        // Recorded after the comparison so the next run compares against this value.
        hasInternetConnectionPrev = uiState.hasInternetConnection
    }

    // Restarts whenever Paging publishes a new CombinedLoadStates, so the UI state follows every
    // refresh result.
    LaunchedEffect(items.loadState) {
        when (val refreshState = items.loadState.refresh) {
            is LoadState.NotLoading -> {
                // A finished refresh counts as data only if at least one swim group arrived.
                if (items.itemCount > 0) {
                    viewModel.setUiStateData()
                } else {
                    // A refresh that finished with zero items is treated as an unknown error, so
                    // an empty feed shows the error screen instead of an empty list.
                    viewModel.setUiStateError(CommonErrorMessage.UNKNOWN.asTranslatable())
                }
            }

            is LoadState.Loading -> { /* Refreshing handled below by isRefreshing logic */
            }

            is LoadState.Error -> viewModel.setUiStateError(refreshState.error.toString().asTranslatable())
        }
        // True only for a refresh over existing content. For example, Loading with 12 items gives
        // true and shows the pull indicator, while Loading with 0 items (first load) gives false.
        viewModel.setRefreshing(items.loadState.refresh is LoadState.Loading && items.itemCount != 0)
    }

    // Screen selection follows the experience state that the load-state effect above sets.
    when (val exploreExperienceUiState = uiState.exploreExperienceUiState) {
        is ExploreExperienceUiState.Data -> {
            ExploreFeedScreenContent(
                model = viewModel,
                lazyPagingItems = items,
                checkoutState = uiState.exploreFeedCheckoutState,
                isRefreshing = uiState.isRefreshing,
                onShowBasket = { viewModel.showBasket() },

                onNavigateToListingPage = { swimGroupState: SwimGroupState,
                                            swimLaneState: SwimLaneState ->
                    onNavigateToListingPage(
                        swimGroupState,
                        swimLaneState,
                        uiState.hasInternetConnection
                    )
                },
                hasInternetConnection = uiState.hasInternetConnection,
                imageReloadKey = imageReloadKey,
                isExploreFeedVisible = isExploreFeedVisible
            )
        }

        is ExploreExperienceUiState.Error -> if (uiState.hasInternetConnection) {
            // This scaffold and error view are shown only while online. When offline, the Error
            // branch draws nothing in this when. Retry is launched in this composable's scope
            // through RetryExploreFeedLoad.
            ExploreFeedScaffold(
                hasInternetConnection = true,
                checkoutState = uiState.exploreFeedCheckoutState,
                onShowBasket = { viewModel.showBasket() }
            ) { innerPadding ->
                ExploreFeedError(
                    modifier = Modifier.padding(top = innerPadding.calculateTopPadding()),
                    onRetry = {
                        coroutineScope.launch(block = RetryExploreFeedLoad(items, viewModel))
                    }
                )
            }
        }

        is ExploreExperienceUiState.Loading -> ExploreFeedLoading(
            checkoutState = uiState.exploreFeedCheckoutState,
            onShowBasket = { viewModel.showBasket() },
            hasInternetConnection = uiState.hasInternetConnection
        )
    }
}

/**
 * Opt-in for the experimental Material 3 pull-to-refresh and top-app-bar scroll APIs used below.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ExploreFeedScreenContent(
    model: ExploreFeedViewModel = koinViewModel(),
    lazyPagingItems: LazyPagingItems<SwimGroupState>,
    checkoutState: ExploreFeedCheckoutState,
    isRefreshing: Boolean,
    onShowBasket: () -> Unit,
    onNavigateToListingPage: (SwimGroupState, SwimLaneState) -> Unit,
    hasInternetConnection: Boolean,
    imageReloadKey: Int = 0,
    isExploreFeedVisible: Boolean
) {
    // Its nested scroll connection is attached to the LazyColumn, so list scrolling is reported to
    // this scroll behavior.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
    val pullToRefreshState = rememberPullToRefreshState()
    val coroutineScope = rememberCoroutineScope()
    val dimens = LocalDimens.current
    val verticalSpacerMedium = dimens.container.gap.xxl
    // Taken from the first loaded swim group and recomputed on every recomposition. It stays null
    // until a page with at least one item is loaded, and null skips flushing on hide.
    val feedId = lazyPagingItems.itemSnapshotList.items.firstOrNull()?.feedId

    // Runs on every resume; FlushExploreFeedViewEvents supplies the required pause-or-dispose
    // result from this scope, the feed id and the model.
    LifecycleResumeEffect(model) {
        FlushExploreFeedViewEvents(this, feedId, model)
    }

    // Flushes pending view events when the feed becomes hidden, provided a feed id is known.
    // Becoming visible does nothing here.
    LaunchedEffect(isExploreFeedVisible) {
        if (!isExploreFeedVisible) {
            feedId?.let(model::flushViewEvents)
        }
    }

    // Only the top of the scaffold's inner padding is used, for the indicator and for the list, so
    // content starts below the scaffold's top area.
    ExploreFeedScaffold(
        hasInternetConnection = hasInternetConnection,
        checkoutState = checkoutState,
        onShowBasket = onShowBasket
    ) { innerPadding ->
        PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = {
                coroutineScope.launch(
                    block = RefreshExploreFeed(
                        hasInternetConnection,
                        model,
                        feedId,
                        lazyPagingItems
                    )
                )
            },
            state = pullToRefreshState,
            indicator = {
                if (hasInternetConnection) {
                    // Drawn only while online, centered at the top and pushed down by the
                    // scaffold's top padding so it does not sit under the top area. Offline pulls
                    // show no indicator.
                    PullToRefreshDefaults.Indicator(
                        modifier = Modifier
                            .align(Alignment.TopCenter)
                            .padding(top = innerPadding.calculateTopPadding()),
                        state = pullToRefreshState,
                        isRefreshing = isRefreshing,
                        containerColor = LocalColors.current.container.background.secondary,
                        color = LocalColors.current.content.primary
                    )
                }
            },
            content = {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .nestedScroll(scrollBehavior.nestedScrollConnection)
                        .padding(top = innerPadding.calculateTopPadding())
                        .background(LocalColors.current.page.background.secondary)
                ) {
                    // itemKey uses each swim group's id as the key, so state follows a group
                    // across refreshes. Two groups with the same id in one list would make
                    // LazyColumn throw.
                    items(
                        count = lazyPagingItems.itemCount,
                        key = lazyPagingItems.itemKey { it.id }
                    ) { index ->
                        val swimGroupState = lazyPagingItems[index]
                        // Reading an index also tells Paging which position is accessed, which can
                        // trigger the next load. A null (not yet loaded) slot renders nothing.
                        if (swimGroupState != null) {
                            // Each layout type selects its own composable. Any type without a
                            // branch renders nothing and gets no trailing spacer.
                            when (swimGroupState.layoutType) {
                                ExploreFeedSwimGroupLayoutType.GRADIENT_DARKBLUE -> {
                                    // The encore scheme is forced on this group regardless of the
                                    // app theme. The spacer after it stays outside and uses the
                                    // normal scheme.
                                    EDSAppForceColorScheme(colorScheme = encore) {
                                        SwimGroupGradientDarkBlue(
                                            swimlanes = swimGroupState.swimlanes,
                                            onSwimLaneItemClick = { position,
                                                                    swimLaneState,
                                                                    item ->
                                                model.flushViewEvents(swimGroupState.feedId)
                                                model.trackClickEvent(
                                                    exploreFeedItem = item,
                                                    position = position,
                                                    swimGroup = swimGroupState.swimGroup,
                                                    swimLane = swimLaneState.swimLane,
                                                    feedId = swimGroupState.feedId
                                                )
                                                model.handleSwimLaneItemClick(item = item)
                                            },
                                            onItemSeen = { position: Int,
                                                           swimLane: SwimLaneState,
                                                           item: ExploreFeedExperienceItem ->
                                                model.registerItemSeen(item, swimGroupState.swimGroup, swimLane.swimLane, position)
                                            },
                                            imageReloadKey = imageReloadKey
                                        )
                                    }

                                    // Every rendered group is followed by the same xxl gap, and
                                    // the append skeleton below repeats it.
                                    VerticalSpacer(verticalSpacerMedium)
                                }

                                ExploreFeedSwimGroupLayoutType.PETROLBLUE -> {
                                    // Missing group details give an empty headline and summary
                                    // instead of null, and a missing variation falls back to NONE.
                                    val headline = swimGroupState.details?.headline ?: ""
                                    EDSAppForceColorScheme(colorScheme = encore) {
                                        SwimGroupPetrolBlue(
                                            titleText = headline,
                                            subtitleText = swimGroupState.details?.summary ?: "",
                                            variation = swimGroupState.layoutVariation ?: ExploreFeedSwimGroupLayoutVariation.NONE,
                                            swimlanes = swimGroupState.swimlanes,
                                            hasValidSwimGroupTarget = swimGroupState.swimGroup.hasValidTarget,
                                            onSeeMoreButtonClicked = { swimLaneState ->
                                                model.flushViewEvents(swimGroupState.feedId)
                                                model.trackSeeMoreButtonClick(swimLaneState.swimLane.metadata.trackingId)
                                                when (swimLaneState.swimLane.details?.target?.type) {
                                                    // PETROLBLUE takes the see-more target from the
                                                    // tapped swim lane, not from the group. INTERNAL
                                                    // opens the listing page, passing the group and the
                                                    // lane.
                                                    ExploreFeedSwimTargetType.INTERNAL -> onNavigateToListingPage(swimGroupState, swimLaneState)
                                                    // An EXTERNAL target without a URL is still passed
                                                    // on, as an empty string.
                                                    ExploreFeedSwimTargetType.EXTERNAL -> model.openInExternalBrowser(
                                                        swimLaneState.swimLane.details?.target?.url ?: ""
                                                    )
                                                    // With no target type the tap has no navigation
                                                    // effect, though view events were already flushed
                                                    // and the see-more tap already tracked above.
                                                    null -> Unit
                                                }
                                            },
                                            onItemClick = { position: Int,
                                                            swimLaneState: SwimLaneState,
                                                            item: ExploreFeedExperienceItem ->
                                                model.flushViewEvents(swimGroupState.feedId)
                                                model.trackClickEvent(
                                                    exploreFeedItem = item,
                                                    position = position,
                                                    swimGroup = swimGroupState.swimGroup,
                                                    swimLane = swimLaneState.swimLane,
                                                    feedId = swimGroupState.feedId
                                                )
                                                model.handleSwimLaneItemClick(
                                                    item = item
                                                )
                                            },
                                            onItemAppear = { position: Int,
                                                           swimLane: SwimLaneState,
                                                           item: ExploreFeedExperienceItem ->
                                                model.registerItemSeen(item, swimGroupState.swimGroup, swimLane.swimLane, position)
                                            },
                                            onSwipeRightEnd = { swimLane: SwimLaneState ->
                                                model.trackSwimLaneSwipe(
                                                    feedId = swimGroupState.feedId,
                                                    swipeDirection = SwipeDirection.RIGHT,
                                                    swimLaneId = swimLane.swimLane.metadata.trackingId,
                                                    position = swimLane.swimLane.position
                                                )
                                            },
                                            onSwipeLeftEnd = { swimLane: SwimLaneState ->
                                                model.trackSwimLaneSwipe(
                                                    feedId = swimGroupState.feedId,
                                                    swipeDirection = SwipeDirection.LEFT,
                                                    swimLaneId = swimLane.swimLane.metadata.trackingId,
                                                    position = swimLane.swimLane.position
                                                )
                                            },
                                            imageReloadKey = imageReloadKey
                                        )
                                    }

                                    VerticalSpacer(verticalSpacerMedium)
                                }

                                // LIGHT groups are not wrapped in the forced encore scheme, so
                                // they use the surrounding theme.
                                ExploreFeedSwimGroupLayoutType.LIGHT -> {
                                    val headline = swimGroupState.details?.headline ?: ""
                                    // Only the first swim lane is shown, so this branch requires
                                    // the group to have at least one lane; indexing an empty list
                                    // throws.
                                    SwimGroupLight(
                                        titleText = headline,
                                        subtitleText = swimGroupState.details?.summary ?: "",
                                        swimlaneState = swimGroupState.swimlanes[0],
                                        hasValidSwimGroupTarget = swimGroupState.swimGroup.hasValidTarget,
                                        onSeeMoreButtonClicked = { swimLaneState ->
                                            model.flushViewEvents(swimGroupState.feedId)
                                            model.trackSeeMoreButtonClick(swimLaneState.swimLane.metadata.trackingId)
                                            when (swimGroupState.swimGroup.details?.target?.type) {
                                                // Unlike PETROLBLUE, LIGHT reads the target from the
                                                // swim group's details, so every lane's see-more tap
                                                // goes to the group's target.
                                                ExploreFeedSwimTargetType.INTERNAL -> onNavigateToListingPage(swimGroupState, swimLaneState)
                                                ExploreFeedSwimTargetType.EXTERNAL -> model.openInExternalBrowser(
                                                    swimGroupState.swimGroup.details?.target?.url ?: ""
                                                )
                                                null -> Unit
                                            }
                                        },
                                        onItemClick = { position,
                                                        swimLaneState,
                                                        item ->
                                            model.flushViewEvents(swimGroupState.feedId)
                                            model.trackClickEvent(
                                                exploreFeedItem = item,
                                                position = position,
                                                swimGroup = swimGroupState.swimGroup,
                                                swimLane = swimLaneState.swimLane,
                                                feedId = swimGroupState.feedId
                                            )
                                            model.handleSwimLaneItemClick(
                                                item = item
                                            )
                                        },
                                        onItemAppear = { position,
                                                       swimLane,
                                                       item ->
                                            model.registerItemSeen(item, swimGroupState.swimGroup, swimLane.swimLane, position)
                                        },
                                        onSwipeRightEnd = { swimLane: SwimLaneState ->
                                            model.trackSwimLaneSwipe(
                                                feedId = swimGroupState.feedId,
                                                swipeDirection = SwipeDirection.RIGHT,
                                                swimLaneId = swimLane.swimLane.metadata.trackingId,
                                                position = swimLane.swimLane.position
                                            )
                                        },
                                        onSwipeLeftEnd = { swimLane: SwimLaneState ->
                                            model.trackSwimLaneSwipe(
                                                feedId = swimGroupState.feedId,
                                                swipeDirection = SwipeDirection.LEFT,
                                                swimLaneId = swimLane.swimLane.metadata.trackingId,
                                                position = swimLane.swimLane.position
                                            )
                                        },
                                        imageReloadKey = imageReloadKey
                                    )

                                    // Same trailing gap as the other layouts, keeping spacing
                                    // uniform between groups of different types.
                                    VerticalSpacer(verticalSpacerMedium)
                                }

                                else -> Unit
                            }
                        }
                    }

                    // Footer for the next page: Loading and Error both add a skeleton item, and
                    // NotLoading adds nothing, so a failed append still shows a placeholder.
                    when (lazyPagingItems.loadState.append) {
                        is LoadState.Loading -> {
                            item {
                                SwimGroupSkeleton()
                                VerticalSpacer(verticalSpacerMedium)
                            }
                        }

                        is LoadState.Error -> {
                            // The error case renders the same skeleton and spacer as loading and
                            // offers no retry control in the list.
                            item {
                                SwimGroupSkeleton()
                                VerticalSpacer(verticalSpacerMedium)
                            }
                        }

                        else -> Unit
                    }
                }
            }
        )
    }
}

/**
 * Feeds a fixed PagingData of dummy gradient-dark-blue groups into the content composable, so no
 * network is involved. The model is still resolved through koinViewModel, so Koin must be able to
 * provide it.
 */
@Composable
private fun ExploreFeedScreen_Preview() {
    val data = ExploreFeedPreviewDataProvider.provideDummySwimGroupGradientDarkBlue()
    val pagingData = flowOf(PagingData.from(data)).collectAsLazyPagingItems()
    EDSAppTheme {
        ExploreFeedScreenContent(
            model = koinViewModel(),
            lazyPagingItems = pagingData,
            checkoutState = ExploreFeedCheckoutState(basketCount = 2),
            isRefreshing = false,
            onShowBasket = { },
            onNavigateToListingPage = { _, _ -> },
            hasInternetConnection = true,
            isExploreFeedVisible = true
        )
    }
}

/**
 * Shows the error composable on its own with a no-op retry, outside any scaffold.
 */
@Composable
private fun ExploreFeedScreenError_Preview() {
    EDSAppTheme {
        ExploreFeedError(
            onRetry = { }
        )
    }
}
