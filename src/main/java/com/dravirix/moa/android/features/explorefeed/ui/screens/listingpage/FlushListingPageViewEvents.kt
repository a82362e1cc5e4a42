package com.dravirix.moa.android.features.explorefeed.ui.screens.listingpage

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

/**
 * Runs on pause or disposal so view events queued while the screen was shown are flushed before it
 * goes away.
 */
class FlushListingPageViewEvents(
    private val scope: LifecycleResumePauseEffectScope,
    private val viewModel: ListingPageViewModel
) : LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {
        // Flush pending view events when the screen pauses or leaves composition
        viewModel.flushViewEvents()
    }
}
