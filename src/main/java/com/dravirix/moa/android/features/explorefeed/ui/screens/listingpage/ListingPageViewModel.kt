package com.dravirix.moa.android.features.explorefeed.ui.screens.listingpage

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.dravirix.moa.android.core.api.l10n.Translatable
import com.dravirix.moa.android.core.api.navigation.Coordinator
import com.dravirix.moa.android.features.explorefeed.ListingPage
import com.dravirix.moa.android.features.explorefeed.ui.screens.PendingImpressions
import com.dravirix.moa.android.features.explorefeed.ui.toNavigationEvent
import com.dravirix.moa.core.api.connectivity.ConnectivityStatus
import com.dravirix.moa.core.api.network.NetworkService
import com.dravirix.moa.shared.features.explorefeed.api.common.ExploreFeedScreen
import com.dravirix.moa.shared.features.explorefeed.api.experience.ExperienceService
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedBookmarkableItem
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedExperienceItem
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroup
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane.ExploreFeedSwimlane
import com.dravirix.moa.shared.features.explorefeed.api.tracking.ExploreFeedCallToActionType
import com.dravirix.moa.shared.features.explorefeed.api.tracking.ExploreFeedTracker
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The listing page of the lane its route names: the lane's items page by page, taps and tracking. */
class ListingPageViewModel(
    savedStateHandle: SavedStateHandle,
    experienceService: ExperienceService,
    networkService: NetworkService,
    private val tracker: ExploreFeedTracker,
    private val coordinator: Coordinator,
) : ViewModel() {

    /**
     * The route is decoded from the saved state, so it survives process death along with its id,
     * source URL and feed id.
     */
    private val route: ListingPage = savedStateHandle.toRoute<ListingPage>()

    /**
     * The page starts as Loading with the route's texts and the connection state it was opened
     * with.
     */
    private val _uiState = MutableStateFlow(
        ListingPageScreenUiState(
            listingPageUiState = ListingPageUiState.Loading(route.headline, route.subtitle),
            hasInternetConnection = route.hasInternetConnection,
        ),
    )
    val uiState: StateFlow<ListingPageScreenUiState> = _uiState.asStateFlow()

    private val impressions = PendingImpressions()

    /** The items seen on the page by id, for the taps that name an item by its id only. */
    private val seenItems = ConcurrentHashMap<String, ExploreFeedExperienceItem>()

    /**
     * Paging's default initialLoadSize is three pages, so the first load asks for 60 items and
     * later loads for 20.
     */
    val pagingDataFlow: Flow<PagingData<ExploreFeedExperienceItem>> =
        Pager(PagingConfig(pageSize = PAGE_SIZE, enablePlaceholders = false)) {
            // A new source is built on every refresh, always for the route's lane id and source
            // URL.
            ListingPagePagingSource(experienceService, route.id, route.sourceUrl)
        }.flow.cachedIn(viewModelScope)

    init {
        viewModelScope.launch {
            // The route brings the connection state the page was opened with; changes follow.
            networkService.watchConnectivityStatus().drop(1).collect { status ->
                _uiState.update { it.copy(hasInternetConnection = status != ConnectivityStatus.Disconnected) }
            }
        }
    }

    fun setUiStateLoading() = setPage(ListingPageUiState.Loading(route.headline, route.subtitle))

    fun setUiStateData() = setPage(ListingPageUiState.Data(route.headline, route.subtitle))

    fun setUiStateError(details: Translatable) = setPage(ListingPageUiState.Error(details, route.headline, route.subtitle))

    private fun setPage(page: ListingPageUiState) = _uiState.update { it.copy(listingPageUiState = page) }

    fun setRefreshing(isRefreshing: Boolean) = _uiState.update { it.copy(isRefreshing = isRefreshing) }

    fun setHasTrackedScreenView() = _uiState.update { it.copy(hasTrackedScreenView = true) }

    fun trackScreenView(swimLaneId: String) {
        viewModelScope.launch { tracker.trackScreenView(ExploreFeedScreen.LISTING_PAGE, route.feedId) }
    }

    fun registerItemSeen(item: ExploreFeedExperienceItem, swimGroup: ExploreFeedSwimGroup, swimLane: ExploreFeedSwimlane, index: Int) {
        // seenItems is never cleared by a flush or clear, so a bookmark tap finds any item seen
        // since the page opened. A later item with the same id replaces the earlier one.
        seenItems[item.id] = item
        impressions.add(item, swimGroup, swimLane, index)
    }

    fun flushViewEvents() = impressions.flush { swimGroup, swimLane, items ->
        tracker.trackSwimLaneImpressionWithIndexes(ExploreFeedScreen.LISTING_PAGE, route.feedId, swimGroup, swimLane, items)
    }

    /**
     * This drops the pending impressions without sending them.
     */
    fun clearPendingItemsForFlush() = impressions.clear()

    fun trackClickEvent(item: ExploreFeedExperienceItem, swimGroup: ExploreFeedSwimGroup, swimLane: ExploreFeedSwimlane, index: Int) =
        tracker.trackExperienceItemClick(ExploreFeedScreen.LISTING_PAGE, route.feedId, swimGroup, swimLane, item, index)

    /** Tracks the bookmark tap on the card of item [eventId]; only bookmarkable items have one. */
    fun trackAddToBookmark(eventId: String, categoryId: String, title: String) {
        // The lookup tries [eventId] first, then [categoryId]. Nothing is tracked if neither was
        // seen, the item is not bookmarkable, or its title differs from [title].
        val item = seenItems[eventId] ?: seenItems[categoryId]
        if (item is ExploreFeedBookmarkableItem && item.title == title) {
            tracker.trackItemCardCallToActionTap(ExploreFeedScreen.LISTING_PAGE, ExploreFeedCallToActionType.BOOKMARK, item)
        }
    }

    fun handleSwimLaneItemClick(item: ExploreFeedExperienceItem) {
        // Items without a navigation event do nothing when tapped.
        val event = item.toNavigationEvent() ?: return
        viewModelScope.launch { coordinator.navigate(event) }
    }

    private companion object {
        /**
         * Items per page. The first load asks for three pages.
         */
        const val PAGE_SIZE = 20
    }
}
