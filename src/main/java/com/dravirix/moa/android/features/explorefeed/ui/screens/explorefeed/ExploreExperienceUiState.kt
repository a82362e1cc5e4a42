/*
 * Models the explore screen as exactly one of three states: loading, failed with a translatable
 * message, or data ready.
 */
package com.dravirix.moa.android.features.explorefeed.ui.screens.explorefeed

import com.dravirix.moa.android.core.api.l10n.Translatable

sealed interface ExploreExperienceUiState {
    data object Loading : ExploreExperienceUiState

    data class Error(
        val message: Translatable
    ) : ExploreExperienceUiState

    data object Data : ExploreExperienceUiState
}
