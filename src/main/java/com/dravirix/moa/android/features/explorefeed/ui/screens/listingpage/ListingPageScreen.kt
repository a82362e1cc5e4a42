/*
 * Shows one swim lane's items as a paged, pull-to-refresh list, plus the loading skeleton and
 * error screens around it. ListingPageScreenRoot collects the view model's UI state and paging
 * flow, maps the paging refresh state into Loading, Data or Error UI states, and hands the
 * matching state to one of the three screen composables. ListingPageScreenContent renders the
 * cards and reports screen views, first sightings, clicks and bookmarks back to the view model.
 * Pending view events are flushed before navigation, before clicks, on refresh, on refresh
 * loading, on lifecycle pause and whenever the shared view model reports the page hidden.
 */
package com.dravirix.moa.android.features.explorefeed.ui.screens.listingpage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onFirstVisible
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.dravirix.moa.android.core.api.l10n.TextRes
import com.dravirix.moa.android.core.api.l10n.asTranslatable
import com.dravirix.moa.android.core.ui.composables.cards.EDSAppListingCardXS
import com.dravirix.moa.android.core.ui.composables.text.EDSAppText
import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.tokens.color.localColors
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.localDimens
import com.dravirix.moa.android.core.ui.theme.typography.localTextStyles
import com.dravirix.moa.android.features.explorefeed.ui.toCardData
import com.dravirix.moa.android.features.explorefeed.ui.composables.error.ExploreFeedError
import com.dravirix.moa.android.features.explorefeed.ui.composables.shimmer.ListingCardXSBookmarkSkeleton
import com.dravirix.moa.android.features.explorefeed.ui.composables.wrappers.ListingPageScaffold
import com.dravirix.moa.android.features.explorefeed.ui.preview.ExploreFeedPreviewDataProvider
import com.dravirix.moa.android.features.explorefeed.ui.screens.ExploreFeedSharedViewModel
import com.dravirix.moa.core.api.error.CommonErrorMessage
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedExperienceItem
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroup
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroupLayout
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroupLayoutType
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane.ExploreFeedSwimlane
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flowOf
import org.koin.compose.viewmodel.koinViewModel
import java.util.UUID

/**
 * At least half of a card must be on screen before its first-visible callback records it as seen.
 */
private const val MIN_FRACTION_VISIBLE = 0.5f

