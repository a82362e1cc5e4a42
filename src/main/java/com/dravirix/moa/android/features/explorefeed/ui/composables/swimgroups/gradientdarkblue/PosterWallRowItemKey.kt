package com.dravirix.moa.android.features.explorefeed.ui.composables.swimgroups.gradientdarkblue

/**
 * Key of a row item, looked up by its index.
 */
class PosterWallRowItemKey<T>(
    private val key: (index: Int, item: T) -> Any,
    private val items: List<T>,
) : (Int) -> Any {

    /**
     * Gets the item at the given index and passes both to the caller's key function; an index
     * outside items throws.
     */
    override fun invoke(index: Int): Any = key(index, items[index])
}
