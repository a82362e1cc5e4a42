package com.dravirix.moa.android.features.explorefeed.ui.screens.listingpage

import com.dravirix.moa.android.core.api.l10n.Translatable

/** What the listing page shows under the lane's [title] and [subtitle]. */
sealed interface ListingPageUiState {
    /**
     * Every state carries the title and subtitle, so the header shows while loading and on error
     * too.
     */
    val title: String
    val subtitle: String

    data class Loading(override val title: String, override val subtitle: String) : ListingPageUiState

    data class Data(override val title: String, override val subtitle: String) : ListingPageUiState

    data class Error(
        val details: Translatable,
        override val title: String,
        override val subtitle: String,
    ) : ListingPageUiState
}

/** The listing page screen's state: the page, the connection, the pull indicator, the screen view. */
data class ListingPageScreenUiState(
    val listingPageUiState: ListingPageUiState,
    val hasInternetConnection: Boolean,
    val isRefreshing: Boolean = false,
    val hasTrackedScreenView: Boolean = false,
)