@Composable
fun ListingPageScreenRoot(
    viewModel: ListingPageViewModel = koinViewModel<ListingPageViewModel>(),
    onNavigateBack: () -> Unit,
    onBookmarkClick: () -> Unit = {},
    swimGroup: ExploreFeedSwimGroup,
    swimLane: ExploreFeedSwimlane,
    exploreFeedSharedViewModel: ExploreFeedSharedViewModel,
) {
    // The UI state holds the listing page state, connectivity, refreshing flag and whether a
    // screen view was already tracked; paging items come from a separate flow and drive that state
    // through the effects below.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val items = viewModel.pagingDataFlow.collectAsLazyPagingItems()
    val scope = rememberCoroutineScope()
    val listState = rememberLazyListState()

    // Pull to refresh state
    val pullToRefreshState = rememberPullToRefreshState()

    // Listing page visibility from the shared ViewModel passed as a parameter.
    val isListingPageVisible by exploreFeedSharedViewModel.isListingPageVisible.collectAsState()
    // The header is list item 0, so this turns true as soon as the header scrolls off and the
    // first card is at the top; derivedStateOf makes readers recompose only when the boolean
    // flips, not on every scroll index change.
    val showScrollToTop by remember {
        derivedStateOf { listState.firstVisibleItemIndex > 0 }
    }

    // Track internet reconnection client-side
    var prevHasInternet by remember { mutableStateOf(uiState.hasInternetConnection) }
    // Passed to every card; each increment tells the cards to request their images again after
    // connectivity returns.
    var imageReloadKey by remember { mutableIntStateOf(0) }
    // Keyed on connectivity, so it restarts on each change. Only an offline-to-online transition
    // retries: prev=false, now=true waits 600 ms, retries failed paging loads and bumps the key.
    // If connectivity drops during the delay the effect is cancelled before prevHasInternet is
    // updated, so it stays false and the next reconnect still counts as a transition.
    LaunchedEffect(uiState.hasInternetConnection) {
        if (!prevHasInternet && uiState.hasInternetConnection) {
            // Wait a moment after reconnecting before reloading
            delay(600)
            items.retry()
            // Bump the reload key so images are requested again
            imageReloadKey++
        }
        // Runs for every key value, including online-to-offline, so the next reconnect is seen as
        // a transition.
        prevHasInternet = uiState.hasInternetConnection
    }

    // Sync ViewModel UI state with PagingData load state
    LaunchedEffect(items.loadState) {
        // Only the refresh state is mapped here; append progress and append errors are shown as
        // footer items inside the list instead.
        when (val refresh = items.loadState.refresh) {
            is LoadState.Loading -> {
                // Flush pending view events and enter loading state
                viewModel.flushViewEvents()
                // Pending view events are flushed first, so a reload does not mix them with events
                // for the items that replace them.
                viewModel.setUiStateLoading()
            }
            is LoadState.NotLoading -> {
                // A finished refresh with zero items is treated as an error, so an empty lane
                // shows the retry screen rather than only a header.
                if (items.itemCount > 0) {
                    viewModel.setUiStateData()
                } else {
                    // If the list is completely empty but no error occurred,
                    // we show the error/retry state.
                    viewModel.setUiStateError(CommonErrorMessage.UNKNOWN.asTranslatable())
                }
            }
            is LoadState.Error -> {
                // The message is the throwable's toString, which is its class name followed by its
                // message, if any.
                viewModel.setUiStateError(refresh.error.toString().asTranslatable())
            }
        }
    }

    // Track refreshing state separately
    LaunchedEffect(items.loadState) {
        // isLoading && !isEmpty reduces to refresh loading with at least one item: 20 items and
        // loading gives true; 0 items and loading gives false, leaving the first load to the
        // skeleton screen.
        val isLoading = items.loadState.refresh is LoadState.Loading
        val isEmpty = isLoading && items.itemCount == 0
        // Show the refreshing indicator only when the list already has items
        viewModel.setRefreshing(isLoading && !isEmpty)
    }

    // The scaffold gets the listing state and the scrolled-past-header flag; the back handler
    // flushes view events before leaving so they are not left pending in the view model.
    ListingPageScaffold(
        state = uiState.listingPageUiState,
        hasScrolledPastFirstItem = showScrollToTop,
        onNavigateBack = {
            viewModel.flushViewEvents()
            onNavigateBack()
        },
        hasInternetConnection = uiState.hasInternetConnection,
    ) { innerPadding ->
        // Wrap the entire content in PullToRefreshBox
        PullToRefreshBox(
            isRefreshing = uiState.isRefreshing,
            onRefresh = {
                if (uiState.hasInternetConnection) {
                    // 1. Flush all pending view events.
                    viewModel.flushViewEvents()

                    // 2. Clear the pending items.
                    viewModel.clearPendingItemsForFlush()

                    // 3. Fetch fresh data.
                    items.refresh()
                }
            },
            state = pullToRefreshState,
            indicator = {
                if (uiState.hasInternetConnection) {
                    // Offline, no indicator is drawn and onRefresh does nothing, so pulling has no
                    // visible or data effect. The indicator is pushed below the scaffold's top bar
                    // by the same top padding the content uses.
                    PullToRefreshDefaults.Indicator(
                        state = pullToRefreshState,
                        isRefreshing = uiState.isRefreshing,
                        modifier = Modifier
                            .align(Alignment.TopCenter)
                            .padding(top = innerPadding.calculateTopPadding()),
                        containerColor = localColors.current.container.background.secondary,
                        color = localColors.current.content.primary
                    )
                }
            }
        ) {
            // Exactly one of the three states is rendered; each receives innerPadding so its
            // content starts below the scaffold's top bar.
            when (val state = uiState.listingPageUiState) {
                is ListingPageUiState.Data -> {
                    ListingPageScreenContent(
                        state = state,
                        items = items,
                        listState = listState,
                        swimGroup = swimGroup,
                        viewModel = viewModel,
                        swimLane = swimLane,
                        onBookmarkClick = onBookmarkClick,
                        innerPadding = innerPadding,
                        hasTrackedScreenView = uiState.hasTrackedScreenView,
                        isListingPageVisible = isListingPageVisible,
                        imageReloadKey = imageReloadKey,
                    )
                }

                is ListingPageUiState.Error -> {
                    // The retry block is launched in the composition's coroutine scope, so it is
                    // cancelled if this screen leaves composition.
                    ListingPageScreenError(
                        state = state,
                        innerPadding = innerPadding,
                        onRetry = {
                            scope.launch(block = RetryListingPageLoad(items))
                        })
                }

                is ListingPageUiState.Loading -> {
                    // The loading screen gets its own LazyColumn without listState, so its scroll
                    // position is not shared with the data list.
                    ListingPageScreenLoading(
                        state = state,
                        innerPadding = innerPadding,
                    )
                }
            }
        }
    }
}

