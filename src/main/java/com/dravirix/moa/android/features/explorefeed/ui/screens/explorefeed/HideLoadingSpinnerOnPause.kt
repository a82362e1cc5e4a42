/*
 * Runs when the hosting lifecycle pauses or the resume-pause effect is disposed, telling the
 * explore feed view model to hide its loading spinner.
 */
package com.dravirix.moa.android.features.explorefeed.ui.screens.explorefeed

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

class HideLoadingSpinnerOnPause(
    private val scope: LifecycleResumePauseEffectScope,
    private val viewModel: ExploreFeedViewModel
) : LifecyclePauseOrDisposeEffectResult {

    override fun runPauseOrOnDisposeEffect() {
        viewModel.hideLoadingSpinner()
    }
}
