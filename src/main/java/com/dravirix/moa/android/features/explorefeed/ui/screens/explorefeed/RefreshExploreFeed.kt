/*
 * Suspend function object that refreshes the explore feed when online: it flushes view events,
 * reloads the view model, then refreshes the paging items, in that order.
 */
package com.dravirix.moa.android.features.explorefeed.ui.screens.explorefeed

import androidx.paging.compose.LazyPagingItems
import kotlinx.coroutines.CoroutineScope

internal class RefreshExploreFeed(
    private val hasInternetConnection: Boolean,
    private val viewModel: ExploreFeedViewModel,
    private val feedId: String?,
    private val lazyPagingItems: LazyPagingItems<SwimGroupState>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Offline, only the refreshing flag is cleared and nothing is reloaded.
        if (hasInternetConnection.not()) {
            viewModel.setRefreshing(false)
            return
        }

        // A null feed id is passed on as an empty string.
        viewModel.flushViewEvents(feedId.orEmpty())
        viewModel.reload()
        lazyPagingItems.refresh()
    }
}
