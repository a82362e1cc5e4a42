package com.dravirix.moa.android.features.explorefeed.ui.composables.swimgroups.gradientdarkblue

import com.dravirix.moa.android.features.explorefeed.util.StableKeyItem

/**
 * Content-type provider that always returns null for every index.
 */
class PosterWallSwiperItemContentType(
    private val items: List<StableKeyItem>
) : (Int) -> Any? {

    // No content type is assigned to the items
    override fun invoke(index: Int): Any? {
        // The lookup still throws for an out-of-range index even though the item is unused.
        val item = items[index]
        return null
    }
}
