package com.dravirix.moa.android.features.explorefeed.ui.screens.explorefeed

import androidx.paging.compose.LazyPagingItems
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/** Reloads the feed when the tracking consents changed, once the feed is visible. */
internal class ReloadOnTrackingConsentsChange(
    private val viewModel: ExploreFeedViewModel,
    private val lazyPagingItems: LazyPagingItems<SwimGroupState>,
) : FlowCollector<Pair<Boolean, Boolean>> {

    override suspend fun emit(value: Pair<Boolean, Boolean>) {
        val (isVisible, consentsChanged) = value
        if (isVisible && consentsChanged) {
            viewModel.onTrackingConsentsChangeHandled()
            lazyPagingItems.refresh()
        }
    }
}

/** The error screen's retry: back to the loading screen, then the failed load again. */
internal class RetryExploreFeedLoad(
    private val lazyPagingItems: LazyPagingItems<SwimGroupState>,
    private val viewModel: ExploreFeedViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setUiStateLoading()
        lazyPagingItems.retry()
    }
}