/**
 * Renders the header and one card per loaded paging item, with footer rows for append loading and
 * append failure. Screen-view tracking runs once per entry into composition and only while the UI
 * state says no view was tracked; the view model flag keeps a return from Loading or Error to Data
 * from tracking again. Each card reports itself as seen once it is half visible, and clicks flush
 * pending view events before the click is tracked, so seen events are handed off ahead of the
 * click.
 */
@Composable
fun ListingPageScreenContent(
    viewModel: ListingPageViewModel,
    swimGroup: ExploreFeedSwimGroup,
    swimLane: ExploreFeedSwimlane,
    listState: LazyListState,
    state: ListingPageUiState.Data,
    items: LazyPagingItems<ExploreFeedExperienceItem>,
    onBookmarkClick: () -> Unit = {},
    innerPadding: PaddingValues,
    imageReloadKey: Int,
    hasTrackedScreenView: Boolean,
    isListingPageVisible: Boolean,
) {
    // Resolved once here and used as the accessibility action label on every card.
    val openDetails = rememberLocalizedTextRes(TextRes.ExploreFeed.OPEN_DETAILS)

    // Tracks a screen view event when the listing page screen is viewed,
    // unless one has already been tracked.
    LaunchedEffect(Unit) {
        // The flag is read from the UI state at entry; setting it right after tracking keeps later
        // entries into composition from tracking a second view.
        if (!hasTrackedScreenView) {
            viewModel.trackScreenView(swimLaneId = swimLane.id)
            viewModel.setHasTrackedScreenView()
        }
    }

    // Registers the pause-or-dispose handler of the listing page screen.
    LifecycleResumeEffect(viewModel) {
        // The effect restarts if the view model instance changes; the handler is built from this
        // effect scope so it can act on pause or dispose.
        FlushListingPageViewEvents(this, viewModel)
    }

    // Flush remaining view events when the listing page is no longer visible.
    LaunchedEffect(isListingPageVisible) {
        // Keyed on visibility, so it acts once per change to hidden, not on every recomposition
        // while hidden.
        if (!isListingPageVisible) {
            viewModel.flushViewEvents()
        }
    }

    // The test tag and content description carry the same string, so tests can find the list by
    // tag or by description.
    LazyColumn(
        modifier = Modifier
            .testTag("LISTING_PAGE_SCREEN_CONTENT")
            .semantics {
                contentDescription = "LISTING_PAGE_SCREEN_CONTENT"
            }
            .fillMaxWidth()
            .padding(top = innerPadding.calculateTopPadding())
            .padding(
                horizontal = localDimens.current.page.padding.xxs
            ),
        contentPadding = PaddingValues(
            bottom = localDimens.current.container.gap.xs
        ),
        verticalArrangement = Arrangement.spacedBy(
            space = localDimens.current.container.gap.xs,
            alignment = Alignment.Top
        ),
        state = listState
    ) {
        // The header is item 0, so the card for paging index i sits at list index i + 1;
        // showScrollToTop in the root relies on this offset.
        item {
            Column(
                verticalArrangement = Arrangement.spacedBy(
                    space = localDimens.current.container.padding.xxs,
                    alignment = Alignment.Top
                ),
                horizontalAlignment = Alignment.Start,
            ) {
                // The title wraps to at most two lines; the subtitle gets one line and is left out
                // when empty, so no gap is reserved for it.
                EDSAppText(
                    style = localTextStyles.current.title.emphasize.medium,
                    text = state.title,
                    modifier = Modifier.fillMaxWidth(),
                    maxLines = 2,
                    color = localColors.current.content.primary
                )
                if (state.subtitle.isNotEmpty()) {
                    EDSAppText(
                        style = localTextStyles.current.subtitle.default.medium,
                        text = state.subtitle,
                        maxLines = 1,
                        color = localColors.current.content.secondary
                    )
                }
            }
        }

        // Reading items[index] also tells the paging library which position is being displayed,
        // which is what triggers loading further pages as the user scrolls.
        items(items.itemCount) { index ->
            val item = items[index]
            // A null entry is a placeholder not loaded yet, and an item toCardData cannot map
            // returns null too; either way that slot renders nothing, but it still keeps its index
            // and its spacing.
            item?.let {
                val cardData = it.toCardData() ?: return@let

                // The position is 1-based against the current loaded count: index 0 of 20 items
                // reads as position 1 of 20; the total grows as pages append.
                val itemPositionString = rememberLocalizedTextRes(
                    TextRes.ExploreFeed.ITEM_POSITION,
                    index + 1,
                    items.itemCount,
                    rememberLocalizedTextRes(TextRes.ExploreFeed.EVENTS)
                )

                // onFirstVisible fires once the card first reaches half visibility; the seen event
                // carries the swim group, lane and 0-based paging index so it matches the click
                // events for the same item.
                EDSAppListingCardXS(
                    modifier = Modifier
                        .onFirstVisible(
                            minFractionVisible = MIN_FRACTION_VISIBLE,
                            callback = {
                                viewModel.registerItemSeen(
                                    item = it,
                                    swimGroup = swimGroup,
                                    swimLane = swimLane,
                                    index = index
                                )
                            })
                        .semantics(mergeDescendants = true) {
                            // mergeDescendants makes the card one accessibility node, so its own
                            // child texts are merged under this position description.
                            contentDescription = itemPositionString
                            // The accessibility click tracks the click, opens the item details
                            // and returns true to report it handled.
                            onClick(openDetails) {
                                // Same sequence as onItemClick below: flush pending view events,
                                // track the click with the 0-based index, then hand the item to
                                // the view model to open it.
                                viewModel.flushViewEvents()
                                viewModel.trackClickEvent(
                                    item = it,
                                    swimGroup = swimGroup,
                                    swimLane = swimLane,
                                    index = index
                                )
                                // The lambda returns true after this call, so the accessibility
                                // service treats the action as handled.
                                viewModel.handleSwimLaneItemClick(it)
                                true
                            }
                        },
                    title = cardData.title,
                    subtitle = cardData.subtitle,
                    eventSeries = cardData.eventSeries,
                    numEvents = cardData.numEvents,
                    venue = cardData.venue,
                    city = cardData.city,
                    dateStart = cardData.dateStart,
                    dateEnd = cardData.dateEnd,
                    timeZone = cardData.timeZone,
                    rating = cardData.rating.toString(),
                    numRatings = cardData.numRatings,
                    imageUrl = cardData.imageUrl,
                    onBookmarkClick = {
                        viewModel.trackAddToBookmark(
                            eventId = it.id,
                            categoryId = it.id,
                            title = cardData.title
                        )
                        onBookmarkClick.invoke()
                    },
                    onItemClick = {
                        viewModel.flushViewEvents()
                        viewModel.trackClickEvent(
                            item = it,
                            swimGroup = swimGroup,
                            swimLane = swimLane,
                            index = index
                        )
                        viewModel.handleSwimLaneItemClick(it)
                    },
                    isBookmarked = false,
                    imageReloadKey = imageReloadKey,
                )
            }
        }

        // Footer for the next page: a skeleton card while loading, a failure line on error with no
        // retry action, and nothing when append is not loading.
        when (items.loadState.append) {
            is LoadState.Loading -> {
                item {
                    // Footer loading indicator
                    ListingCardXSBookmarkSkeleton(
                        modifier = Modifier.padding(
                            start = localDimens.current.page.padding.s,
                            end = localDimens.current.page.padding.s,
                            top = localDimens.current.container.padding.sm,
                            bottom = localDimens.current.container.padding.sm,
                        )
                    )
                }
            }

            is LoadState.Error -> {
                item {
                    // The failure line has no retry control; a later refresh or a reconnect retry
                    // is what loads the missing pages.
                    EDSAppText(
                        text = rememberLocalizedTextRes(TextRes.ExploreFeed.FAILED_TO_LOAD_MORE),
                        style = localTextStyles.current.subtitle.default.small,
                        color = localColors.current.content.danger,
                        modifier = Modifier
                            .padding(
                                start = localDimens.current.page.padding.s,
                                end = localDimens.current.page.padding.s,
                                top = localDimens.current.container.padding.sm,
                                bottom = localDimens.current.container.padding.sm,
                            )
                    )
                }
            }

            else -> Unit
        }
    }
}

