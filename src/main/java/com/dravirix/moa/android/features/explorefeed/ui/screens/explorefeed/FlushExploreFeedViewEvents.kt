/*
 * Runs when the hosting lifecycle pauses or the resume-pause effect leaves composition, asking the
 * explore feed view model to flush its view events for one feed.
 */
package com.dravirix.moa.android.features.explorefeed.ui.screens.explorefeed

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

class FlushExploreFeedViewEvents(
    private val scope: LifecycleResumePauseEffectScope,
    private val feedId: String?,
    private val viewModel: ExploreFeedViewModel
) : LifecyclePauseOrDisposeEffectResult {

    override fun runPauseOrOnDisposeEffect() {
        // With a null feed id nothing is flushed.
        feedId?.let { nonNullFeedId ->
            viewModel.flushViewEvents(nonNullFeedId)
        }
    }
}
