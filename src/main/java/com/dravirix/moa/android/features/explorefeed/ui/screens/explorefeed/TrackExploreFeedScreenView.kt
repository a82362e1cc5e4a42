/*
 * Flow collector that records an explore feed screen view. Each emitted pair holds a should-track
 * flag and the explore UI state, and the feed id is taken from the first paged swim group.
 */
package com.dravirix.moa.android.features.explorefeed.ui.screens.explorefeed

import androidx.paging.compose.LazyPagingItems
import kotlinx.coroutines.flow.FlowCollector

internal class TrackExploreFeedScreenView(
    private val lazyPagingItems: LazyPagingItems<SwimGroupState>,
    private val viewModel: ExploreFeedViewModel
) : FlowCollector<Pair<Boolean, ExploreExperienceUiState>> {

    override suspend fun emit(value: Pair<Boolean, ExploreExperienceUiState>) {
        val (shouldTrack, exploreUiState) = value
        // Both the flag must be true and the state must be Data. If the first item is null, no
        // view is tracked.
        if (shouldTrack && exploreUiState == ExploreExperienceUiState.Data) {
            // The first swim group carries the feed id used for the screen view
            lazyPagingItems[0]?.let { swimGroup ->
                viewModel.trackScreenView(swimGroup.feedId)
            }
        }
    }
}