/**
 * Shows the same header as the data list, then the shared error view, whose retry goes to the
 * caller. Only the title and subtitle are drawn; the error details in the state are not shown
 * here.
 */
@Composable
fun ListingPageScreenError(
    state: ListingPageUiState.Error,
    innerPadding: PaddingValues,
    onRetry: () -> Unit,
) {
    // The outer column carries the background and top padding; the inner column adds horizontal
    // padding only to the header, leaving the error view at full width.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(localColors.current.page.background.secondary)
            .padding(top = innerPadding.calculateTopPadding())
    ) {
        Column(
            modifier = Modifier.padding(
                horizontal = localDimens.current.page.padding.xxs
            ),
            verticalArrangement = Arrangement.spacedBy(
                space = localDimens.current.container.padding.xxs,
                alignment = Alignment.Top
            )
        ) {
            // Title and optional subtitle follow the same rules as in the data and loading
            // screens: two lines, then one line shown only when not empty.
            EDSAppText(
                style = localTextStyles.current.title.emphasize.medium,
                text = state.title,
                modifier = Modifier.fillMaxWidth(),
                maxLines = 2,
                color = localColors.current.content.primary
            )

            if (state.subtitle.isNotEmpty()) {
                EDSAppText(
                    style = localTextStyles.current.subtitle.default.medium,
                    text = state.subtitle,
                    maxLines = 1,
                    color = localColors.current.content.secondary
                )
            }
        }

        // Whatever retry does is decided by the onRetry passed in; the root launches its retry
        // coroutine from it.
        ExploreFeedError(
            onRetry = onRetry
        )
    }
}

