package com.dravirix.moa.android.features.explorefeed.ui.composables.grids

import com.dravirix.moa.android.features.explorefeed.ui.preview.ExploreFeedPreviewDataProvider
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedEventItem

/** An event item for the grid previews. */
internal val mockExploreFeedExperienceItem: ExploreFeedEventItem = ExploreFeedPreviewDataProvider.provideDummyItemsForGrid().first()

/** [count] preview items with their own ids. */
internal fun createSwiperPreviewItems(count: Int): List<ExploreFeedEventItem> =
    (1..count).map { mockExploreFeedExperienceItem.copy(id = it.toString()) }
