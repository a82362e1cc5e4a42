package com.dravirix.moa.android.features.explorefeed.ui.screens.listingpage

import androidx.paging.compose.LazyPagingItems
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedExperienceItem
import kotlinx.coroutines.CoroutineScope

/** The error view's retry: the failed load again, which puts the page back to loading. */
internal class RetryListingPageLoad(
    private val lazyPagingItems: LazyPagingItems<ExploreFeedExperienceItem>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        lazyPagingItems.retry()
    }
}