/**
 * Mirrors the data list's layout, spacing and header with a fixed number of skeleton cards, so the
 * page layout stays the same when data arrives.
 */
@Composable
fun ListingPageScreenLoading(
    state: ListingPageUiState.Loading,
    innerPadding: PaddingValues,
) {
    // The padding and spacing values match ListingPageScreenContent, so the placeholders line up
    // with the cards that replace them.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = innerPadding.calculateTopPadding())
            .padding(
                horizontal = localDimens.current.page.padding.xxs
            ),
        contentPadding = PaddingValues(
            bottom = localDimens.current.container.gap.xs
        ),
        verticalArrangement = Arrangement.spacedBy(
            space = localDimens.current.container.gap.xs,
            alignment = Alignment.Top
        ),
    ) {
        // The header shows the loading state's title and subtitle, so the page title is visible
        // before any items load.
        item {
            Column(
                verticalArrangement = Arrangement.spacedBy(
                    space = localDimens.current.container.padding.xxs,
                    alignment = Alignment.Top
                ),
                horizontalAlignment = Alignment.Start,
            ) {
                // Title
                EDSAppText(
                    style = localTextStyles.current.title.emphasize.medium,
                    text = state.title,
                    modifier = Modifier.fillMaxWidth(),
                    maxLines = 2,
                    color = localColors.current.content.primary
                )

                // An empty subtitle is left out here too, matching the data and error headers.
                if (state.subtitle.isNotEmpty()) {
                    EDSAppText(
                        style = localTextStyles.current.subtitle.default.medium,
                        text = state.subtitle,
                        maxLines = 1,
                        color = localColors.current.content.secondary
                    )
                }
            }
        }
        // Use 15 placeholders
        items(15) {
            // The same skeleton the data list uses as its append footer.
            ListingCardXSBookmarkSkeleton(
                modifier = Modifier.padding(
                    start = localDimens.current.page.padding.s,
                    end = localDimens.current.page.padding.s,
                    top = localDimens.current.container.padding.sm,
                    bottom = localDimens.current.container.padding.sm,
                )
            )
        }
    }
}

