/*
 * Keeps two composable lambdas in a singleton object, so each is created once and shared. The
 * error body applies only the top inset of the scaffold padding. The second lambda renders
 * ListingPageScaffold around that error body with fixed title and subtitle text, an empty second
 * argument, hasScrolledPastFirstItem set to false and the connection reported as available.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.wrappers

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.dravirix.moa.android.features.explorefeed.ui.composables.error.ExploreFeedError
import com.dravirix.moa.android.features.explorefeed.ui.screens.listingpage.ListingPageUiState

/**
 * Internal members keep these lambdas visible only inside this module.
 */
@Suppress("ktlint:standard:function-naming")
object ComposableSingletonsListingPageScaffoldKt {

    // -------------------------------------------------------------------------------------------------------------
    // -- ListingPageScaffold -- Error content.
    // Error view below the top bar with a no-op action. -----------------------------------------------------------
    internal val listingPageErrorContent: @Composable (PaddingValues) -> Unit = { innerPadding ->
        ExploreFeedError(
            onRetry = {},
            modifier = Modifier.padding(top = innerPadding.calculateTopPadding()),
        )
    }

    /**
     * The explicit ListingPageUiState type makes the Data instance pass as the general state type
     * rather than as Data.
     */
    internal val listingPageScaffoldPreview: @Composable () -> Unit = {
        val state: ListingPageUiState = ListingPageUiState.Data(title = "Your personal recommendations", subtitle = "Based on your preferences and purchases.")
        ListingPageScaffold(
            state,
            { },
            hasScrolledPastFirstItem = false,
            hasInternetConnection = true,
            content = listingPageErrorContent,
        )
    }
}
