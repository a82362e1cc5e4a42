package com.dravirix.moa.android.features.explorefeed.ui.screens.explorefeed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.dravirix.moa.android.core.api.l10n.Translatable
import com.dravirix.moa.android.core.api.navigation.Coordinator
import com.dravirix.moa.android.core.api.navigation.NavigationEvent
import com.dravirix.moa.android.features.explorefeed.domain.GetBasketCountUseCase
import com.dravirix.moa.android.features.explorefeed.ui.checkout.ExploreFeedCheckoutState
import com.dravirix.moa.android.features.explorefeed.ui.screens.PendingImpressions
import com.dravirix.moa.android.features.explorefeed.ui.toNavigationEvent
import com.dravirix.moa.android.features.tracking.data.consent.TrackingConsentController
import com.dravirix.moa.android.features.tracking.data.consent.TrackingConsentEvent
import com.dravirix.moa.core.api.connectivity.ConnectivityStatus
import com.dravirix.moa.core.api.network.NetworkService
import com.dravirix.moa.shared.features.explorefeed.api.common.ExploreFeedScreen
import com.dravirix.moa.shared.features.explorefeed.api.experience.ExperienceService
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedExperienceItem
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.ExploreFeedService
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroup
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane.ExploreFeedSwimlane
import com.dravirix.moa.shared.features.explorefeed.api.tracking.ExploreFeedTracker
import com.dravirix.moa.shared.features.explorefeed.api.tracking.SwipeDirection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The feed screen's state: what it shows, the basket badge, the pull indicator and the connection. */
data class ExploreFeedUiState(
    val exploreExperienceUiState: ExploreExperienceUiState = ExploreExperienceUiState.Loading,
    val exploreFeedCheckoutState: ExploreFeedCheckoutState = ExploreFeedCheckoutState(),
    val isRefreshing: Boolean = false,
    val hasInternetConnection: Boolean = true,
)

/**
 * The feed: its swim groups page by page, the basket count, item taps and the tracking of the
 * feed's views, clicks, swipes and impressions.
 */
class ExploreFeedViewModel(
    exploreFeedService: ExploreFeedService,
    experienceService: ExperienceService,
    networkService: NetworkService,
    private val tracker: ExploreFeedTracker,
    private val getBasketCountUseCase: GetBasketCountUseCase,
    private val coordinator: Coordinator,
    trackingConsentController: TrackingConsentController,
) : ViewModel() {

    private val _uiState = MutableStateFlow(ExploreFeedUiState())
    val uiState: StateFlow<ExploreFeedUiState> = _uiState.asStateFlow()

    private val _trackingConsentsChanged = MutableStateFlow(false)

    /** True once the user's tracking consents changed, until the feed reloaded for them. */
    val trackingConsentsChanged: StateFlow<Boolean> = _trackingConsentsChanged.asStateFlow()

    private val impressions = PendingImpressions()

    val pagingDataFlow: Flow<PagingData<SwimGroupState>> = Pager(
        config = PagingConfig(pageSize = PAGE_SIZE, initialLoadSize = PAGE_SIZE, prefetchDistance = 1, enablePlaceholders = false),
    ) {
        ExploreFeedPagingSource(
            exploreFeedService = exploreFeedService,
            experienceService = experienceService,
            // A failed first load shows the error screen; a failed later page keeps the feed.
            onError = { message ->
                if (_uiState.value.exploreExperienceUiState is ExploreExperienceUiState.Loading) setUiStateError(message)
            },
            networkService = networkService,
        )
    }.flow.cachedIn(viewModelScope)

    init {
        viewModelScope.launch {
            networkService.watchConnectivityStatus().collect { status ->
                _uiState.update { it.copy(hasInternetConnection = status != ConnectivityStatus.Disconnected) }
            }
        }
        viewModelScope.launch {
            trackingConsentController.events.collect { if (it is TrackingConsentEvent.Consent) _trackingConsentsChanged.value = true }
        }
    }

    fun setUiStateData() = _uiState.update { it.copy(exploreExperienceUiState = ExploreExperienceUiState.Data) }

    fun setUiStateError(message: Translatable) =
        _uiState.update { it.copy(exploreExperienceUiState = ExploreExperienceUiState.Error(message)) }

    fun setUiStateLoading() = _uiState.update { it.copy(exploreExperienceUiState = ExploreExperienceUiState.Loading) }

    fun setRefreshing(isRefreshing: Boolean) = _uiState.update { it.copy(isRefreshing = isRefreshing) }

    fun onTrackingConsentsChangeHandled() {
        _trackingConsentsChanged.value = false
    }

    /** Called before a pull-to-refresh reloads the pages: the impressions so far are dropped. */
    fun reload() {
        impressions.clear()
        updateBasketCount()
    }

    fun updateBasketCount() {
        val count = getBasketCountUseCase.call()
        _uiState.update { it.copy(exploreFeedCheckoutState = it.exploreFeedCheckoutState.copy(basketCount = count)) }
    }

    fun hideLoadingSpinner() =
        _uiState.update { it.copy(exploreFeedCheckoutState = it.exploreFeedCheckoutState.copy(isLoading = false)) }

    fun showBasket() = navigate(NavigationEvent.GoToBasketScreen)

    fun openInExternalBrowser(url: String) {
        if (url.isNotBlank()) navigate(NavigationEvent.GotoExternalChromeTabBrowser(url))
    }

    fun handleSwimLaneItemClick(item: ExploreFeedExperienceItem) {
        item.toNavigationEvent()?.let(::navigate)
    }

    private fun navigate(event: NavigationEvent) {
        viewModelScope.launch { coordinator.navigate(event) }
    }

    fun trackScreenView(feedId: String) {
        viewModelScope.launch { tracker.trackScreenView(ExploreFeedScreen.EXPLORE_FEED, feedId) }
    }

    fun trackClickEvent(
        exploreFeedItem: ExploreFeedExperienceItem,
        position: Int,
        swimGroup: ExploreFeedSwimGroup,
        swimLane: ExploreFeedSwimlane,
        feedId: String,
    ) = tracker.trackExperienceItemClick(ExploreFeedScreen.EXPLORE_FEED, feedId, swimGroup, swimLane, exploreFeedItem, position)

    fun trackSeeMoreButtonClick(trackingId: String) = tracker.trackSeeMoreButtonClick(trackingId)

    fun trackSwimLaneSwipe(feedId: String, swipeDirection: SwipeDirection, swimLaneId: String, position: Int) =
        tracker.trackSwimLaneSwipeRightAndLeft(feedId, swipeDirection, swimLaneId, position)

    fun registerItemSeen(item: ExploreFeedExperienceItem, swimGroup: ExploreFeedSwimGroup, swimLane: ExploreFeedSwimlane, position: Int) =
        impressions.add(item, swimGroup, swimLane, position)

    /** Sends the impressions of the items seen since the last flush, one event per lane. */
    fun flushViewEvents(feedId: String) = impressions.flush { swimGroup, swimLane, items ->
        tracker.trackSwimLaneImpressionWithIndexes(ExploreFeedScreen.EXPLORE_FEED, feedId, swimGroup, swimLane, items)
    }

    private companion object {
        /** Swim groups per page, as the feed service loads them. */
        const val PAGE_SIZE = 5
    }
}