/**
 * Renders the content composable directly from a fixed in-memory page of sample items, not the
 * root, so no paging source, connectivity or refresh state is involved.
 */
@com.dravirix.moa.android.core.ui.preview.BothPreviews
@Composable
private fun ListingPageScreenRoot_Preview() {
    // The cast gives a list typed as ExploreFeedExperienceItem for the paging items.
    val items =
        ExploreFeedPreviewDataProvider.provideDummyItemsForCard()
            .map { it as ExploreFeedExperienceItem }
    // A single static PagingData with every sample item; no further pages load, so the append
    // footer stays empty.
    val lazyPagingItems = flowOf(PagingData.from(items)).collectAsLazyPagingItems()

    EDSAppTheme {
        // The flags make the screen-view effect run on first composition and keep the visibility
        // flush from running.
        ListingPageScreenContent(
            viewModel = koinViewModel(),
            state = ListingPageUiState.Data(
                title = "Your personal recommendations",
                subtitle = "Based on your preferences and purchases."
            ),
            items = lazyPagingItems,
            innerPadding = PaddingValues(),
            listState = LazyListState(),
            swimGroup = ExploreFeedSwimGroup(
                id = UUID.randomUUID().toString(),
                null,
                layout = ExploreFeedSwimGroupLayout(
                    layoutType = ExploreFeedSwimGroupLayoutType.GRADIENT_DARKBLUE,
                    null,
                ),
                0,
                emptyList(),
            ),
            swimLane = ExploreFeedPreviewDataProvider.provideDummySwimLane(),
            onBookmarkClick = { },
            imageReloadKey = 0,
            hasTrackedScreenView = false,
            isListingPageVisible = true
        )
    }
}

/**
 * Previews the error screen with sample title and subtitle; the details value is set but this
 * screen never draws it.
 */
@com.dravirix.moa.android.core.ui.preview.BothPreviews
@Composable
private fun ListingPageScreenError_Preview() {
    EDSAppTheme {
        // A no-op retry, so the retry control in the preview does nothing.
        ListingPageScreenError(
            state = ListingPageUiState.Error(
                title = "Title",
                subtitle = "Subtitle",
                details = "Details".asTranslatable()
            ),
            innerPadding = PaddingValues(),
            onRetry = { }
        )
    }
}

/**
 * Previews the header plus the 15 skeleton cards of the loading state.
 */
@com.dravirix.moa.android.core.ui.preview.BothPreviews
@Composable
private fun ListingPageScreenLoading_Preview() {
    EDSAppTheme {
        // Empty innerPadding, so the preview starts at the top with no scaffold bar above it.
        ListingPageScreenLoading(
            state = ListingPageUiState.Loading(
                title = "Title",
                subtitle = "Subtitle"
            ),
            innerPadding = PaddingValues(),
        )
    }
}
