/*
 * Maps a lazy-list index to its item key by passing both the index and the wrapper at that index
 * to the supplied key function.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.swimgroups.gradientdarkblue

import com.dravirix.moa.android.features.explorefeed.util.StableKeyItem

class PosterWallSwiperItemKey(
    private val key: (Int, StableKeyItem) -> Any,
    private val items: List<StableKeyItem>
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        val item = items[index]
        return key(index, item)
    }
}
