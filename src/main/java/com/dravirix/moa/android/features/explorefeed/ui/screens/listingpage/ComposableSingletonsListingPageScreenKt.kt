package com.dravirix.moa.android.features.explorefeed.ui.screens.listingpage

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.dravirix.moa.android.core.api.l10n.Translatable
import com.dravirix.moa.android.features.explorefeed.ui.composables.shimmer.ListingCardXSBookmarkSkeleton

/**
 * Composable singletons for ListingPageScreen.
 */
object ComposableSingletonsListingPageScreenKt {

    /**
     * Skeleton list item shown while loading.
     */
    internal val listingItemSkeleton: @Composable LazyItemScope.() -> Unit = {
        ListingCardXSBookmarkSkeleton()
    }

    /**
     * Alternative skeleton list item shown while loading.
     */
    internal val listingItemSkeletonAlt: @Composable LazyItemScope.() -> Unit = {
        ListingCardXSBookmarkSkeleton()
    }

    /**
     * Skeleton for indexed listing items.
     */
    internal val listingItemsSkeleton: @Composable LazyItemScope.(Int) -> Unit = {
        ListingCardXSBookmarkSkeleton()
    }

    /**
     * Error state preview content.
     */
    internal val errorPreview: @Composable () -> Unit = {
        ListingPageScreenError(
            ListingPageUiState.Error(
                Translatable.StringResource("key"),
                "Personalized Recommendations",
                "Based on your profile"
            ),
            PaddingValues(),
            {}
        )
    }

    /**
     * Loading state preview content.
     */
    internal val loadingPreview: @Composable () -> Unit = {
        ListingPageScreenLoading(
            ListingPageUiState.Loading(
                "Personalized Recommendations",
                "Based on your profile"
            ),
            PaddingValues()
        )
    }
}
